/*
 * Opens the app's SQLite database and creates its theme and adblock_mark tables on first open;
 * DataProvider's stores read through this helper.
 */
package com.vs.browser.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own database: the themes and the hosts that the ad blocker marked.
 */
public class BrowserDatabase extends SQLiteOpenHelper
{
	public BrowserDatabase(Context context)
	{
		// File browser.db at schema version 1, with the default cursor factory.
		super(context, "browser.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE theme (_id INTEGER PRIMARY KEY, in_use INTEGER NOT NULL DEFAULT 0,"
				+ " is_default INTEGER NOT NULL DEFAULT 0, user_add INTEGER NOT NULL DEFAULT 0,"
				+ " status_bar_color INTEGER NOT NULL DEFAULT 0, toolbar_color INTEGER NOT NULL DEFAULT 0,"
				+ " text_color INTEGER NOT NULL DEFAULT 0, image_path TEXT)");
		// host is the primary key, so each host has at most one row of counts.
		db.execSQL("CREATE TABLE adblock_mark (host TEXT PRIMARY KEY, total INTEGER NOT NULL DEFAULT 0,"
				+ " block INTEGER NOT NULL DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
}
