package com.vs.commontools.f;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * App store.
 */
public class MarketUtils
{
	/**
	 * Opens this app's page in the app store; does nothing where no app store is installed.
	 */
	public static void openAppPage(Activity activity)
	{
		Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		try
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
		catch (ActivityNotFoundException e)
		{
			e.printStackTrace();
		}
	}
}
