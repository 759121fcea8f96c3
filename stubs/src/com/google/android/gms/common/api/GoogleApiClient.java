package com.google.android.gms.common.api;

import android.content.Context;

/** Stand-in for Play Games, a sign-in service that is not rebuilt: connecting signs the device's player in. */
public class GoogleApiClient {
	private boolean m_connected = false;

	public GoogleApiClient(Context context) {
	}

	/**
	 * Connects at once here; Play services' connect() returns first and reports the connection
	 * later.
	 */
	public void connect() {
		m_connected = true;
	}

	public void disconnect() {
		m_connected = false;
	}

	public boolean isConnected() {
		return m_connected;
	}
}
