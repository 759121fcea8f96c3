/*
 * Fetches the document and every picture on a new thread, then hands both to the UI thread in one
 * runnable. As a result, the public fields all change together and only on the UI thread, and
 * refreshSDK always sees a complete set. Building the object starts the load at once, and no other
 * call has to come first. A promotion whose picture fails still counts in promotionCount, but
 * getPromotion passes over it.
 */
package c.g;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.cohesion.plugin_sdk_cohesion.R;

import org.cocos2dx.cpp.CohesionPlugin;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;

/**
 * The online game data: one JSON document, whose keys are the names of the fields below, with "promotions"
 * ([{"picture": URL relative to the document, "downloadUrl": package}]) and "customParas" ({key: value}).
 * It loads off the UI thread from the URL in the game_data_url setting, with each promotion's picture, then takes
 * the values on the UI thread and calls the plug-in's refreshSDK. Until then, or when the load fails, every switch is off.
 */
public class GameData {
	private static final String TAG = "GameData";

	public boolean bannerAdEnabled = false;
	public String bannerAdId = "";
	public boolean screenAdEnabled = false;
	public String screenAdId = "";
	public int screenAdShowTimesMin = 0;
	public int screenAdShowTimesMax = 0;
	public boolean videoAdEnabled = false;
	public String videoAdId = "";
	public boolean downloadEnabled = false;
	public boolean rateEnabled = false;
	public boolean moreGameEnabled = false;
	public int promotionCount = 0;

	private Promotion[] m_promotions = {};
	/**
	 * Kept across calls and used modulo the array length, so the turn carries on from where the
	 * last call stopped.
	 */
	private int m_nextPromotion = 0;
	private JSONObject m_customParas = new JSONObject();

	public GameData(final Activity activity, final CohesionPlugin plugin) {
		final String url = activity.getString(R.string.game_data_url);
		new Thread(new Runnable() {
			public void run() {
				try {
					// A bad URL, a failed read or a document that is not a JSON object lands in
					// the outer catch. The promotions read so far are then dropped and refreshSDK
					// is not called.
					final JSONObject data = new JSONObject(new String(read(new URL(url)), "UTF-8"));
					JSONArray list = data.optJSONArray("promotions");
					final Promotion[] promotions = new Promotion[list == null ? 0 : list.length()];
					for (int i = 0; i < promotions.length; i++) {
						// An item that is not an object throws and fails the whole load, while a
						// bad picture only fails its own promotion.
						JSONObject item = list.getJSONObject(i);
						promotions[i] = new Promotion();
						promotions[i].downloadUrl = item.optString("downloadUrl");
						try {
							// The picture path is resolved against the document's own URL, the way
							// a relative link is, so a bare file name points beside the document.
							byte[] picture = read(new URL(new URL(url), item.optString("picture")));
							// decodeByteArray gives null for bytes that are not an image, which
							// leaves the promotion without a picture, just as a failed read does.
							promotions[i].bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
						} catch (Exception e) {
							Log.v(TAG, "picture not loaded:" + e);
						}
					}
					activity.runOnUiThread(new Runnable() {
						public void run() {
							take(data, promotions);
							plugin.refreshSDK();
						}
					});
				} catch (Exception e) {
					Log.v(TAG, "game data not loaded:" + e);
				}
			}
		}).start();
	}

	private static byte[] read(URL url) throws Exception {
		InputStream in = url.openStream();
		try {
			return in.readAllBytes();
		} finally {
			in.close();
		}
	}

	/**
	 * Each optX call gives false, "" or 0 for a missing key, so a document that leaves a feature
	 * out switches it off.
	 */
	private void take(JSONObject data, Promotion[] promotions) {
		bannerAdEnabled = data.optBoolean("bannerAdEnabled");
		bannerAdId = data.optString("bannerAdId");
		screenAdEnabled = data.optBoolean("screenAdEnabled");
		screenAdId = data.optString("screenAdId");
		screenAdShowTimesMin = data.optInt("screenAdShowTimesMin");
		screenAdShowTimesMax = data.optInt("screenAdShowTimesMax");
		videoAdEnabled = data.optBoolean("videoAdEnabled");
		videoAdId = data.optString("videoAdId");
		downloadEnabled = data.optBoolean("downloadEnabled");
		rateEnabled = data.optBoolean("rateEnabled");
		moreGameEnabled = data.optBoolean("moreGameEnabled");
		JSONObject customParas = data.optJSONObject("customParas");
		if (customParas != null)
			m_customParas = customParas;
		m_promotions = promotions;
		promotionCount = promotions.length;
	}

	/** The next promotion whose picture has loaded, taking them in turn, or null when none has. */
	public Promotion getPromotion() {
		// Tries at most one full round. With pictures at 0 and 2 of three promotions, calls give
		// 0, 2, 0. With no pictures it returns null, and an empty array skips the loop, so the
		// modulo never divides by zero.
		for (int i = 0; i < m_promotions.length; i++) {
			Promotion promotion = m_promotions[m_nextPromotion++ % m_promotions.length];
			if (promotion.bitmap != null)
				return promotion;
		}
		return null;
	}

	public String getCustomPara(String key) {
		return m_customParas.optString(key, "");
	}
}
