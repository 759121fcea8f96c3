package com.google.android.gms.ads;

/** Stand-in for AdMob, an ad service that is not rebuilt: the size of a banner, of which its height (dp) is used. */
public class AdSize {
	public static final AdSize BANNER = new AdSize(50);

	final int m_height;

	/**
	 * Height only here; AdMob's AdSize takes a width and a height.
	 */
	public AdSize(int height) {
		m_height = height;
	}
}
