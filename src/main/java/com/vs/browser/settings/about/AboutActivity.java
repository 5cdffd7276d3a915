/*
 * Shows an about screen with contact rows (home page, email, two chat links), a rating row and a
 * donation row, and sends taps on them to a browser, a mail app, the app market or the donation
 * screen. Callers open it through the static startActivity helper, which stores a "nightMode"
 * boolean in the intent. onCreate finds the views, wires the listeners, reads that flag back and
 * paints one of three palettes: night, default day, or the colours of the theme in use. The
 * activity is the click listener for the title and every row, and onClick tells them apart by
 * comparing view references.
 */
package com.vs.browser.settings.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vs.browser.database.ThemeInfo;
import com.vs.browser.dataprovider.DataProvider;
import com.vs.commontools.a.Analytics;
import com.vs.commontools.f.MarketUtils;
import com.vs.commontools.f.StatusBarUtils;
import com.vs.commontools.f.UrlUtils;
import com.vs.commontools.f.ViewUtils;
import com.vs.commonview.base.BaseSwipeBackActivity;

import pure.lite.browses.R;

public class AboutActivity extends BaseSwipeBackActivity
		implements View.OnClickListener
{
	/**
	 * Night flag read from the launching intent in onCreate; it is kept so the donation screen can
	 * be opened in the same mode.
	 */
	private boolean mNightMode;
	private View mRootView;
	private View mToolbar;
	private TextView mTitle;
	private TextView mVersionInfo;
	private TextView mFeaturesInfo;
	private LinearLayout mContactCard;
	private View mHomePageLayout;
	private TextView mHomePageTitle;
	private TextView mHomePageValue;
	private View mEmailLayout;
	private TextView mEmailTitle;
	private TextView mEmailValue;
	private View mTelegramLayout;
	private TextView mTelegramTitle;
	private TextView mTelegramValue;
	private View mQQLayout;
	private TextView mQQTitle;
	private TextView mQQValue;
	private View mEvaluateLayout;
	private TextView mEvaluateTitle;
	private View mDonationLayout;
	private TextView mDonationTitle;
	private TextView mDonationValue;

	public AboutActivity()
	{
		super();
	}

	/**
	 * Must run after initViews, since mTitle is only assigned there; a tap on the title reaches
	 * onClick, which closes the screen.
	 */
	private void initToolbar()
	{
		mTitle.setText(R.string.gn);
		mTitle.setOnClickListener(this);
	}

	private void initVersionInfo()
	{
	}

	private void initContactInfo()
	{
	}

	/**
	 * Every row layout reuses the same child ids for its title and value text, so those children
	 * are looked up inside each row view. A window-wide lookup would return whichever view with
	 * that id comes first.
	 */
	private void initViews()
	{
		mRootView = findViewById(R.id.kt);
		mToolbar = findViewById(R.id.p8);
		mTitle = findViewById(R.id.p2);
		mFeaturesInfo = mRootView.findViewById(R.id.fq);
		mContactCard = findViewById(R.id.ch);
		mHomePageLayout = findViewById(R.id.mw);
		mHomePageTitle = mHomePageLayout.findViewById(R.id.p2);
		mHomePageValue = mHomePageLayout.findViewById(R.id.qd);
		mHomePageTitle.setText("Home page");
		mHomePageValue.setText("https://www.homepage.example");

		mEmailLayout = findViewById(R.id.mq);
		mEmailTitle = mEmailLayout.findViewById(R.id.p2);
		mEmailValue = mEmailLayout.findViewById(R.id.qd);
		mEmailTitle.setText("Email");
		mEmailValue.setText("support@mail.example");

		mTelegramLayout = findViewById(R.id.ni);
		mTelegramTitle = mTelegramLayout.findViewById(R.id.p2);
		mTelegramValue = mTelegramLayout.findViewById(R.id.qd);
		mTelegramTitle.setText("Telegram");
		mTelegramValue.setText("https://t.me/ExampleChannel");

		mQQLayout = findViewById(R.id.n7);
		mQQTitle = mQQLayout.findViewById(R.id.p2);
		mQQValue = mQQLayout.findViewById(R.id.qd);
		mQQTitle.setText("QQ群");
		mQQValue.setText("123456789");

		// The rating row sets only a title and looks up no value text.
		mEvaluateLayout = findViewById(R.id.mr);
		mEvaluateTitle = mEvaluateLayout.findViewById(R.id.p2);
		mEvaluateTitle.setText(R.string.hp);

		mDonationLayout = findViewById(R.id.mh);
		mDonationTitle = mDonationLayout.findViewById(R.id.p2);
		mDonationValue = mDonationLayout.findViewById(R.id.qd);
		mDonationTitle.setText(R.string.hj);

		// All six rows share this activity as their listener. A new row needs its own branch in
		// onClick, or taps on it do nothing.
		mHomePageLayout.setOnClickListener(this);
		mEmailLayout.setOnClickListener(this);
		mTelegramLayout.setOnClickListener(this);
		mQQLayout.setOnClickListener(this);
		mEvaluateLayout.setOnClickListener(this);
		mDonationLayout.setOnClickListener(this);
	}

	/**
	 * Night mode uses fixed night resources. Otherwise, a null, default or user-added theme gets
	 * fixed day resources, and any other theme supplies its own status bar, toolbar, background
	 * and optional text colour.
	 */
	private void setNightMode(boolean nightMode)
	{
		if (nightMode)
		{
			StatusBarUtils.setColor(this, true);
			mToolbar.setBackgroundResource(R.drawable.cz);
			mRootView.setBackgroundResource(R.color.b9);
			int colorId = ContextCompat.getColor(mContext, R.color.ac);
			mContactCard.setBackgroundColor(colorId);

			// Row backgrounds are cleared here and in the themed branch. The plain day branch
			// keeps whatever the layout gives them.
			mHomePageLayout.setBackground(null);
			mEmailLayout.setBackground(null);
			mTelegramLayout.setBackground(null);
			mQQLayout.setBackground(null);
			mEvaluateLayout.setBackground(null);
			mDonationLayout.setBackground(null);
		}
		else
		{
			final ThemeInfo themeInfo = DataProvider.getInstance().getThemeStore().getThemeInUse();
			// A null theme falls back to the day look, so the screen still paints when the store
			// reports no theme in use.
			if (themeInfo == null || themeInfo.isDefault() || themeInfo.getUserAdd())
			{
				// Unlike the night and themed branches, this branch leaves the toolbar background
				// as the layout sets it.
				mRootView.setBackgroundResource(R.color.b8);
				StatusBarUtils.setColor(this, false);

				int colorId = ContextCompat.getColor(mContext, R.color.ee);
				mContactCard.setBackgroundColor(colorId);
			}
			else
			{
				StatusBarUtils.setColor(this, false, themeInfo.getStatusBarColor());

				mToolbar.setBackgroundColor(themeInfo.getToolbarColor());

				mRootView.setBackground(themeInfo.getThemeDrawable(mContext));

				int colorId = ContextCompat.getColor(mContext, R.color.ed);
				mContactCard.setBackgroundColor(colorId);

				mHomePageLayout.setBackground(null);
				mEmailLayout.setBackground(null);
				mTelegramLayout.setBackground(null);
				mQQLayout.setBackground(null);
				mEvaluateLayout.setBackground(null);
				mDonationLayout.setBackground(null);

				// Zero means the theme gives no text colour, so the layout's colours stay. Any
				// other value is passed to ViewUtils for the text under the root view.
				int textColor = themeInfo.getDefaultTextColor();
				if (textColor != 0)
				{
					ViewUtils.setTextColor(mRootView, textColor);
				}
			}
		}
	}

	/**
	 * Opens the group chat link with ACTION_VIEW. If no installed app handles the scheme,
	 * startActivity throws; the exception is caught and printed, and the screen stays open.
	 */
	private void showAddQQGroup()
	{
		try
		{
			String url = "mqqwpa://im/chat?chat_type=group&uin=123456789&version=1";
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url));
			startActivity(intent);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void showEvaluateUs()
	{
		MarketUtils.openAppPage(AboutActivity.this);
		Analytics.onEvent("setting_evaluate_us");
	}

	/**
	 * Wraps a SENDTO mailto intent in a chooser so the user picks the mail app. A failure to start
	 * it is caught and printed.
	 */
	private void showFeedBack()
	{
		try
		{
			Uri uri = Uri.parse("mailto:support@mail.example");
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			intent = Intent.createChooser(intent, "");
			startActivity(intent);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Entry point for other screens. The boolean travels under the "nightMode" key that onCreate
	 * reads, defaulting to false there.
	 */
	public static void startActivity(Context context, boolean nightMode)
	{
		Intent intent = new Intent(context, AboutActivity.class);
		intent.putExtra("nightMode", nightMode);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutResId()
	{
		return R.layout.a1;
	}

	@Override
	public void onClick(View v)
	{
		// The home page and channel links open through UrlUtils and then finish this screen. The
		// email, group, rating and donation rows leave it on the back stack.
		if (v == mTitle)
		{
			finish();
		}
		else if (v == mHomePageLayout)
		{
			UrlUtils.openUrl(AboutActivity.this, "https://www.homepage.example", true);
			finish();
		}
		else if (v == mEmailLayout)
		{
			showFeedBack();
		}
		else if (v == mTelegramLayout)
		{
			UrlUtils.openUrl(AboutActivity.this, "https://t.me/ExampleChannel", true);
			finish();
		}
		else if (v == mQQLayout)
		{
			showAddQQGroup();
		}
		else if (v == mEvaluateLayout)
		{
			showEvaluateUs();
		}
		else if (v == mDonationLayout)
		{
			// Passes on the same night flag so the donation screen matches this one.
			Intent intent = new Intent(AboutActivity.this, DonationActivity.class);
			intent.putExtra("nightMode", mNightMode);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The order matters: initViews must run before initToolbar and setNightMode, because both
		// use the views it finds.
		super.onCreate(savedInstanceState);
		initViews();
		initToolbar();
		initContactInfo();

		mNightMode = getIntent().getBooleanExtra("nightMode", false);
		setNightMode(mNightMode);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
