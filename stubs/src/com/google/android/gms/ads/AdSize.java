package com.google.android.gms.ads;

/** Stand-in for AdMob, an ad service that is not rebuilt: the size of a banner, in dp. */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int m_width;
	final int m_height;

	public AdSize(int width, int height) {
		m_width = width;
		m_height = height;
	}
}
