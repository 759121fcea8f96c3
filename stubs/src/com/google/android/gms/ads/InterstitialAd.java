package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for AdMob, an ad service that is not rebuilt: a full-screen ad. show() starts the ad's screen
 * (action SHOW, extra "adUnitId") once per load, and the ad closes at once.
 */
public class InterstitialAd {
	public static final String SHOW = "com.google.android.gms.ads.SHOW";

	private final Context m_context;
	private String m_adUnitId = "";
	private AdListener m_listener = null;
	private boolean m_loaded = false;

	public InterstitialAd(Context context) {
		m_context = context;
	}

	public void setAdUnitId(String adUnitId) {
		m_adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		m_listener = listener;
	}

	/**
	 * Loaded at once here; AdMob's loads in the background, and isLoaded stays false until that is
	 * done.
	 */
	public void loadAd(AdRequest request) {
		m_loaded = true;
	}

	public boolean isLoaded() {
		return m_loaded;
	}

	public void show() {
		if (m_loaded) {
			m_loaded = false;
			m_context.startActivity(new Intent(SHOW).putExtra("adUnitId", m_adUnitId));
			if (m_listener != null)
				m_listener.onAdClosed();
		}
	}
}
