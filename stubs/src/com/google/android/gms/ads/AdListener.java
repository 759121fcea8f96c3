package com.google.android.gms.ads;

/** Stand-in for AdMob, an ad service that is not rebuilt: told when a shown ad closes. */
public abstract class AdListener {
	/**
	 * Only the close callback here; AdMob's AdListener also has onAdLoaded and onAdFailedToLoad.
	 */
	public void onAdClosed() {
	}
}
