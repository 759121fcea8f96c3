package com.google.android.gms.ads;

/** Stand-in for AdMob, an ad service that is not rebuilt: a request for an ad. */
public class AdRequest {
	public static class Builder {
		/**
		 * Takes no settings here, while AdMob's builder has methods such as addKeyword.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
