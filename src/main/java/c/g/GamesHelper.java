/*
 * Treats a connected client as a signed-in player. onStart connects on every start, beginSignIn
 * connects only when not yet connected, and onDestroy disconnects.
 */
package c.g;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/** Signs the player in to Play Games, and holds the Games API client that the leaderboard calls go through. */
public class GamesHelper {
	private static final String TAG = "GamesHelper";

	private final GoogleApiClient m_client;

	public GamesHelper(Activity activity) {
		m_client = new GoogleApiClient(activity);
	}

	public void connect() {
		m_client.connect();
	}

	public void beginSignIn() {
		Log.v(TAG, "beginSignIn");
		// The check skips a second connect for a player who is already signed in.
		if (!isSignedIn())
			connect();
	}

	public boolean isSignedIn() {
		return m_client.isConnected();
	}

	public GoogleApiClient getApiClient() {
		return m_client;
	}

	/** Sign-in is the client's connect, with no screen of its own, so no result here is GamesHelper's to handle. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onStart() {
		connect();
	}

	public void onDestroy() {
		m_client.disconnect();
	}
}
