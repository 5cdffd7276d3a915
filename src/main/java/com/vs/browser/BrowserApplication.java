package com.vs.browser;

import android.app.Application;

import com.vs.browser.dataprovider.DataProvider;

/**
 * The app: hands the data provider the app's context at start.
 */
public class BrowserApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		DataProvider.init(this);
	}
}
