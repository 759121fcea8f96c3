/*
 * Calls the plug-in after super on the way up (create, start, resume) and before super on the way
 * down (pause, stop, destroy), so the plug-in always runs inside a live activity. Activity results
 * reach the plug-in after the activity's own handling.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The host's part, a plain stand-in for the game's cocos2d-x activity: it creates the plug-in, starts it and
 * forwards its lifecycle to it. The game's C++ side then calls the plug-in through CohesionPlugin.
 */
public class AppActivity extends Activity {
	CohesionPlugin m_plugin = new GameCohesionSDK();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_plugin.initSDK(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		m_plugin.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_plugin.onResume();
	}

	@Override
	protected void onPause() {
		m_plugin.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		m_plugin.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		m_plugin.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		m_plugin.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never finishes the activity by itself; the plug-in alone
		// decides what back does.
		m_plugin.onBackPressed();
	}
}
