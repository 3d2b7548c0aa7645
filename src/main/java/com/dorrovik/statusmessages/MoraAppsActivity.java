/*
 * A pass-through screen. It hands a market search intent to whatever app handles it and then
 * finishes at once, so it never shows any content of its own.
 */
package com.dorrovik.statusmessages;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the maker's other apps in the app store, then closes.
 */
public class MoraAppsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Dorrovik")));
		finish();
	}
}
