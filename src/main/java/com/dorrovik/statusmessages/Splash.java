/*
 * Launcher activity that puts ListOfStatusMessagesFragment on screen. It also keeps a static tap
 * counter shared by both list screens, and host is the helper that MessagesActivity also uses.
 */
package com.dorrovik.statusmessages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * The launcher: shows the list of message categories.
 */
public class Splash extends FragmentActivity {

	/**
	 * Taps on both list screens. The next list screen that opens once it has reached 3 shows the
	 * interstitial and sets it back to 0.
	 */
	static int listItemClick;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Skipped on recreation, because the restored fragment would otherwise end up under a
		// second copy.
		if (savedInstanceState == null)
			host(this, new ListOfStatusMessagesFragment());
	}

	/**
	 * Shows the fragment as the activity's whole content.
	 */
	static void host(FragmentActivity activity, Fragment fragment) {
		// Adds rather than replaces, so calling it twice stacks two fragments in the same
		// container; both callers guard it with savedInstanceState.
		activity.getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, fragment).commit();
	}
}
