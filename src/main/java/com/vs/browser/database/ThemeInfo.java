package com.vs.browser.database;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A row of the theme table: the look that the screens take when it is in use.
 */
public class ThemeInfo
{
	private final boolean mDefault;
	private final boolean mUserAdd;
	private final int mStatusBarColor;
	private final int mToolbarColor;
	private final int mDefaultTextColor;
	private final String mImagePath;

	public ThemeInfo(Cursor cursor)
	{
		mDefault = cursor.getInt(cursor.getColumnIndexOrThrow("is_default")) != 0;
		mUserAdd = cursor.getInt(cursor.getColumnIndexOrThrow("user_add")) != 0;
		mStatusBarColor = cursor.getInt(cursor.getColumnIndexOrThrow("status_bar_color"));
		mToolbarColor = cursor.getInt(cursor.getColumnIndexOrThrow("toolbar_color"));
		mDefaultTextColor = cursor.getInt(cursor.getColumnIndexOrThrow("text_color"));
		mImagePath = cursor.getString(cursor.getColumnIndexOrThrow("image_path"));
	}

	public boolean isDefault()
	{
		return mDefault;
	}

	public boolean getUserAdd()
	{
		return mUserAdd;
	}

	public int getStatusBarColor()
	{
		return mStatusBarColor;
	}

	public int getToolbarColor()
	{
		return mToolbarColor;
	}

	/**
	 * 0 when the theme sets no text colour.
	 */
	public int getDefaultTextColor()
	{
		return mDefaultTextColor;
	}

	/**
	 * The theme's background: the image file that its row names.
	 */
	public Drawable getThemeDrawable(Context context)
	{
		return new BitmapDrawable(context.getResources(), mImagePath);
	}
}
