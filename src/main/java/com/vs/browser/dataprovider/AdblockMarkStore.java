package com.vs.browser.dataprovider;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.vs.browser.database.AdblockMarkAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The adblock_mark table: the hosts that the ad blocker marked.
 */
public class AdblockMarkStore
{
	private final SQLiteOpenHelper mDatabase;

	AdblockMarkStore(SQLiteOpenHelper database)
	{
		mDatabase = database;
	}

	/**
	 * Every marked host with its counts.
	 */
	public List<AdblockMarkAd> getAll()
	{
		List<AdblockMarkAd> entries = new ArrayList<>();
		try (Cursor cursor = mDatabase.getReadableDatabase().rawQuery("SELECT host, total, block FROM adblock_mark", null))
		{
			while (cursor.moveToNext())
			{
				entries.add(new AdblockMarkAd(cursor.getString(0), cursor.getInt(1), cursor.getInt(2)));
			}
		}
		return entries;
	}

	/**
	 * Deletes the host.
	 */
	public void delete(String host)
	{
		mDatabase.getWritableDatabase().delete("adblock_mark", "host = ?", new String[] {host});
	}
}
