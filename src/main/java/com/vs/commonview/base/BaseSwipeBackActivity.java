package com.vs.commonview.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the settings screens: sets the subclass's layout as the content and keeps the screen's
 * context in mContext.
 */
public abstract class BaseSwipeBackActivity extends Activity
{
	protected Context mContext;

	public abstract int getLayoutResId();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(getLayoutResId());
	}
}
