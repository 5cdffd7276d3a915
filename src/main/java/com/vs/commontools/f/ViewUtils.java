package com.vs.commontools.f;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Text colour.
 */
public class ViewUtils
{
	/**
	 * Gives every TextView in the view's tree the colour.
	 */
	public static void setTextColor(View view, int color)
	{
		if (view instanceof TextView)
		{
			((TextView) view).setTextColor(color);
		}
		else if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
			{
				setTextColor(group.getChildAt(i), color);
			}
		}
	}
}
