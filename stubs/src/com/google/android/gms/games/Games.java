/*
 * Keeps only a leaderboard's last submitted score, even a lower one, unlike Play Games, which
 * keeps the best.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play Games, a sign-in service that is not rebuilt: its leaderboards keep each submitted score under
 * its leaderboard id, and give the Intents of their screens (actions SHOW_LEADERBOARDS and SHOW_LEADERBOARD).
 */
public class Games {
	public static final Leaderboards Leaderboards = new Leaderboards();

	public static class Leaderboards {
		public final Map<String, Long> scores = new HashMap<String, Long>();

		public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			if (client.isConnected())
				scores.put(leaderboardId, score);
		}

		public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
		}

		public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
		}
	}
}
