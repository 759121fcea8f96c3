/*
 * Each test begins from reset shared state: the game's settings and the results it received, the
 * analytics log, a billing that cancels purchases, and a running data server. A subclass then
 * calls start, or startLoaded when it needs the online data.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.InAppBilling;
import com.umeng.analytics.game.UMGameAgent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Properties;

/** Starts the plug-in as the host does, with the game's side and the game-data server from stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	/**
	 * These are static fields of another class, so a test's changes last until resetStandIns runs
	 * before the next test.
	 */
	final Properties m_settings = ShadowAppCallbackNative.settings;
	final List<String> m_received = ShadowAppCallbackNative.received;
	AppActivity m_activity;
	GameCohesionSDK m_sdk;

	@Before
	public void resetStandIns() throws Exception {
		ShadowAppCallbackNative.reset();
		UMGameAgent.calls.clear();
		InAppBilling.payForTest(false);
		GameDataServer.start(RuntimeEnvironment.getApplication());
	}

	void start() {
		// setup() runs create, start and resume, so initSDK and the plug-in's onStart and onResume
		// have already run when this returns.
		m_activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		m_sdk = (GameCohesionSDK) m_activity.m_plugin;
	}

	/** Starts, then waits until the online game data has loaded and refreshSDK has run. */
	void startLoaded() throws InterruptedException {
		start();
		// Waits at most 200 × 25 ms, 5 s, for promotionCount to leave 0. It idles each time so
		// that GameData's UI-thread runnable can run, and the served data is expected to hold 2
		// promotions.
		for (int i = 0; i < 200 && m_sdk.m_data.promotionCount == 0; i++) {
			Thread.sleep(25);
			idle();
		}
		assertEquals(2, m_sdk.m_data.promotionCount);
	}

	static void idle() {
		// Runs all work already posted to the main looper, such as the plug-in's posted calls and
		// the billing answers.
		shadowOf(Looper.getMainLooper()).idle();
	}

	Intent started() {
		return shadowOf(m_activity).getNextStartedActivity();
	}
}
