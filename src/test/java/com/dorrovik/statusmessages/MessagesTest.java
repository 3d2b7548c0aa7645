/*
 * Robolectric tests that drive the message screens through the StartApp helpers, from the launcher
 * or from a direct intent. The asset file, database and fragments therefore all run for real, and
 * every expected string and count comes from messages.txt.
 */
package com.dorrovik.statusmessages;

import static com.dorrovik.statusmessages.StartApp.launcherIntent;
import static com.dorrovik.statusmessages.StartApp.list;
import static com.dorrovik.statusmessages.StartApp.start;
import static com.dorrovik.statusmessages.StartApp.tap;
import static com.dorrovik.statusmessages.StartApp.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	@Test
	public void eachCategoryRowListsOnlyItsOwnMessages() {
		Activity splash = start(launcherIntent());

		// Row 6 is the category that SplashTest names Birthday Fb Status. Its three messages come
		// back in file order, so indexes 0 and 2 are the first and last lines.
		ListView birthday = list(tap(splash, 6));
		assertEquals(3, birthday.getCount());
		assertEquals("Another year older, another year wiser. Happy birthday to me!",
				text(birthday, 0, R.id.msg));
		assertEquals("Thank you all for the birthday wishes!", text(birthday, 2, R.id.msg));

		ListView wise = list(tap(splash, 73));
		assertEquals(3, wise.getCount());
		assertEquals("Knowing yourself is the beginning of all wisdom.", text(wise, 0, R.id.msg));
	}

	@Test
	public void categoryWithoutMessagesSaysSo() {
		// Set before the activity starts because the screen is expected to read it. No messages
		// carry id 0, so getMsgsVal returns an empty list and the info text must be visible.
		ListOfStatusMessagesFragment.categoryId = "0";
		Activity messages = start(new Intent(RuntimeEnvironment.getApplication(), MessagesActivity.class));

		TextView info = (TextView) messages.findViewById(R.id.info);
		assertEquals("No contacts Exists.", info.getText().toString());
		assertEquals(View.VISIBLE, info.getVisibility());
	}

	@Test
	public void tappedMessageIsShownWhole() {
		// Row 1 is the second message of category row 73. SingleMessageActivity makes its TextView
		// the only child of the content frame, hence getChildAt(0).
		Activity single = tap(tap(start(launcherIntent()), 73), 1);

		ViewGroup content = (ViewGroup) single.findViewById(android.R.id.content);
		assertEquals("Listen more than you speak.", ((TextView) content.getChildAt(0)).getText().toString());
	}
}
