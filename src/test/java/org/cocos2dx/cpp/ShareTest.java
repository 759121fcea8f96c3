/*
 * Feeds the share's result back through the activity's onActivityResult with 273, the code
 * FacebookShareUtils registers, so a cancel reports nothing and RESULT_OK reports one success.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class ShareTest extends GameTest {
	@Test
	public void aShareReachesTheGameOnlyWhenTheShareScreenSaysOk() {
		start();
		m_sdk.shareForThird();
		idle();
		ShadowActivity.IntentForResult share = shadowOf(m_activity).getNextStartedActivityForResult();
		assertEquals(273, share.requestCode);
		// The share text comes from the plug-in, not from the test.
		assertEquals("This is my favourite game.", share.intent.getStringExtra(Intent.EXTRA_TEXT));
		m_activity.onActivityResult(273, Activity.RESULT_CANCELED, null);
		assertTrue(m_received.isEmpty());
		m_activity.onActivityResult(273, Activity.RESULT_OK, null);
		assertEquals(asList("shareResultForThirdSuccess()"), m_received);
	}
}
