/*
 * Robolectric tests that open the About, Donation and marked-hosts settings screens and check
 * their titles, row texts, colours, backgrounds and the intents their rows start. Screens are
 * started through their own static start helpers from a plain caller activity, and the intent each
 * helper records on the shadow application is taken back and built into a live activity. Tests
 * seed the app database with raw SQL before opening a screen, so the screens read those rows
 * through DataProvider.
 */
package com.vs.browser.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.vs.browser.database.BrowserDatabase;
import com.vs.browser.dataprovider.DataProvider;
import com.vs.browser.settings.about.AboutActivity;
import com.vs.browser.settings.about.DonationActivity;
import com.vs.browser.settings.adblock.AdblockMarkedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import pure.lite.browses.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest
{
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * A set-up plain activity, so the start helpers have a context to start the screens from.
	 */
	private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

	private Activity open(Intent intent) throws Exception
	{
		// Needs an explicit component; the class is loaded by name and built with that same intent
		// so its extras reach the screen.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// Runs work posted to the main looper so it has happened before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private Activity openAbout(boolean nightMode) throws Exception
	{
		AboutActivity.startActivity(caller, nightMode);
		// getNextStartedActivity removes the intent it returns, so each open consumes exactly the
		// one start just made.
		return open(shadowOf(app).getNextStartedActivity());
	}

	private Activity openAdblock(boolean nightMode) throws Exception
	{
		AdblockMarkedActivity.startActivity(caller, nightMode);
		return open(shadowOf(app).getNextStartedActivity());
	}

	private void sql(String sql, Object... args)
	{
		// A new helper over the same database file each time; the first one to open it creates
		// both tables.
		new BrowserDatabase(app).getWritableDatabase().execSQL(sql, args);
	}

	private void addTheme(int userAdd, int textColor)
	{
		// in_use 1 makes ThemeStore.getThemeInUse return this row; the two colours are the
		// status-bar and toolbar values that customThemeStylesEveryScreen expects, and the path is
		// loaded into a BitmapDrawable.
		sql("INSERT INTO theme (in_use, user_add, status_bar_color, toolbar_color, text_color, image_path)"
				+ " VALUES (1, ?, ?, ?, ?, ?)", userAdd, 0xFF112233, 0xFF445566, textColor, "src/main/res/drawable/cy.png");
	}

	private static String text(View root, int rowId, int id)
	{
		// Rows reuse the ids p2 and qd, so the row is found first and its child looked up inside
		// it.
		return ((TextView) root.findViewById(rowId).findViewById(id)).getText().toString();
	}

	private int color(int id)
	{
		return app.getColor(id);
	}

	private static int background(View view)
	{
		// Fails with ClassCastException when the background is not a ColorDrawable.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	private static int drawableRes(View view)
	{
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private void click(Activity activity, int id)
	{
		activity.findViewById(id).performClick();
	}

	@Test
	public void aboutOpensAtNightWithItsRows() throws Exception
	{
		Activity about = openAbout(true);
		View root = about.findViewById(R.id.kt);
		assertEquals(app.getString(R.string.gn), ((TextView) about.findViewById(R.id.p2)).getText().toString());
		assertEquals("Home page", text(root, R.id.mw, R.id.p2));
		assertEquals("https://www.homepage.example", text(root, R.id.mw, R.id.qd));
		assertEquals("support@mail.example", text(root, R.id.mq, R.id.qd));
		assertEquals("https://t.me/ExampleChannel", text(root, R.id.ni, R.id.qd));
		assertEquals("QQ群", text(root, R.id.n7, R.id.p2));
		assertEquals(app.getString(R.string.hp), text(root, R.id.mr, R.id.p2));
		assertEquals(app.getString(R.string.hj), text(root, R.id.mh, R.id.p2));

		assertEquals(R.drawable.cz, drawableRes(about.findViewById(R.id.p8)));
		assertEquals(color(R.color.b9), background(root));
		assertEquals(color(R.color.ac), background(about.findViewById(R.id.ch)));
		assertNull(about.findViewById(R.id.mw).getBackground());
		// A second, day-mode About screen must get a different status-bar colour.
		assertTrue(about.getWindow().getStatusBarColor() != openAbout(false).getWindow().getStatusBarColor());
	}

	@Test
	public void aboutRowsDoTheirWork() throws Exception
	{
		// Built from the package's launch intent, which here brings up the screen with the About
		// rows.
		Activity about = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		click(about, R.id.mq);
		Intent chooser = shadowOf(app).getNextStartedActivity();
		// The mail row wraps a mailto view in a chooser; the inner intent sits in EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("mailto:support@mail.example",
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString());
		click(about, R.id.n7);
		assertEquals("mqqwpa", shadowOf(app).getNextStartedActivity().getData().getScheme());
		click(about, R.id.mr);
		assertEquals("market://details?id=pure.lite.browses",
				shadowOf(app).getNextStartedActivity().getData().toString());
		// The rate row reports its event through Analytics.onEvent, which logs it under the
		// Analytics tag.
		assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.equals("setting_evaluate_us"));
		assertFalse(about.isFinishing());

		// Each of these rows opens the address shown in its own qd text as a new task and finishes
		// About, so a fresh screen is opened per row.
		for (int row : new int[] {R.id.mw, R.id.ni})
		{
			about = openAbout(false);
			click(about, row);
			Intent view = shadowOf(app).getNextStartedActivity();
			assertEquals(text(about.findViewById(R.id.kt), row, R.id.qd), view.getDataString());
			assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
			assertTrue(about.isFinishing());
		}
		about = openAbout(false);
		click(about, R.id.p2);
		assertTrue(about.isFinishing());
	}

	@Test
	public void donationOpensFromAboutInItsLookAndCopies() throws Exception
	{
		// Donation opened from a night-mode About keeps the night colours b9 and ac.
		Activity about = openAbout(true);
		click(about, R.id.mh);
		Activity donation = open(shadowOf(app).getNextStartedActivity());
		assertTrue(donation instanceof DonationActivity);
		assertEquals(app.getString(R.string.hj), ((TextView) donation.findViewById(R.id.p2)).getText().toString());
		assertEquals(color(R.color.ac), ((CardView) donation.findViewById(R.id.ce)).getCardBackgroundColor().getDefaultColor());
		assertEquals(color(R.color.b9), background(donation.findViewById(R.id.kt)));

		// c2 copies the expected address to the system clipboard.
		click(donation, R.id.c2);
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("support@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		click(donation, R.id.p2);
		assertTrue(donation.isFinishing());
	}

	@Test
	public void builtInLookWithNoThemeOrAUserAddedOne() throws Exception
	{
		// The first pass runs with no theme row; the second after a theme with user_add 1 is in
		// use, and both must show the built-in day look.
		for (int i = 0; i < 2; i++)
		{
			Activity about = openAbout(false);
			assertEquals(color(R.color.b8), background(about.findViewById(R.id.kt)));
			assertEquals(color(R.color.ee), background(about.findViewById(R.id.ch)));
			assertEquals(R.drawable.cy, drawableRes(about.findViewById(R.id.p8)));
			assertTrue(about.findViewById(R.id.mw).getBackground() != null);
			Activity adblock = openAdblock(false);
			assertEquals(color(R.color.b7), background(adblock.findViewById(R.id.kt)));
			assertEquals(R.drawable.cy, drawableRes(adblock.findViewById(R.id.p8)));
			addTheme(1, 0xFF00FF00);
		}
	}

	@Test
	public void customThemeStylesEveryScreen() throws Exception
	{
		// With user_add 0 this theme restyles all three screens: its colours go on the status bar
		// and p8, and its image behind kt.
		addTheme(0, 0xFF00FF00);
		Intent donationIntent = new Intent(app, DonationActivity.class);
		for (Activity screen : new Activity[] {openAbout(false), openAdblock(false), open(donationIntent)})
		{
			assertEquals(0xFF112233, screen.getWindow().getStatusBarColor());
			assertEquals(0xFF445566, background(screen.findViewById(R.id.p8)));
			assertTrue(screen.findViewById(R.id.kt).getBackground() instanceof BitmapDrawable);
		}
		Activity about = openAbout(false);
		assertEquals(0xFF00FF00, ((TextView) about.findViewById(R.id.p2)).getCurrentTextColor());
		assertEquals(color(R.color.ed), background(about.findViewById(R.id.ch)));
		// Under this theme the mh row has no background of its own.
		assertNull(about.findViewById(R.id.mh).getBackground());

		// A text_color of 0 means the theme sets none, so the title must keep a non-zero colour.
		sql("UPDATE theme SET text_color = 0");
		about = openAbout(false);
		assertTrue(((TextView) about.findViewById(R.id.p2)).getCurrentTextColor() != 0);
	}

	@Test
	public void adblockListsAndDeletesMarkedHosts() throws Exception
	{
		// Host a.example has 12 requests, 3 blocked; its subtitle is gy formatted with 12 and gz
		// with 3, joined by a comma and space.
		sql("INSERT INTO adblock_mark VALUES (?, ?, ?)", "a.example", 12, 3);
		sql("INSERT INTO adblock_mark VALUES (?, ?, ?)", "b.example", 5, 1);
		Activity adblock = openAdblock(true);
		assertEquals(app.getString(R.string.gw), ((TextView) adblock.findViewById(R.id.p2)).getText().toString());
		assertEquals(R.drawable.cz, drawableRes(adblock.findViewById(R.id.p8)));
		assertEquals(color(R.color.b9), background(adblock.findViewById(R.id.kt)));
		RecyclerView list = adblock.findViewById(android.R.id.list);
		assertEquals(2, list.getChildCount());
		View row = list.getChildAt(0);
		assertEquals("a.example", ((TextView) row.findViewById(R.id.p2)).getText().toString());
		assertEquals(String.format(app.getString(R.string.gy), 12) + ", " + String.format(app.getString(R.string.gz), 3),
				((TextView) row.findViewById(R.id.qd)).getText().toString());

		// Deleting the second row, b.example, removes it from the store and the adapter; idling
		// lets the removal settle.
		list.getChildAt(1).findViewById(R.id.e_).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getAdapter().getItemCount());
		assertEquals("a.example", DataProvider.getInstance().getAdblockMarkStore().getAll().get(0).getHost());
		// Deleting the last host empties the data, so the adapter shows its empty view as the
		// list's one child.
		list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.e_).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(DataProvider.getInstance().getAdblockMarkStore().getAll().isEmpty());
		assertEquals(1, list.getChildCount());
		assertEquals(app.getString(R.string.empty), ((TextView) list.getChildAt(0)).getText().toString());
		// A freshly opened screen over the empty table also shows just the empty view.
		assertEquals(1, ((RecyclerView) openAdblock(false).findViewById(android.R.id.list)).getChildCount());
	}
}
