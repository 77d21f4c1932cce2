/*
 * Wraps android.util.Log at debug, info and warn levels.
 */
package com.in.house.sdk.util;

/**
 * The SDK's log: every line goes through android.util.Log under one tag.
 */
public class Log {

	private static final String TAG = "InHouseSdk";

	/**
	 * The values are joined, separated by spaces, into one message.
	 */
	public static void d(Object... values) {
		StringBuilder message = new StringBuilder();
		for (Object value : values) {
			// Each value goes through StringBuilder.append, so null prints as null: d with load, 3
			// and null logs load 3 null, and no values log an empty message.
			if (message.length() > 0)
				message.append(' ');
			message.append(value);
		}
		android.util.Log.d(TAG, message.toString());
	}

	public static void i(String message) {
		android.util.Log.i(TAG, message);
	}

	public static void w(String message) {
		android.util.Log.w(TAG, message);
	}
}
