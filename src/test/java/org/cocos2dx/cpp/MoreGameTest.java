/*
 * Checks the views the plug-in opens over the game: the promotion on entering that closes by
 * itself, the show-game view with its three ways to close, the exit prompt, and the rate and
 * download links. Most tests load the data first because these views show its promotions.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.cohesion.plugin_sdk_cohesion.R;

import org.junit.Test;

import java.time.Duration;

public class MoreGameTest extends GameTest {
	@Test
	public void thePromotionOnEnteringClosesItselfAfterThreeSeconds() throws Exception {
		startLoaded();
		m_sdk.enterGame();
		idle();
		assertTrue(m_sdk.isShowingMoreGame());
		// Moving the main looper's clock on by 3 s runs the delayed close without any real
		// waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertFalse(m_sdk.isShowingMoreGame());
	}

	@Test
	public void showGameClosesByItsButtonByBackAndByAClickOnThePictureThatOpensTheStorePage() throws Exception {
		startLoaded();
		m_sdk.showGame();
		m_activity.findViewById(R.id.show_btn_close).performClick();
		assertFalse(m_sdk.isShowingMoreGame());
		m_sdk.showGame();
		// Back goes through AppActivity.onBackPressed to the plug-in, which closes the open view.
		m_activity.onBackPressed();
		assertFalse(m_sdk.isShowingMoreGame());
		m_sdk.showGame();
		m_activity.findViewById(R.id.show_game_pic).performClick();
		idle();
		assertFalse(m_sdk.isShowingMoreGame());
		// The promotion's downloadUrl, a package name, is turned into its store page.
		assertEquals("market://details?id=com.example.puzzle", started().getDataString());
	}

	@Test
	public void exitGameAsksWithAPromotionAndExitsAtOnceWithout() throws Exception {
		startLoaded();
		m_sdk.exitGame();
		idle();
		m_activity.findViewById(R.id.exit_game_cancel).performClick();
		assertFalse(m_sdk.isShowingMoreGame());
		m_sdk.exitGame();
		idle();
		// Opening the prompt reports nothing; only Yes sends moreGameExitGameSuccess.
		assertTrue(m_received.isEmpty());
		m_activity.findViewById(R.id.exit_game_yes).performClick();
		assertEquals(asList("moreGameExitGameSuccess()"), m_received);
		m_received.clear();
		m_sdk.exitGame(); // closes the open view
		m_sdk.m_data.promotionCount = 0;
		// With no promotions counted, exitGame skips the prompt and reports success at once, with
		// no idle needed.
		m_sdk.exitGame();
		assertEquals(asList("moreGameExitGameSuccess()"), m_received);
	}

	@Test
	public void storeLinksFollowTheirSwitchesAndOpenOnThePlayStore() throws Exception {
		startLoaded();
		m_sdk.gotoRate();
		idle();
		// Nothing starts while the game's isHasRate is off.
		assertNull(started());
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
		store.activityInfo.applicationInfo = new ApplicationInfo();
		store.activityInfo.applicationInfo.packageName = store.activityInfo.packageName = "com.android.vending";
		// Makes the Play Store resolvable for market links, and the test expects the download
		// intent to be aimed at its package.
		shadowOf(m_activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=dummy")), store);
		m_settings.setProperty("isHasRate", "true");
		m_sdk.gotoRate();
		m_sdk.gotoDownLoad("com.example.racer");
		idle();
		Intent download = started();
		assertEquals("market://details?id=com.example.racer", download.getDataString());
		assertEquals("com.android.vending", download.getComponent().getPackageName());
		// Rate opens the running app's own package.
		assertEquals("market://details?id=com.cohesion.plugin_sdk_cohesion", started().getDataString());
	}
}
