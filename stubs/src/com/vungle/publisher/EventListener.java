package com.vungle.publisher;

/** Stand-in for Vungle, an ad service that is not rebuilt: told when a video ad starts and ends. */
public interface EventListener {
	void onAdStart();

	void onAdEnd(boolean isCompleted, boolean isClicked);
}
