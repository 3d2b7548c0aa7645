/*
 * Builds a bare TextView around one message taken from static fields of MessagesListFragment, so
 * those fields must be set before this activity starts.
 */
package com.dorrovik.statusmessages;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the full text of the message tapped in MessagesListFragment.
 */
public class SingleMessageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		// Takes entry listpos of DetailsList and then its value under MSG. The tap test expects
		// row 1 of category row 73 to give that category's second message.
		text.setText(MessagesListFragment.DetailsList.get(MessagesListFragment.listpos)
				.get(MessagesListFragment.MSG));
		setContentView(text);
	}
}
