package c.g;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;

/** Shares the game's store page on Facebook; the share dialog's result comes back with REQUEST_CODE to the callback. */
public class FacebookShareUtils {
	public static final int REQUEST_CODE = 273;

	private final Activity m_activity;
	private final ShareDialog m_shareDialog;

	public FacebookShareUtils(Activity activity, CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
		m_activity = activity;
		m_shareDialog = new ShareDialog(activity);
		m_shareDialog.registerCallback(callbackManager, callback, REQUEST_CODE);
	}

	public void share(String text) {
		// The text is shown with the link; the result comes back only through the callback
		// registered above.
		m_shareDialog.show("market://details?id=" + m_activity.getPackageName(), text);
	}
}
