/*
 * Wraps Android's error and debug logging behind one static switch that starts off, so nothing is
 * logged until setEnabled(true) is called.
 */
package com.mobile.auth.log;

import android.util.Log;

public class AuthLog {

	private static final AuthLog instance = new AuthLog();
	private static boolean enabled = false;

	public static void setEnabled(boolean isEnable){
		enabled = isEnable;
	}

	public static void e(String TAG, String info) {
		if(enabled){
			Log.e("" + TAG, ""+info);
		}
	}

	public static void d(String TAG, String info) {
		if(enabled){
			Log.d("" + TAG, ""+info);
		}
	}

}
