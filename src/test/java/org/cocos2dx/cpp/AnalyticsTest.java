/*
 * Expects the four analytics calls in call order with their arguments, while onEvent leaves no
 * entry in UMGameAgent.calls.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.umeng.analytics.game.UMGameAgent;

import org.junit.Test;

public class AnalyticsTest extends GameTest {
	@Test
	public void analyticsReachUmengInOrderWithTheirValues() {
		start();
		// Cleared after start so that the setup calls do not count.
		UMGameAgent.calls.clear();
		m_sdk.startLevelForAnalytics("3");
		m_sdk.finishLevelForAnalytics("3");
		m_sdk.payForAnalytics(6, 60, 1);
		m_sdk.buyForAnalytics("sword", 2, 30);
		m_sdk.onEvent("level_up");
		idle();
		assertEquals(asList("startLevel(3)", "finishLevel(3)", "pay(6, 60, 1)", "buy(sword, 2, 30)"), UMGameAgent.calls);
	}
}
