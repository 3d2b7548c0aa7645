/*
 * Hosts MessagesListFragment as the whole screen. On recreation the fragment manager restores the
 * fragment that was already added, so a new one is added only on first creation.
 */
package com.dorrovik.statusmessages;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Shows the messages of the category chosen in ListOfStatusMessagesFragment.
 */
public class MessagesActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null)
			Splash.host(this, new MessagesListFragment());
	}
}
