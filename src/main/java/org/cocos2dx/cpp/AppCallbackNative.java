/*
 * Declares only native methods: the boolean, string and int getters are the settings the plug-in
 * reads from the game, and the void methods hand results back to the game. The JVM binds each call
 * to the native library's implementation, so calling any of them before that library is loaded
 * throws UnsatisfiedLinkError.
 */
package org.cocos2dx.cpp;

/** The game's C++ side, reached through JNI: its settings for the plug-in, and the results the plug-in reports to it. */
public class AppCallbackNative {
	public static native boolean isHasPay();
	public static native String getPayKey();
	public static native boolean isHasBannerAd();
	public static native String getBannerAdID();
	public static native boolean isBannerAdAtBottom();
	public static native boolean isHasScreenAd();
	public static native String getScreenAdID();
	public static native int getScreenAdShowTimesMin();
	public static native int getScreenAdShowTimesMax();
	public static native boolean isHasVideoAd();
	public static native String getVideoAdID();
	public static native boolean isHasDownLoad();
	public static native boolean isHasRate();
	public static native boolean isHasUseThird();
	public static native boolean isHasLeaderboard();
	public static native String getLeaderboardPara(String type);
	public static native void payResultSuccess(String payid);
	public static native void payResultError(String reason);
	public static native void playVideoAdResultSuccess();
	public static native void shareResultForThirdSuccess();
	public static native void moreGameExitGameSuccess();
}
