/*
 * Robolectric tests of the launcher screen: the category list it fills, the store hand-off behind
 * row 0, and the interstitial that the shared tap counter triggers. The stub ad reports a shown
 * interstitial only as a log entry tagged InterstitialAd, so the tests count those entries.
 */
package com.dorrovik.statusmessages;

import static com.dorrovik.statusmessages.StartApp.launcherIntent;
import static com.dorrovik.statusmessages.StartApp.list;
import static com.dorrovik.statusmessages.StartApp.start;
import static com.dorrovik.statusmessages.StartApp.tap;
import static com.dorrovik.statusmessages.StartApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Before
	public void resetTapCounter() {
		// The counter is static and can outlive a test, so it is zeroed first to keep the
		// interstitial test's numbers exact.
		Splash.listItemClick = 0;
	}

	@Test
	public void launcherShowsTheCategoryListOnce() {
		// Launched twice in the same process, and the count is checked on the second launch. Rows
		// added during the first launch must not carry over, or the count would exceed 74.
		start(launcherIntent());
		ListView list = list(start(launcherIntent()));

		assertEquals(74, list.getCount());
		assertEquals("Birthday Fb Status", text(list, 6, R.id.msgType));
		assertEquals("63", text(list, 6, R.id.count));
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please wait...", shadowOf(wait).getMessage().toString());
		// The wait dialog must have been created with this text and dismissed once the background
		// task that start drains has finished.
		assertFalse(wait.isShowing());
	}

	@Test
	public void rowZeroOpensTheMakersAppsInTheStore() {
		Activity moreApps = tap(start(launcherIntent()), 0);
		assertTrue(moreApps instanceof MoraAppsActivity);
		Intent store = shadowOf(moreApps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:Dorrovik", store.getDataString());
		// The activity must finish right after handing off the intent, so going back does not land
		// on an empty screen.
		assertTrue(moreApps.isFinishing());
	}

	@Test
	public void listScreenOpenedAtTheThirdTapShowsTheInterstitial() {
		Activity splash = start(launcherIntent());
		tap(splash, 1);
		tap(splash, 2);
		// Tap 1 leaves the counter at 1 and tap 2 leaves it at 2, with no ad logged yet.
		assertEquals(2, Splash.listItemClick);
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

		// The screen opened by tap 3 finds the counter at 3, shows the interstitial once and sets
		// the counter back to 0.
		tap(splash, 3);
		assertEquals(0, Splash.listItemClick);
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}
}
