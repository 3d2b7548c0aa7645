package com.dorrovik.statusmessages;

import static com.dorrovik.statusmessages.StartApp.launcherIntent;
import static com.dorrovik.statusmessages.StartApp.list;
import static com.dorrovik.statusmessages.StartApp.start;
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
		Splash.listItemClick = 0;
	}

	@Test
	public void launcherShowsTheCategoryListOnce() {
		start(launcherIntent());
		ListView list = list(start(launcherIntent()));

		assertEquals(74, list.getCount());
		assertEquals("Birthday Fb Status", text(list, 6, R.id.msgType));
		assertEquals("63", text(list, 6, R.id.count));
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please wait...", shadowOf(wait).getMessage().toString());
		assertFalse(wait.isShowing());
	}

	@Test
	public void rowZeroOpensTheMakersAppsInTheStore() {
		Activity splash = start(launcherIntent());
		list(splash).performItemClick(null, 0, 0);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MoraAppsActivity.class.getName(), next.getComponent().getClassName());

		Activity moreApps = start(next);
		Intent store = shadowOf(moreApps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:Dorrovik", store.getDataString());
		assertTrue(moreApps.isFinishing());
	}

	@Test
	public void listScreenOpenedAtTheThirdTapShowsTheInterstitial() {
		Activity splash = start(launcherIntent());
		list(splash).performItemClick(null, 1, 1);
		list(splash).performItemClick(null, 2, 2);
		start(shadowOf(splash).getNextStartedActivity());
		start(shadowOf(splash).getNextStartedActivity());
		assertEquals(2, Splash.listItemClick);
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

		list(splash).performItemClick(null, 3, 3);
		start(shadowOf(splash).getNextStartedActivity());
		assertEquals(0, Splash.listItemClick);
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}
}
