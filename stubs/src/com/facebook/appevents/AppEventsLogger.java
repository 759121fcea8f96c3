package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

/** Stand-in for Facebook, a sign-in and social service that is not rebuilt: its app-event log. */
public class AppEventsLogger {
	/**
	 * Only logs here, while Facebook's activateApp records an app-activation event.
	 */
	public static void activateApp(Application application) {
		Log.v("AppEventsLogger", "activateApp:" + application.getPackageName());
	}
}
