package com.facebook;

import android.content.Context;
import android.util.Log;

/** Stand-in for Facebook, a sign-in and social service that is not rebuilt: its start. */
public class FacebookSdk {
	/**
	 * Only logs here, while the Facebook SDK's sdkInitialize sets the SDK up for the app.
	 */
	public static void sdkInitialize(Context context) {
		Log.v("FacebookSdk", "sdkInitialize:" + context.getPackageName());
	}
}
