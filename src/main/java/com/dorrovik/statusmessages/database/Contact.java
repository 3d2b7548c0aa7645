/*
 * Immutable holder of one message string read by getMsgsVal.
 */
package com.dorrovik.statusmessages.database;

/**
 * One status message from the database.
 */
public class Contact {

	private final String msg;

	public Contact(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}
}
