package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;

/**
 * Stand-in for Facebook, a sign-in and social service that is not rebuilt: show() starts the share screen
 * (ACTION_SEND with the text and the link) for its result; RESULT_OK is a share, any other result a cancel.
 */
public class ShareDialog {
	private final Activity m_activity;
	private int m_requestCode = 0;

	public ShareDialog(Activity activity) {
		m_activity = activity;
	}

	public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback, int requestCode) {
		m_requestCode = requestCode;
		callbackManager.registerCallback(requestCode, new CallbackManager.Callback() {
			public void onActivityResult(int resultCode, Intent data) {
				// Only success or cancel here; Facebook's dialog also reports failures through
				// onError.
				if (resultCode == Activity.RESULT_OK)
					callback.onSuccess(new Sharer.Result());
				else
					callback.onCancel();
			}
		});
	}

	public void show(String link, String text) {
		m_activity.startActivityForResult(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).putExtra("link", link), m_requestCode);
	}
}
