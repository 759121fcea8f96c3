/*
 * Nothing is reported to Umeng, unlike its agent, which sends these game events to Umeng's
 * analytics service.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Umeng's game analytics, which no registry serves: each call is logged and recorded in calls as
 * "name(values)"; the sessions (onPause, onResume) go on to the served MobclickAgent.
 */
public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static final List<String> calls = new ArrayList<String>();

	private static void record(String call) {
		Log.v(TAG, call);
		calls.add(call);
	}

	public static void setDebugMode(boolean debug) {
		record("setDebugMode(" + debug + ")");
	}

	public static void init(Context context) {
		record("init(" + context.getPackageName() + ")");
	}

	public static void onPause(Context context) {
		record("onPause()");
		MobclickAgent.onPause(context);
	}

	public static void onResume(Context context) {
		record("onResume()");
		MobclickAgent.onResume(context);
	}

	public static void pay(int money, int coin, int source) {
		record("pay(" + money + ", " + coin + ", " + source + ")");
	}

	public static void buy(String item, int number, int price) {
		record("buy(" + item + ", " + number + ", " + price + ")");
	}

	public static void use(String item, int number, int price) {
		record("use(" + item + ", " + number + ", " + price + ")");
	}

	public static void bonus(int coin, int trigger) {
		record("bonus(" + coin + ", " + trigger + ")");
	}

	public static void startLevel(String level) {
		record("startLevel(" + level + ")");
	}

	public static void finishLevel(String level) {
		record("finishLevel(" + level + ")");
	}

	public static void failLevel(String level) {
		record("failLevel(" + level + ")");
	}
}
