package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Facebook, a sign-in and social service that is not rebuilt: hands a dialog's result to the callback registered for its request code. */
public class CallbackManager {
	public interface Callback {
		void onActivityResult(int resultCode, Intent data);
	}

	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	private final Map<Integer, Callback> m_callbacks = new HashMap<Integer, Callback>();

	public void registerCallback(int requestCode, Callback callback) {
		m_callbacks.put(requestCode, callback);
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		Callback callback = m_callbacks.get(requestCode);
		if (callback != null)
			callback.onActivityResult(resultCode, data);
		return callback != null;
	}
}
