package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the game's C++ side, the host, as a Robolectric shadow of AppCallbackNative: it answers the
 * plug-in's questions from stubs/game.properties (a test may set values in settings after reset()), and
 * records in received and prints each result that the plug-in reports to the game.
 */
@Implements(AppCallbackNative.class)
public class ShadowAppCallbackNative {
	public static final Properties settings = new Properties();
	public static final List<String> received = new ArrayList<String>();

	static {
		// If stubs/game.properties is missing, the first use of this class fails with an
		// ExceptionInInitializerError.
		reset();
	}

	public static void reset() {
		settings.clear();
		received.clear();
		try (Reader reader = new FileReader("stubs/game.properties")) {
			settings.load(reader);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A missing key, or any value but true in any letter case, reads as false.
	 */
	private static boolean on(String key) {
		return Boolean.parseBoolean(settings.getProperty(key));
	}

	private static String text(String key) {
		return settings.getProperty(key, "");
	}

	private static void receive(String result) {
		System.out.println("game <- " + result);
		received.add(result);
	}

	@Implementation protected static boolean isHasPay() { return on("isHasPay"); }
	@Implementation protected static String getPayKey() { return text("getPayKey"); }
	@Implementation protected static boolean isHasBannerAd() { return on("isHasBannerAd"); }
	@Implementation protected static String getBannerAdID() { return text("getBannerAdID"); }
	@Implementation protected static boolean isBannerAdAtBottom() { return on("isBannerAdAtBottom"); }
	@Implementation protected static boolean isHasScreenAd() { return on("isHasScreenAd"); }
	@Implementation protected static String getScreenAdID() { return text("getScreenAdID"); }
	/**
	 * Without this key in settings, the default from text fails to parse and the call throws
	 * NumberFormatException.
	 */
	@Implementation protected static int getScreenAdShowTimesMin() { return Integer.parseInt(text("getScreenAdShowTimesMin")); }
	@Implementation protected static int getScreenAdShowTimesMax() { return Integer.parseInt(text("getScreenAdShowTimesMax")); }
	@Implementation protected static boolean isHasVideoAd() { return on("isHasVideoAd"); }
	@Implementation protected static String getVideoAdID() { return text("getVideoAdID"); }
	@Implementation protected static boolean isHasDownLoad() { return on("isHasDownLoad"); }
	@Implementation protected static boolean isHasRate() { return on("isHasRate"); }
	@Implementation protected static boolean isHasUseThird() { return on("isHasUseThird"); }
	@Implementation protected static boolean isHasLeaderboard() { return on("isHasLeaderboard"); }
	@Implementation protected static String getLeaderboardPara(String type) { return text("getLeaderboardPara." + type); }
	@Implementation protected static void payResultSuccess(String payid) { receive("payResultSuccess(" + payid + ")"); }
	@Implementation protected static void payResultError(String reason) { receive("payResultError(" + reason + ")"); }
	@Implementation protected static void playVideoAdResultSuccess() { receive("playVideoAdResultSuccess()"); }
	@Implementation protected static void shareResultForThirdSuccess() { receive("shareResultForThirdSuccess()"); }
	@Implementation protected static void moreGameExitGameSuccess() { receive("moreGameExitGameSuccess()"); }
}
