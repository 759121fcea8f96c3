/*
 * Checks what initSDK sets up from the game's settings and what the loaded data adds on top of
 * them. It then checks that switching the settings off leaves out the share helper, the Play Games
 * helper and payment.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.game.UMGameAgent;

import org.junit.Test;

public class StartTest extends GameTest {
	@Test
	public void initSdkSetsUpWhatTheSettingsSayThenTheGameData() throws Exception {
		startLoaded();
		assertTrue(m_sdk.m_interstitialAd.isLoaded());
		assertTrue(m_sdk.isVideoAdReady());
		assertTrue(m_sdk.m_gamesHelper.isSignedIn());
		// The activity's resume reaches the analytics as onResume, after debug mode and init with
		// the package name.
		assertEquals(asList("setDebugMode(true)", "init(com.cohesion.plugin_sdk_cohesion)", "onResume()"), UMGameAgent.calls);
		// what the data turns on once it has loaded
		assertEquals("data-banner", m_sdk.getBannerAdID());
		assertTrue(m_sdk.isUseForMoreGame());
		assertEquals("50", m_sdk.getCustomPara("daily_bonus"));
		// An unknown key gives an empty string, not null.
		assertEquals("", m_sdk.getCustomPara("no_such_para"));
	}

	@Test
	public void initSdkLeavesOutWhatTheSettingsTurnOff() {
		for (String key : new String[] {"isHasPay", "isHasUseThird", "isHasLeaderboard"})
			m_settings.setProperty(key, "false");
		start();
		assertNull(m_sdk.m_faceBookShareUtils);
		assertNull(m_sdk.m_gamesHelper);
		m_sdk.pay("coins100");
		idle();
		assertTrue(m_received.isEmpty());
	}
}
