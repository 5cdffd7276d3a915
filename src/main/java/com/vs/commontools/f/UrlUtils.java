package com.vs.commontools.f;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a URL.
 */
public class UrlUtils
{
	/**
	 * Starts a view of the URL, as a new task when the caller closes right after.
	 */
	public static void openUrl(Context context, String url, boolean newTask)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (newTask)
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
