/*
 * Plays no video: unlike Vungle, which shows it in its own activity, playAd only tells listeners
 * it completed unclicked.
 */
package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

/** Stand-in for Vungle, an ad service that is not rebuilt: once init has run a video ad is always playable, and playAd plays it to its end at once. */
public class VunglePub {
	private static final String TAG = "VunglePub";
	private static final VunglePub s_instance = new VunglePub();

	private EventListener[] m_listeners = {};
	private boolean m_playable = false;

	public static VunglePub getInstance() {
		return s_instance;
	}

	public void init(Context context, String appId) {
		Log.v(TAG, "init:" + appId);
		m_playable = true;
	}

	public void setEventListeners(EventListener... listeners) {
		m_listeners = listeners;
	}

	public void clearEventListeners() {
		m_listeners = new EventListener[0];
	}

	public boolean isAdPlayable() {
		return m_playable;
	}

	public void playAd() {
		for (EventListener listener : m_listeners)
			listener.onAdStart();
		for (EventListener listener : m_listeners)
			listener.onAdEnd(true, false);
	}

	public void onPause() {
		Log.v(TAG, "onPause");
	}

	public void onResume() {
		Log.v(TAG, "onResume");
	}
}
