package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** Stand-in for AdMob, an ad service that is not rebuilt: a banner that shows as a plain solid-colour strip once loaded. */
public class AdView extends View {
	private static final String TAG = "AdView";

	private String m_adUnitId = "";
	private AdSize m_adSize = AdSize.BANNER;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		m_adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return m_adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		m_adSize = adSize;
	}

	/**
	 * Fetches nothing, only colours and sizes the view, while AdMob's loadAd requests an ad.
	 */
	public void loadAd(AdRequest request) {
		Log.v(TAG, "loadAd:" + m_adUnitId);
		setBackgroundColor(0xFF2E7D32);
		setMinimumHeight((int) (m_adSize.m_height * getResources().getDisplayMetrics().density));
	}

	public void pause() {
		Log.v(TAG, "pause");
	}

	public void resume() {
		Log.v(TAG, "resume");
	}

	public void destroy() {
		Log.v(TAG, "destroy");
	}
}
