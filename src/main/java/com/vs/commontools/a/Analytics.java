package com.vs.commontools.a;

import android.util.Log;

/**
 * Stands in for the analytics service, which is not part of this project: it logs each event.
 */
public class Analytics
{
	public static void onEvent(String event)
	{
		Log.i("Analytics", event);
	}
}
