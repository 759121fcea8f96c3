package com.facebook;

/** Stand-in for Facebook, a sign-in and social service that is not rebuilt: a failure it reports. */
public class FacebookException extends RuntimeException {
}
