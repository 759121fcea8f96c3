package com.facebook;

/** Stand-in for Facebook, a sign-in and social service that is not rebuilt: told how a dialog ended. */
public interface FacebookCallback<RESULT> {
	void onSuccess(RESULT result);

	void onCancel();

	void onError(FacebookException error);
}
