/*
 * Reads and writes one integer under a fixed key in the application's private preferences file.
 * The call fragments use it as the player volume when a call starts.
 */
package com.dortenex.softdrug.huntingcalls;

import android.content.Context;
import android.content.SharedPreferences;

public class ShearedPrefrencesClass {
	private static String MY_INT_PREF = "shareduserid";

	public static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("UserNameAcrossApplication",
				Context.MODE_PRIVATE);
	}

	public static int getMyIntPref(Context context) {

		SharedPreferences prefs = getPrefs(context);
		// Returns 100 until setMyIntPref has stored a value.
		return prefs.getInt(MY_INT_PREF, 100);
	}

	public static void setMyIntPref(Context context, int i) {

		SharedPreferences prefs = getPrefs(context);
		prefs.edit().putInt(MY_INT_PREF, i).commit();
	}

}
