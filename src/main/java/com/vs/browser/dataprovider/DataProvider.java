package com.vs.browser.dataprovider;

import android.content.Context;

import com.vs.browser.database.BrowserDatabase;

/**
 * The data provider: one for the app, made by init with the app's context, and its stores over the
 * app's database.
 */
public class DataProvider
{
	private static DataProvider sInstance;

	private final AdblockMarkStore mAdblockMarkStore;
	private final ThemeStore mThemeStore;

	private DataProvider(BrowserDatabase database)
	{
		mAdblockMarkStore = new AdblockMarkStore(database);
		mThemeStore = new ThemeStore(database);
	}

	public static void init(Context context)
	{
		sInstance = new DataProvider(new BrowserDatabase(context));
	}

	public static DataProvider getInstance()
	{
		return sInstance;
	}

	/**
	 * The hosts that the ad blocker marked.
	 */
	public AdblockMarkStore getAdblockMarkStore()
	{
		return mAdblockMarkStore;
	}

	/**
	 * The themes.
	 */
	public ThemeStore getThemeStore()
	{
		return mThemeStore;
	}
}
