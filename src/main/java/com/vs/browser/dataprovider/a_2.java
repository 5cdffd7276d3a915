package com.vs.browser.dataprovider;

import android.content.Context;

import com.vs.browser.database.BrowserDatabase;

/**
 * The data provider: one for the app, made by init with the app's context, and its stores over the
 * app's database.
 */
public class a_2
{
	private static a_2 sInstance;

	private final AdblockMarkStore mAdblockMarkStore;
	private final ThemeStore mThemeStore;

	private a_2(BrowserDatabase database)
	{
		mAdblockMarkStore = new AdblockMarkStore(database);
		mThemeStore = new ThemeStore(database);
	}

	public static void init(Context context)
	{
		sInstance = new a_2(new BrowserDatabase(context));
	}

	public static a_2 a()
	{
		return sInstance;
	}

	/**
	 * The hosts that the ad blocker marked.
	 */
	public AdblockMarkStore c()
	{
		return mAdblockMarkStore;
	}

	/**
	 * The themes.
	 */
	public ThemeStore g()
	{
		return mThemeStore;
	}
}
