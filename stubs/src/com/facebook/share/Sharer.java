package com.facebook.share;

/** Stand-in for Facebook, a sign-in and social service that is not rebuilt: what a share gives back. */
public interface Sharer {
	/**
	 * Carries nothing here; Facebook's Sharer.Result gives the post id through getPostId().
	 */
	class Result {
	}
}
