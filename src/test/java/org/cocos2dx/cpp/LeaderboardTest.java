/*
 * Checks that a score committed while signed out is dropped but starts sign-in, so the next commit
 * lands. It also checks that each board screen starts for a result with its own request code.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.Games;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class LeaderboardTest extends GameTest {
	@Test
	public void scoresWaitForSignInAndBoardsShowTheirScreens() {
		start();
		Games.Leaderboards.scores.clear();
		// Disconnecting the client is how the test signs the player out.
		m_sdk.m_gamesHelper.getApiClient().disconnect();
		m_sdk.commitToLeaderboard("level1", "120");
		idle();
		assertTrue(Games.Leaderboards.scores.isEmpty());
		assertTrue(m_sdk.m_gamesHelper.isSignedIn());
		m_sdk.commitToLeaderboard("level1", "120");
		idle();
		// The score string "120" arrives as the long 120 under the board id that the game side
		// gives for level1.
		assertEquals(Long.valueOf(120), Games.Leaderboards.scores.get("board-level1"));

		m_sdk.m_gamesHelper.getApiClient().disconnect();
		m_sdk.loginToLeaderboadrd();
		idle();
		assertTrue(m_sdk.m_gamesHelper.isSignedIn());

		m_sdk.showLeaderboadrd("ALL");
		m_sdk.showLeaderboadrd("level1");
		idle();
		ShadowActivity.IntentForResult board = shadowOf(m_activity).getNextStartedActivityForResult();
		// A named board opens with 10002 and carries its id; ALL opens the list of all boards with
		// 10001.
		assertEquals(10002, board.requestCode);
		assertEquals("board-level1", board.intent.getStringExtra("leaderboardId"));
		ShadowActivity.IntentForResult all = shadowOf(m_activity).getNextStartedActivityForResult();
		assertEquals(10001, all.requestCode);
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", all.intent.getAction());
	}
}
