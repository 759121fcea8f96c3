/*
 * Checks the banner, full-screen, custom and video ads. Here the InterstitialAd starts an activity
 * with action SHOW and the unit id in the extra adUnitId, so a shown ad is read back through
 * started(). The game's settings in m_settings and the loaded values in m_sdk.m_data are changed
 * partway through a test, to find which of them the plug-in reads at each call.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdsTest extends GameTest {
	@Test
	public void bannerFromTheGameSettingShowsAndHidesAtTheBottomAndHideWinsOnceBannerAdsAreOff() throws Exception {
		startLoaded();
		AdView banner = m_sdk.m_adView;
		// made at start from the game's setting, before the data has loaded; the data's switch is not needed
		assertEquals("game-banner", banner.getAdUnitId());
		m_sdk.m_data.bannerAdEnabled = false;
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		m_sdk.hideBannerAd();
		idle();
		assertEquals(View.GONE, banner.getVisibility());
		m_sdk.showBannerAd();
		idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		m_sdk.showBannerAd();
		// The setting changes after showBannerAd but before idle runs the posted work, yet the
		// banner ends up GONE, so the switch is read when that work runs, not at the call.
		m_settings.setProperty("isHasBannerAd", "false");
		idle();
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void bannerHeightFollowsTheScreenWidth() {
		// Heights are in pixels. 150 at xxhdpi is 50 dp at density 3. At mdpi, where dp and pixels
		// match, a 600dp-wide screen expects 75 and an 800dp-wide one 90. Each start() builds a
		// new activity under the new qualifiers.
		RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi");
		start();
		assertEquals(150, m_sdk.getBannerAdHeight());
		RuntimeEnvironment.setQualifiers("w600dp-h960dp-mdpi");
		start();
		assertEquals(75, m_sdk.getBannerAdHeight());
		RuntimeEnvironment.setQualifiers("w800dp-h1280dp-mdpi");
		start();
		assertEquals(90, m_sdk.getBannerAdHeight());
	}

	@Test
	public void screenAdShowsOnceTheCounterReachesTheTotalDrawnFromTheData() throws Exception {
		startLoaded();
		assertEquals("data-screen", m_sdk.getScreenAdID());
		// Equal min and max make the drawn total 3, so nothing may start on the first two pairs
		// and the ad must show on the third.
		m_sdk.m_data.screenAdShowTimesMin = 3;
		m_sdk.m_data.screenAdShowTimesMax = 3;
		for (int call = 1; call <= 3; call++) {
			// each start and end pair shows the screen ad at most once, at the start or at the end
			m_sdk.showScreenAdStart();
			idle();
			m_sdk.showScreenAdEnd();
			idle();
			if (call < 3)
				assertNull(started());
		}
		assertEquals("com.google.android.gms.ads.SHOW", started().getAction());
	}

	@Test
	public void screenAdEnabledOnlyByTheGameShowsAtTheGameTotal() throws Exception {
		startLoaded();
		m_sdk.m_data.screenAdEnabled = false;
		// With the data's switch off, the game's own switch and its max of 1 make the very first
		// call show, using the game's unit id.
		m_settings.setProperty("getScreenAdShowTimesMax", "1");
		m_sdk.showScreenAd();
		assertEquals("game-screen", started().getStringExtra("adUnitId"));
	}

	@Test
	public void customAdShowsTheSecondInterstitialEachTimeTheCounterReachesTheTotal() throws Exception {
		startLoaded();
		// Setting the total directly skips the draw from min and max.
		m_sdk.m_showScreenAdTimesTotal = 2;
		for (int call = 1; call <= 4; call++) {
			m_sdk.showCustomAd("pause");
			idle();
		}
		// shown at the second and the fourth call
		assertEquals("YOUR_ADMOB_AD_UNIT_ID_3", started().getStringExtra("adUnitId"));
		assertEquals("YOUR_ADMOB_AD_UNIT_ID_3", started().getStringExtra("adUnitId"));
		assertNull(started());
	}

	@Test
	public void theEndOfAVideoAdReachesTheGame() {
		start();
		// Checked right after start without waiting for the data, so readiness rests on the game's
		// settings.
		assertTrue(m_sdk.isVideoAdReady());
		m_sdk.playVideoAd();
		// The result reaches the game only once the main looper runs, so it is posted rather than
		// delivered inside playVideoAd.
		idle();
		assertEquals(asList("playVideoAdResultSuccess()"), m_received);
	}
}
