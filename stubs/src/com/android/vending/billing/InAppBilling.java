package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Play Store's in-app billing, a billing service that is not rebuilt. It answers unpaid: every
 * purchase is cancelled, unless a test's own call to payForTest(true) lets purchases go through. A bought item is
 * owned, and can't be bought again, until it is consumed. Answers come on the main thread.
 */
public class InAppBilling {
	public interface Listener {
		void onPurchased(String sku);

		void onFailed(String reason);
	}

	private static boolean s_pays = false;

	public static void payForTest(boolean pays) {
		s_pays = pays;
	}

	private final Handler m_handler = new Handler(Looper.getMainLooper());
	private final Set<String> m_owned = new HashSet<String>();
	private boolean m_connected = true;

	public InAppBilling(Context context, String publicKey) {
	}

	public void purchase(final String sku, final Listener listener) {
		m_handler.post(new Runnable() {
			public void run() {
				if (!m_connected)
					listener.onFailed("billing disposed");
				else if (m_owned.contains(sku))
					listener.onFailed("item already owned: " + sku);
				else if (!s_pays)
					listener.onFailed("purchase cancelled: " + sku);
				else {
					m_owned.add(sku);
					listener.onPurchased(sku);
				}
			}
		});
	}

	public boolean consume(String sku) {
		return m_owned.remove(sku);
	}

	/** The store's purchases answer through the Listener, with no screen of their own: no result is the store's. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		m_connected = false;
	}
}
