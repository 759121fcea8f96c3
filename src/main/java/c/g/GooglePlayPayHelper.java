/*
 * init must run before pay, because pay uses the billing object that init makes; onActivityResult
 * and dispose check for that object and do nothing before init. pay answers only through the
 * plug-in, never by a return value.
 */
package c.g;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.vending.billing.InAppBilling;

import org.cocos2dx.cpp.CohesionPlugin;

/**
 * Pays through the Play Store's in-app billing. A bought item is consumed, so that it can be bought again, then
 * reported through the plug-in's payResultSuccess; a failed or cancelled purchase through its payResultError.
 */
public class GooglePlayPayHelper {
	private static final String TAG = "GooglePlayPayHelper";

	private final Activity m_activity;
	private final CohesionPlugin m_plugin;
	private InAppBilling m_billing = null;

	public GooglePlayPayHelper(Activity activity, CohesionPlugin plugin) {
		m_activity = activity;
		m_plugin = plugin;
	}

	public void init(String payKey) {
		m_billing = new InAppBilling(m_activity, payKey);
	}

	public void pay(final String payid) {
		Log.v(TAG, "pay:" + payid);
		// Success is reported with the payid of this call, not the sku the store hands back, so
		// the game hears the id it asked for.
		m_billing.purchase(payid, new InAppBilling.Listener() {
			public void onPurchased(String sku) {
				// Consuming comes before success is reported. A consume that fails is reported as
				// an error carrying the sku, even though the purchase itself went through.
				if (m_billing.consume(sku))
					m_plugin.payResultSuccess(payid);
				else
					m_plugin.payResultError("not consumed: " + sku);
			}

			public void onFailed(String reason) {
				m_plugin.payResultError(reason);
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (m_billing != null)
			m_billing.handleActivityResult(requestCode, resultCode, data);
	}

	public void dispose() {
		if (m_billing != null)
			m_billing.dispose();
	}
}
