/*
 * Follows pay through to the game's results: a cancel while billing is not set to pay, then two
 * successes in a row. The second success is only possible because the first item was consumed.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.InAppBilling;

import org.junit.Test;

public class PayTest extends GameTest {
	@Test
	public void payIsCancelledUnlessTheStoreIsSetToPayAndABoughtItemCanBeBoughtAgain() {
		start();
		m_sdk.pay("coins100");
		idle();
		InAppBilling.payForTest(true);
		m_sdk.pay("coins100");
		idle();
		m_sdk.pay("coins100");
		idle();
		assertEquals(asList("payResultError(purchase cancelled: coins100)", "payResultSuccess(coins100)", "payResultSuccess(coins100)"), m_received);
	}

	@Test
	public void anEmptyPayKeyMakesNoPayHelper() {
		m_settings.setProperty("getPayKey", "");
		start();
		m_sdk.pay("coins100");
		idle();
		// Without a helper, pay gives the game no answer at all, not even an error.
		assertTrue(m_received.isEmpty());
	}
}
