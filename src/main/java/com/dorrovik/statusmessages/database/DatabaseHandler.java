/*
 * SQLiteOpenHelper runs onCreate inside its own transaction, and only when the database file is
 * missing, so the asset is parsed once per install. Each getMsgsVal call then opens the helper,
 * reads one category in id order and closes the helper again.
 */
package com.dorrovik.statusmessages.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's database of status messages. It is made on first use and filled from
 * assets/messages.txt, where each line is a category id (as in msgTypeno), a tab and one message.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "statusMessages";
	private static final int DATABASE_VERSION = 1;
	private static final String MESSAGES_FILE = "messages.txt";

	private final Context context;

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY, type TEXT, msg TEXT)");
		// Compiled once and rebound for every line. The id column is left out, so SQLite assigns
		// ascending rowids in file order, and the ORDER BY id in getMsgsVal relies on that.
		SQLiteStatement insert = db.compileStatement("INSERT INTO messages (type, msg) VALUES (?, ?)");
		try {
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(context.getAssets().open(MESSAGES_FILE), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// A limit of 2 keeps any later tabs inside the message text. A line with no tab
				// has no second field, so reading fields[1] throws ArrayIndexOutOfBoundsException
				// and aborts creation.
				String[] fields = line.split("\t", 2);
				insert.bindString(1, fields[0]);
				insert.bindString(2, fields[1]);
				insert.executeInsert();
			}
			reader.close();
		} catch (IOException e) {
			// Wrapped as unchecked because onCreate cannot declare IOException. The helper's
			// transaction is then not committed, so the next open runs onCreate again.
			throw new RuntimeException("Cannot read " + MESSAGES_FILE, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// There is only version 1.
	}

	/**
	 * The messages of one category id, in the order of the data file; empty for an id with none.
	 */
	public List<Contact> getMsgsVal(String type) {
		List<Contact> contacts = new ArrayList<Contact>();
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT msg FROM messages WHERE type = ? ORDER BY id", new String[] { type });
		while (cursor.moveToNext())
			contacts.add(new Contact(cursor.getString(0)));
		cursor.close();
		// Closes the helper's shared connection after every query, so each call reopens the
		// database file.
		close();
		return contacts;
	}
}
