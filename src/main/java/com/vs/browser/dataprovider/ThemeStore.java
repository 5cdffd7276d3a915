package com.vs.browser.dataprovider;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.vs.browser.database.ThemeInfo;

/**
 * The theme table.
 */
public class ThemeStore
{
	private final SQLiteOpenHelper mDatabase;

	ThemeStore(SQLiteOpenHelper database)
	{
		mDatabase = database;
	}

	/**
	 * The theme in use, or null when none is.
	 */
	public ThemeInfo getThemeInUse()
	{
		try (Cursor cursor = mDatabase.getReadableDatabase().rawQuery("SELECT * FROM theme WHERE in_use = 1", null))
		{
			return cursor.moveToFirst() ? new ThemeInfo(cursor) : null;
		}
	}
}
