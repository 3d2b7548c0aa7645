/*
 * Shared Robolectric helpers, plus one runnable test that prints every category with its count.
 * Each start call gets a fresh paused executor, so AsyncTask work runs only when the helper drains
 * it. tap returns whichever activity a row click started, so tests chain tap(tap(start(...), a),
 * b) to walk from screen to screen.
 */
package com.dorrovik.statusmessages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app in its host, Robolectric, as Android starts it: the launcher activity is resolved
 * from the manifest, started, and the category list it shows is printed.
 * Run it with: mvn -B test -Dtest=StartApp
 * The tests start their screens through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		ListView list = list(start(launcherIntent()));
		for (int i = 0; i < list.getCount(); i++)
			System.out.println(text(list, i, R.id.msgType) + "  (" + text(list, i, R.id.count) + ")");
	}

	/** The launcher intent, resolved from the manifest's MAIN/LAUNCHER activity. */
	static Intent launcherIntent() {
		Application app = RuntimeEnvironment.getApplication();
		return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	}

	/** Starts the activity that the intent names and lets its list's AsyncTask finish. */
	static Activity start(Intent intent) {
		PausedExecutorService background = new PausedExecutorService();
		// AsyncTasks posted during setup wait on this executor instead of running by themselves.
		ShadowPausedAsyncTask.overrideExecutor(background);
		try {
			Class<? extends Activity> type =
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup drives the activity through create, start, resume and visible, so the fragment
			// added in onCreate is attached before the background work is released.
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			// Runs the queued doInBackground work first; idling the main looper then delivers
			// onPostExecute, which fills the list. In the other order the looper would idle before
			// any result was posted.
			background.runAll();
			shadowOf(Looper.getMainLooper()).idle();
			return activity;
		} catch (ClassNotFoundException e) {
			// An intent that names a class not on the classpath fails the test rather than being
			// skipped.
			throw new AssertionError(e);
		}
	}

	/** Taps a row of the screen's list and starts the activity that the tap asks for. */
	static Activity tap(Activity screen, int position) {
		// No row view is passed, and position doubles as the row id; the list hands both on to its
		// OnItemClickListener.
		list(screen).performItemClick(null, position, position);
		// If the click started no activity, getNextStartedActivity returns null and getComponent
		// throws a NullPointerException.
		return start(shadowOf(screen).getNextStartedActivity());
	}

	static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.log_list);
	}

	/** The text of one view of a row, as the list's adapter makes it. */
	static String text(ListView list, int position, int id) {
		// Asks the adapter for a fresh row with no convertView, so any position can be read
		// without layout or scrolling.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
