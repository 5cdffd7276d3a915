/*
 * Shows a donation screen with two cards and a button that copies the PAYPAL constant to the
 * clipboard. onCreate finds the views and sets the toolbar title. It then reads the "nightMode"
 * boolean from the launching intent and paints one of three palettes: night, default day, or the
 * colours of the theme in use. A tap on the title closes the screen.
 */
package com.vs.browser.settings.about;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vs.browser.database.ThemeInfo;
import com.vs.browser.dataprovider.DataProvider;
import com.vs.commontools.f.ClipboardUtils;
import com.vs.commontools.f.StatusBarUtils;
import com.vs.commontools.f.ViewUtils;
import com.vs.commonview.base.BaseSwipeBackActivity;

import pure.lite.browses.R;

public class DonationActivity extends BaseSwipeBackActivity
		implements View.OnClickListener
{
	/**
	 * Passed to ClipboardUtils.copy when the copy button is tapped.
	 */
	private static final String PAYPAL = "support@mail.example";

	private View mRootView;
	private View mToolbar;
	private TextView mTitle;
	private CardView mTitleCard;
	private CardView mValueCard;

	private Button mDonateCopy;

	public DonationActivity()
	{
		super();
	}

	/**
	 * Relies on initViews having assigned mTitle. The title click goes to onClick, which finishes
	 * the activity.
	 */
	private void initToolbar()
	{
		mTitle.setText(R.string.hj);

		mTitle.setOnClickListener(this);
	}

	private void initViews()
	{
		mRootView = findViewById(R.id.kt);
		mToolbar = findViewById(R.id.p8);
		mTitle = findViewById(R.id.p2);
		mTitleCard = findViewById(R.id.cd);
		mValueCard = findViewById(R.id.ce);

		// Only the copy button and the title are wired to onClick; the cards themselves take no
		// taps.
		mDonateCopy = findViewById(R.id.c2);
		mDonateCopy.setOnClickListener(this);
	}

	/**
	 * Makes the same three-way choice as the about screen: night resources, day resources for a
	 * null, default or user-added theme, and otherwise theme-supplied colours. Both cards always
	 * receive one shared colour in each branch.
	 */
	private void setNightMode(boolean nightMode)
	{
		if (nightMode)
		{
			StatusBarUtils.setColor(this, true);
			mToolbar.setBackgroundResource(R.drawable.cz);
			mRootView.setBackgroundResource(R.color.b9);

			int colorId = ContextCompat.getColor(mContext, R.color.ac);
			mTitleCard.setCardBackgroundColor(colorId);
			mValueCard.setCardBackgroundColor(colorId);
		}
		else
		{
			final ThemeInfo themeInfo = DataProvider.getInstance().getThemeStore().getThemeInUse();
			if (themeInfo == null || themeInfo.isDefault() || themeInfo.getUserAdd())
			{
				mRootView.setBackgroundResource(R.color.b8);
				StatusBarUtils.setColor(this, false);

				int colorId = ContextCompat.getColor(mContext, R.color.ee);
				mTitleCard.setCardBackgroundColor(colorId);
				mValueCard.setCardBackgroundColor(colorId);
			}
			else
			{
				StatusBarUtils.setColor(this, false, themeInfo.getStatusBarColor());

				mToolbar.setBackgroundColor(themeInfo.getToolbarColor());

				mRootView.setBackground(themeInfo.getThemeDrawable(mContext));

				int colorId = ContextCompat.getColor(mContext, R.color.ed);
				mTitleCard.setCardBackgroundColor(colorId);
				mValueCard.setCardBackgroundColor(colorId);

				int textColor = themeInfo.getDefaultTextColor();
				// A zero text colour leaves the layout's text colours in place. Any other value is
				// handed to ViewUtils for the text under the root.
				if (textColor != 0)
				{
					ViewUtils.setTextColor(mRootView, textColor);
				}
			}
		}
	}

	@Override
	public int getLayoutResId()
	{
		return R.layout.ae;
	}

	@Override
	public void onClick(View v)
	{
		// Compares view references, so only the exact title and button instances found in
		// initViews trigger an action.
		if (v == mTitle)
		{
			finish();
		}
		else if (v == mDonateCopy)
		{
			ClipboardUtils.copy(this, PAYPAL);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initViews();
		initToolbar();

		// Defaults to false, so an intent without the extra opens in a day palette.
		boolean nightMode = getIntent().getBooleanExtra("nightMode", false);
		setNightMode(nightMode);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
