/*
 * Sets an activity window's status-bar colour, either one given by the caller or a fixed one
 * picked by night mode.
 */
package com.vs.commontools.f;

import android.app.Activity;

/**
 * Status-bar colour.
 */
public class StatusBarUtils
{
	private static final int NIGHT_COLOR = 0xFF37474F;
	private static final int DAY_COLOR = 0xFF1E88E5;

	public static void setColor(Activity activity, boolean nightMode)
	{
		// Night mode picks NIGHT_COLOR, else DAY_COLOR.
		setColor(activity, nightMode, nightMode ? NIGHT_COLOR : DAY_COLOR);
	}

	public static void setColor(Activity activity, boolean nightMode, int color)
	{
		activity.getWindow().setStatusBarColor(color);
	}
}
