/*
 * Connects the game side, reached through AppCallbackNative, to Android SDKs for AdMob banners and
 * interstitials, Vungle video, Google Play billing, Play Games leaderboards, Facebook sharing and
 * Umeng analytics, through the CohesionPlugin calls. initSDK must run first: it stores the
 * activity, builds GameData, then creates each helper only when its feature is switched on, either
 * by a GameData flag or by an AppCallbackNative query. Calls that touch views or SDKs are posted
 * to the UI thread with runOnUiThread, and results go back through AppCallbackNative methods such
 * as payResultSuccess. Both interstitials share one counter, so they appear only every few
 * requests. Promotions are inflated into a full-screen FrameLayout overlay and closed by clearing
 * it.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import c.g.FacebookShareUtils;
import c.g.GameData;
import c.g.GamesHelper;
import c.g.GooglePlayPayHelper;
import c.g.Promotion;

import com.cohesion.plugin_sdk_cohesion.R;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.Sharer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.util.Iterator;
import java.util.Random;

public class GameCohesionSDK implements CohesionPlugin {
	private static final String TAG = "GameCohesionSDK";
	
	private static FrameLayout m_NativeLayout = null;

	/**
	 * Both are set in initSDK, and most methods dereference them, so initSDK must have run before
	 * any other call.
	 */
	Activity m_activity = null;
	/**
	 * Remote switches and IDs: when a GameData flag is on, its value wins over the
	 * AppCallbackNative setting in the getters and checks below.
	 */
	GameData m_data = null;

	private GooglePlayPayHelper m_IAPGooglePlay = null;
	private FrameLayout m_bannerLayout = null;
	AdView m_adView = null;
	/**
	 * Created once in initBannerAd; until then setBannerAdVisiable sends nothing. Message what 1
	 * shows the banner and any other value hides it.
	 */
	private Handler m_adViewHandler = null;
	InterstitialAd m_interstitialAd = null;
	InterstitialAd m_interstitialAd2 = null;
	/**
	 * Set by showScreenAdStart when it defers the ad, and cleared by showScreenAdEnd, so a
	 * deferred ad is shown at most once.
	 */
	private boolean m_interstitialAd_show_end = false;
	VunglePub m_vunglePub = null;
	GamesHelper m_gamesHelper = null;
	FacebookShareUtils m_faceBookShareUtils = null;
	private CallbackManager m_callbackManager = null;
	/**
	 * Overlay that holds the promotion dialogs; it counts as showing while it has children, and
	 * removing all views closes it.
	 */
	FrameLayout m_moregameLayout = null;

	/**
	 * Requests since the last interstitial show, shared by showScreenAd and showCustomAd; a value
	 * of 0 makes the next showScreenAd draw a new total.
	 */
	int m_showScreenAdTimes = 0;
	/**
	 * Requests needed before an interstitial is shown, redrawn from the min/max range at the start
	 * of each cycle.
	 */
	int m_showScreenAdTimesTotal = 1;
	
	/**
	 * Request codes for the leaderboard screens; their results come back through onActivityResult,
	 * which forwards them to m_gamesHelper.
	 */
	private static final int REQUEST_LEADERBOARDS = 10001; // 0x2711
	private static final int REQUEST_LEADERBOARD = 10002; // 0x2712
	
	private boolean m_show_native = false;
	
	//screen_ad admob

	static String[] m_AD_ID = {"YOUR_ADMOB_AD_UNIT_ID_1","YOUR_ADMOB_AD_UNIT_ID_2",};

	static int mId = 0;

	/**
	 * Only a successful share is reported to the game, through shareResultForThirdSuccess; cancel
	 * and error produce no callback.
	 */
	private FacebookCallback<Sharer.Result> facebookCallback = new FacebookCallback<Sharer.Result>() {
		public void onCancel() {

		}

		public void onError(FacebookException error) {

		}

		public void onSuccess(Sharer.Result result) {
			shareResultForThirdSuccess();
		}
	};
	/**
	 * Clearing m_moregameLayout closes whichever promotion dialog is open and makes
	 * isShowingMoreGame false.
	 */
	private View.OnClickListener onCloseButtonClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			if(m_moregameLayout != null){
				m_moregameLayout.removeAllViews();
			}
		}
	};

	/**
	 * Tells the game side that the exit was confirmed; the overlay itself is not cleared here.
	 */
	private View.OnClickListener onExitButtonClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			AppCallbackNative.moreGameExitGameSuccess();
		}
	};

	/**
	 * Reads back the tag set in initShowGameImage and uses it as the id in a market details URI,
	 * then closes the overlay.
	 */
	private View.OnClickListener onPicClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			String downloadUrl = (String) view.getTag();
			Log.v(TAG, "onPicClickListener:downloadUrl->" + downloadUrl);
			viewApkInMarket(downloadUrl);
			if(m_moregameLayout != null){
				m_moregameLayout.removeAllViews();
			}
		}
	};

	/**
	 * Resolves the market search URI to installed activities and returns the first one whose
	 * package name contains "android". If none matches, it returns null and the caller leaves the
	 * intent unbound.
	 */
	final ComponentName getGooglePlay() {
		Intent localIntent = new Intent("android.intent.action.VIEW",
				Uri.parse("market://search?q=dummy"));
		ComponentName localComponentName = null;
		Iterator localIterator = m_activity.getPackageManager()
				.queryIntentActivities(localIntent, 0).iterator();
		while (localIterator.hasNext()) {
			ResolveInfo localResolveInfo = (ResolveInfo) localIterator.next();
			ActivityInfo localActivityInfo = localResolveInfo.activityInfo;
			String str = localActivityInfo.applicationInfo.packageName;
			Log.v(TAG, "getGooglePlay packageName:" +str);
			if (str.contains("android")){
				localComponentName = new ComponentName(str, localActivityInfo.name);
				Log.v(TAG, "getGooglePlay playStoreComponentName:" +localComponentName.toString());
				return localComponentName;
			}
		}
		return localComponentName;
	}

	/**
	 * Full width, wrapped height, centred at the bottom or the top as
	 * AppCallbackNative.isBannerAdAtBottom says. Each call returns a new object, so the container
	 * and the AdView get separate params.
	 */
	private FrameLayout.LayoutParams getLayoutParam() {
		FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		if (AppCallbackNative.isBannerAdAtBottom())
			localLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		else
			localLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		return localLayoutParams;
	}

	final void initCloseImage(View view, int id) {
		view.findViewById(id).setOnClickListener(onCloseButtonClickListener);
	}

	final void initExitGameImage(View view, int id) {
		view.findViewById(id).setOnClickListener(onExitButtonClickListener);
	}

	/**
	 * m_gamesHelper stays null unless leaderboards are enabled, and every later leaderboard call
	 * checks for that null.
	 */
	private void initLeaderboard() {
		if (isCanUseLeaderboard()) {
			m_gamesHelper = new GamesHelper(m_activity);
			m_gamesHelper.connect();
		}
	}

	/**
	 * Created at most once. refreshSDK calls this again, and the null check keeps a second overlay
	 * from being stacked on the content view.
	 */
	final void initMoreGame() {
		if ((isUseForMoreGame()) && (this.m_moregameLayout == null)) {
			FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			localLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			this.m_moregameLayout = new FrameLayout(this.m_activity);
			this.m_moregameLayout.setLayoutParams(localLayoutParams);
			this.m_activity.addContentView(this.m_moregameLayout,
					localLayoutParams);
		}
	}

	/**
	 * Synchronized and guarded by the null check, so a repeat call does not build a second billing
	 * helper. An empty key leaves billing off, and pay then does nothing.
	 */
	private synchronized void initPay() {
		if (isCanPay()) {
			String str = getPayKey();
			Log.v(TAG, "initPay:pay_key->" + str);
			if (this.m_IAPGooglePlay == null && !str.isEmpty()) {
				this.m_IAPGooglePlay = new GooglePlayPayHelper(m_activity, this);
				this.m_IAPGooglePlay.init(str);
			}
		}
	}

	/**
	 * Both interstitials are built once, and only when a non-empty screen ad ID is found. Each
	 * listener requests a new ad after close so that the next show finds one loaded. The second
	 * interstitial is the one showCustomAd uses.
	 */
	final void initScreenAd() {
		if (isHaveScreenAd()) {
				String adID = getScreenAdID();
				Log.v(TAG, "initScreenAd:adID->" + adID);
				if (this.m_interstitialAd == null && !adID.isEmpty()) {
					this.m_interstitialAd = new InterstitialAd(this.m_activity);
					this.m_interstitialAd.setAdUnitId(adID);
					AdRequest adRequest = new AdRequest.Builder().build();
					this.m_interstitialAd.loadAd(adRequest);
					this.m_interstitialAd.setAdListener(new AdListener() {
						public void onAdClosed() {
							AdRequest adRequest = new AdRequest.Builder().build();
							m_interstitialAd.loadAd(adRequest);
						}
					});

					m_interstitialAd2 = new InterstitialAd(m_activity);
					m_interstitialAd2.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID_3");
					AdRequest adRequest2 = new AdRequest.Builder().build();
					m_interstitialAd2.loadAd(adRequest2);

					m_interstitialAd2.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							AdRequest adRequest2 = new AdRequest.Builder().build();
							m_interstitialAd2.loadAd(adRequest2);
						}
					});
				}
		}
	}

	/**
	 * The Facebook SDK is initialised before the CallbackManager and the share helper are made;
	 * onActivityResult later feeds share results to this CallbackManager.
	 */
	private void initShare() {
		if (isCanUseThird()) {
			FacebookSdk.sdkInitialize(m_activity.getApplicationContext());
			AppEventsLogger.activateApp(m_activity.getApplication());
			m_callbackManager = CallbackManager.Factory.create();
			m_faceBookShareUtils = new FacebookShareUtils(m_activity,
					m_callbackManager, facebookCallback);
		}
	}

	/**
	 * The image's tag carries the promotion's downloadUrl for onPicClickListener to read on click.
	 */
	final void initShowGameImage(View view, int id,
			Promotion promotion) {
		ImageView imageView = view.findViewById(id);
		imageView.setImageBitmap(promotion.bitmap);
		imageView.setTag(promotion.downloadUrl);
		imageView.setOnClickListener(onPicClickListener);
	}

	/**
	 * VunglePub comes from getInstance. onAdEnd reports success to the game for every ending,
	 * whether or not the video was completed or clicked.
	 */
	final void initVideoAd() {
		if (isCanPlayVideoAd()) {
			String str = getVideoAdID();
			Log.v(TAG, "initVideoAd->" + str);
			if (this.m_vunglePub == null && !str.isEmpty()) {
				this.m_vunglePub = VunglePub.getInstance();
				this.m_vunglePub.init(this.m_activity, str);
				this.m_vunglePub
						.setEventListeners(new EventListener() {
							public void onAdEnd(boolean isCompleted,
									boolean isClicked) {
								playVideoAdResultSuccess();
							}

							public void onAdPlayableChanged(
									boolean isAdPlayable) {
							}

							public void onAdStart() {
							}

							public void onAdUnavailable(String reason) {
							}

							public void onVideoView(boolean isCompletedView,
									int watchedMillis, int videoDurationMillis) {
							}

						});
			}
		}
	}

	/**
	 * Goes through m_adViewHandler instead of touching m_adView, so the visibility change runs on
	 * the handler's thread.
	 */
	final void setBannerAdVisiable(boolean visible) {
		if (isHaveBannerAd()) {
			if (this.m_adViewHandler != null) {
				this.m_adViewHandler.sendEmptyMessage(visible ? 1 : 0);
			}
		}
	}

	final void showScreenAd() {
		if (isHaveScreenAd()) {
				if (this.m_interstitialAd != null) {

					// When the counter is back at 0, a new total is drawn uniformly in [min, max].
					// Example: min 2 and max 4 give nextInt(3), which is 0 to 2, plus 2, so 2 to 4
					// requests. nextInt throws if max is below min.
					if (0 == m_showScreenAdTimes) {
						int showScreenAdRandTimesMin = 0;
						int showScreenAdRandTimesMax = 0;
						if (m_data.screenAdEnabled) {
							showScreenAdRandTimesMin = m_data.screenAdShowTimesMin;
							showScreenAdRandTimesMax = m_data.screenAdShowTimesMax;
						} else {
							showScreenAdRandTimesMin = AppCallbackNative
									.getScreenAdShowTimesMin();
							showScreenAdRandTimesMax = AppCallbackNative
									.getScreenAdShowTimesMax();
						}
						this.m_showScreenAdTimesTotal = (new Random()
								.nextInt((1 + showScreenAdRandTimesMax)
										- showScreenAdRandTimesMin) + showScreenAdRandTimesMin);
						Log.v(TAG, "ShowScreenAdRandTimesMin->" + showScreenAdRandTimesMin);
						Log.v(TAG, "ShowScreenAdRandTimesMax->" + showScreenAdRandTimesMax);
						Log.v(TAG, "m_showScreenAdTimesTotal->" + this.m_showScreenAdTimesTotal);
					}
					// The counter rises even when no ad is loaded. In that case the ad is only
					// requested again, so the first call that finds an ad loaded and the total
					// reached shows it.
					this.m_showScreenAdTimes = (1 + this.m_showScreenAdTimes);
					
					if (this.m_interstitialAd.isLoaded()) {
						if (isHaveScreenAd()) {
							// Example with a total of 3: calls 1 and 2 pass, call 3 shows the ad
							// and resets the counter, and call 4 draws a fresh total.
							if (this.m_showScreenAdTimes >= this.m_showScreenAdTimesTotal) {
								m_showScreenAdTimes = 0;
								this.m_interstitialAd.show();
							}
						}
					} else {
						AdRequest adRequest2 = new AdRequest.Builder().build();
						this.m_interstitialAd.loadAd(adRequest2);
					}
				}
		}
	}

	/**
	 * Posted to the UI thread because it starts an activity. The intent is bound to the market app
	 * from getGooglePlay when one is found.
	 */
	final void viewApkInMarket(final String paramString) {
		this.m_activity.runOnUiThread(new Runnable() {
			public void run() {
				String str = "market://details?id=" + paramString;
				Intent localIntent = new Intent("android.intent.action.VIEW",
						Uri.parse(str));
				ComponentName localComponentName = getGooglePlay();
				if (localComponentName != null)
					localIntent.setComponent(localComponentName);
				m_activity.startActivity(localIntent);
			}
		});
	}

	/**
	 * Each analytics call is posted to the UI thread before it reaches UMGameAgent; the methods
	 * below follow the same pattern.
	 */
	@Override
	public void bonusForAnalytics(final int coin, final int trigger) {
		m_activity.runOnUiThread( new Runnable() {
			
			@Override
			public void run() {
				UMGameAgent.bonus( coin, trigger );
			}
		} );
	}

	@Override
	public void buyForAnalytics(final String item, final int number, final int price) {
			
		m_activity.runOnUiThread( new Runnable() {
				
			@Override
			public void run() {
				UMGameAgent.buy( item, number, price );
					
			}
		} );
			
	}

	/**
	 * The type is mapped to a leaderboard ID by AppCallbackNative.getLeaderboardPara. If the
	 * player is not signed in, sign-in starts instead, and this score is neither submitted nor
	 * kept.
	 */
	@Override
	public void commitToLeaderboard(final String type, final String score) {
		Log.v(TAG, "commitToLeaderboard type:" + type + " data:" + score);

		m_activity.runOnUiThread(new Runnable() {
			public void run() {
				if (isCanUseLeaderboard()) {
					if (null != m_gamesHelper) {
						if (m_gamesHelper.isSignedIn()) {
							String leaderboard = AppCallbackNative.getLeaderboardPara(type);
							Log.v(TAG, "commitToLeaderboard leaderboard type:" + leaderboard);
							// score must be a decimal long, otherwise Long.parseLong throws
							// NumberFormatException.
							Games.Leaderboards.submitScore(m_gamesHelper.getApiClient(), leaderboard, Long.parseLong(score));
						} else {
							m_gamesHelper.beginSignIn();
						}
					}
				}
			}
		});
	}
	/**
	 * Runs as the last step of initSDK, after initMoreGame has made the overlay. With more-game
	 * off, m_moregameLayout stays null and nothing is shown.
	 */
	@Override
	public void enterGame() {
		m_activity.runOnUiThread(new Runnable() {
			public void run() {
				if (m_moregameLayout != null) {
					if (m_data.promotionCount > 0) {
						Promotion p = m_data.getPromotion();
						if (p != null) {
							// inflate with a root attaches the layout to m_moregameLayout and
							// returns that root, so findViewById below searches the whole overlay.
							View view = LayoutInflater.from(m_activity).inflate(
									R.layout.entergame, m_moregameLayout);

							initCloseImage(view, R.id.show_btn_close);
							initShowGameImage(view, R.id.enter_game_pic, p);
							// The promotion shown on entering the game closes itself after 3 seconds
							Handler handler = new Handler();
							handler.postDelayed(
									new Runnable() {
										public void run() {
											if (m_moregameLayout != null) {
												m_moregameLayout.removeAllViews();
											}
										}
									}, 3000);
						}

					}
				}
			}
		});
	}
	/**
	 * If a promotion is open, the exit request only closes it. Otherwise an exit dialog with a
	 * promotion is shown when one is available, and in every other case the game is told at once
	 * that it may exit.
	 */
	@Override
	public void exitGame() {
		Log.v(TAG, "exitGame");
		if (isShowingMoreGame()) {
			Log.v(TAG, "exitGame:isShowingMoreGame true");
			m_activity.runOnUiThread(new Runnable() {
				public void run() {
					m_moregameLayout.removeAllViews();
				}
			});

		} else {
			if(m_moregameLayout != null){
				if(m_data.promotionCount > 0){
					Log.v(TAG, "exitGame:ShowMoreGame");
					final Promotion p = m_data.getPromotion();
					if (p != null) {
						m_activity.runOnUiThread(new Runnable() {
							public void run() {
								View view = LayoutInflater.from(m_activity)
										.inflate(R.layout.exitgame, m_moregameLayout);

								initExitGameImage(view, R.id.exit_game_yes);
								initCloseImage(view, R.id.exit_game_cancel);
								initShowGameImage(view, R.id.show_game_pic, p);
							}
						});

					}else{
						Log.v(TAG, "exitGame:moreGameExitGameSuccess");
						AppCallbackNative.moreGameExitGameSuccess();
					}
				}
				else{
					Log.v(TAG, "exitGame:moreGameExitGameSuccess");
					AppCallbackNative.moreGameExitGameSuccess();
				}
			}
			else{
				Log.v(TAG, "exitGame:moreGameExitGameSuccess");
				AppCallbackNative.moreGameExitGameSuccess();
			}
			

		}
	}

	@Override
	public void failLevelForAnalytics(final String level) {
		m_activity.runOnUiThread( new Runnable() {
			public void run() {
				UMGameAgent.failLevel( level );
			}
		} );
	}

	@Override
	public void finishLevelForAnalytics(final String level) {
		m_activity.runOnUiThread( new Runnable() {
			public void run() {
				UMGameAgent.finishLevel( level );
			}
		} );
	}

	/**
	 * Chooses a standard banner height from the screen width in dp, then converts it back to
	 * pixels. Example: 1080 px at density 3.0 is 360 dp, so 50 dp gives 150 px. A width of 800 dp
	 * gets 90 dp, and widths under 320 dp also get 50 dp.
	 */
	@Override
	public int getBannerAdHeight() {
		DisplayMetrics localDisplayMetrics = this.m_activity.getResources()
				.getDisplayMetrics();
	
		int adHeight = 0;
		int deviceWidth = (int) (localDisplayMetrics.widthPixels / localDisplayMetrics.density);
		if ((deviceWidth >= 320) && (deviceWidth < 468))
			adHeight = (int) (50.0F * localDisplayMetrics.density);
		else if ((deviceWidth >= 468) && (deviceWidth < 728))
			adHeight = (int) (75.0F * localDisplayMetrics.density);
		else if (deviceWidth >= 728)
			adHeight = (int) (90.0F * localDisplayMetrics.density);
		else
			adHeight = (int) (50.0F * localDisplayMetrics.density);
		Log.v(TAG, "getBannerHeight:" + adHeight);
		return adHeight;
	}

	/**
	 * Returns the GameData ID when the remote switch is on, else the native ID if one exists, else
	 * an empty string. The init methods treat an empty string as no ad; the screen and video
	 * getters below work the same way.
	 */
	@Override
	public String getBannerAdID() {
		String bannerAdID = "";
		if (m_data.bannerAdEnabled) {
			bannerAdID = m_data.bannerAdId;
		} else {
			if (AppCallbackNative.isHasBannerAd()) {
				bannerAdID = AppCallbackNative.getBannerAdID();
			}
		}
		return bannerAdID;
	}

	/**
	 * Returns an empty string when GameData has not been built yet.
	 */
	@Override
	public String getCustomPara(String key) {
		String customPara = "";
		if (null != m_data) {
			customPara = m_data.getCustomPara(key);
			
		}
		return customPara;
	}

	@Override
	public String getPayKey() {
		return AppCallbackNative.getPayKey();
	}

	@Override
	public String getPluginVersion() {
		return "1.0.0";
	}

	@Override
	public String getScreenAdID() {
		String screenAdID = "";
		if (m_data.screenAdEnabled) {
			screenAdID = m_data.screenAdId;
		} else {
			if (AppCallbackNative.isHasScreenAd()) {
				screenAdID = AppCallbackNative.getScreenAdID();
			}
		}
		return screenAdID;
	}

	@Override
	public String getVideoAdID() {
		String videoAdID = "";
		if (m_data.videoAdEnabled) {
			videoAdID = m_data.videoAdId;
		} else {
			if (AppCallbackNative.isHasVideoAd()) {
				videoAdID = AppCallbackNative.getVideoAdID();
			}
		}
		return videoAdID;
	}

	@Override
	public void gotoDownLoad(final String packageName) {
		if (isCanDownLoad()) {
			viewApkInMarket(packageName);
		}
	}

	@Override
	public void gotoRate() {
		if (isCanRate()) {
			viewApkInMarket(m_activity.getPackageName());
		}
	}

	/**
	 * Acts only once both the banner container and the AdView exist; showBannerAd uses the same
	 * guard.
	 */
	@Override
	public void hideBannerAd() {
		if (m_bannerLayout != null && m_adView != null) {
			m_activity.runOnUiThread(new Runnable() {
				public void run() {
					setBannerAdVisiable(false);
				}
			});
		}
	}

	@Override
	public void hideCustomAd(String name) {
		if(m_NativeLayout == null){
		}
	}
	
	public void initAnalytics() {
		UMGameAgent.setDebugMode(true);
		UMGameAgent.init( m_activity );
	}
	
	/**
	 * Runs only while m_bannerLayout is null. The container is added to the content view before
	 * the ad ID is looked up, and an AdView is created only for a non-empty ID.
	 */
	public synchronized void initBannerAd() {
		if (isHaveBannerAd()) {
			if (m_bannerLayout == null) {
				m_bannerLayout = new FrameLayout(m_activity);
				m_bannerLayout.setLayoutParams(getLayoutParam());
				m_activity.addContentView(m_bannerLayout, getLayoutParam());
				
				String ad_id = getBannerAdID();
				Log.v(TAG, "initBannerAd:ad_id->" + ad_id);
				if (m_adView == null && !ad_id.isEmpty()) {
					m_adView = new AdView(m_activity);
					m_adView.setAdUnitId(ad_id);
					m_adView.setAdSize(AdSize.BANNER);
					m_adView.setLayoutParams(getLayoutParam());
					m_bannerLayout.addView(m_adView);
					AdRequest adRequest = new AdRequest.Builder().build();
					m_adView.loadAd(adRequest);
				}
				if (m_adViewHandler == null) {
					// Bound to the looper of the thread that first runs initBannerAd. The banner
					// is forced hidden again if banner ads have been switched off since then.
					m_adViewHandler = new Handler() {
						public void handleMessage(Message msg) {
							if (m_adView != null) {
		
								m_adView.setVisibility((msg.what == 1) ? View.VISIBLE : View.GONE);
								if (!isHaveBannerAd()) {
									m_adView.setVisibility(View.GONE);
								}
		
							}
						}
					};
				}
			}
		}
	}
	
	@Override
	public void initCustomAd() {
		if(m_NativeLayout == null){
		}
	}
	
	public synchronized void initNativeAD() {
		
		if (m_NativeLayout == null) {
		}
	}

	/**
	 * m_data has to exist before any enabled check runs, and enterGame comes last so the more-game
	 * overlay is ready.
	 */
	@Override
	public void initSDK(Activity activity) {
		Log.v(TAG, "initSDK");
		m_activity = activity;
		m_data = new GameData(m_activity, this);
		
		initPay();
		initBannerAd();
		initNativeAD();
		initScreenAd();
		initVideoAd();
		initCustomAd();
		initAnalytics();
		initMoreGame();
		initShare();
		initLeaderboard();
		enterGame();
	}

	@Override
	public boolean isCanAnalytics() {
		return true;
	}

	/**
	 * These checks are true when either GameData or AppCallbackNative enables the feature.
	 */
	@Override
	public boolean isCanDownLoad() {
		return m_data.downloadEnabled || AppCallbackNative.isHasDownLoad();
	}

	@Override
	public boolean isCanPay() {
		return AppCallbackNative.isHasPay();
	}

	@Override
	public boolean isCanPlayVideoAd() {
		return m_data.videoAdEnabled || AppCallbackNative.isHasVideoAd();
	}

	@Override
	public boolean isCanRate() {
		return m_data.rateEnabled || AppCallbackNative.isHasRate();
	}

	@Override
	public boolean isCanUseLeaderboard() {
		return AppCallbackNative.isHasLeaderboard();
	}

	@Override
	public boolean isCanUseThird() {
		return AppCallbackNative.isHasUseThird();
	}

	@Override
	public boolean isHaveBannerAd() {
		return m_data.bannerAdEnabled || AppCallbackNative.isHasBannerAd();
	}

	@Override
	public boolean isHaveCustomAd(String name) {
			return true;
	}

	@Override
	public boolean isHaveScreenAd() {
		return m_data.screenAdEnabled || AppCallbackNative.isHasScreenAd();
	}

	@Override
	public boolean isLoginForThird() {
		return false;
	}

	@Override
	public boolean isShowingMoreGame() {
		// The overlay counts as showing only while it has children; the close, exit and back
		// handlers clear them.
		return isUseForMoreGame() && m_moregameLayout != null
				&& m_moregameLayout.getChildCount() > 0;
	}

	@Override
	public boolean isUseForMoreGame() {
		return m_data.moreGameEnabled;
	}

	@Override
	public boolean isVideoAdReady() {
		// isAdPlayable is asked of VunglePub only after the null check.
		return isCanPlayVideoAd() && m_vunglePub != null && m_vunglePub.isAdPlayable();
	}

	@Override
	public void loginForThird() {
		
	}

	@Override
	public void loginResultForThirdSuccess() {
		
	}

	@Override
	public void loginToGuestForThird() {
		
	}

	@Override
	public void loginToLeaderboadrd() {
		m_activity.runOnUiThread(new Runnable() {
			public void run() {
				if (isCanUseLeaderboard() && null != m_gamesHelper) {
					m_gamesHelper.beginSignIn();
				}
			}
		});
	}

	@Override
	public void logoutForThird() {
		
	}

	@Override
	public void logoutResultForThirdSuccess() {
		
	}

	/**
	 * Every helper that exists sees the result, but the Facebook CallbackManager gets only its own
	 * REQUEST_CODE.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (m_IAPGooglePlay != null)
			this.m_IAPGooglePlay.onActivityResult(requestCode, resultCode, data);
		if (null != m_gamesHelper)
			m_gamesHelper.onActivityResult(requestCode, resultCode, data);
		if ((m_faceBookShareUtils != null) && (m_callbackManager != null)
				&& (FacebookShareUtils.REQUEST_CODE == requestCode))
			m_callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Only closes an open promotion; any other back handling is left to the caller.
		if (isShowingMoreGame()) {
			Log.v(TAG, "onBackPressed:isShowingMoreGame");
			m_moregameLayout.removeAllViews();
		}
	}

	@Override
	public void onDestroy() {
		// Each null check matches a helper that exists only if its feature was enabled at init.
		if (this.m_adView != null)
			this.m_adView.destroy();
		if (this.m_vunglePub != null)
			this.m_vunglePub.clearEventListeners();
		if (this.m_IAPGooglePlay != null)
			this.m_IAPGooglePlay.dispose();
		if ( this.m_gamesHelper != null )
			this.m_gamesHelper.onDestroy();
	}

	@Override
	public void onEvent(final String eventid) {
		m_activity.runOnUiThread( new Runnable() {
			public void run() {
				MobclickAgent.onEvent( m_activity, eventid );
			}
		} );
	}

	@Override
	public void onPause() {
		// The ad and video SDKs and the analytics agent follow the activity lifecycle here and in
		// onResume.
		if (this.m_adView != null)
			this.m_adView.pause();
		if (this.m_vunglePub != null)
			this.m_vunglePub.onPause();
		UMGameAgent.onPause( m_activity );
	}

	@Override
	public void onResume() {
		if (this.m_adView != null)
			this.m_adView.resume();
		if (this.m_vunglePub != null)
			this.m_vunglePub.onResume();
		UMGameAgent.onResume( m_activity );
	}

	@Override
	public void onStart() {
			if (null != m_gamesHelper)
				m_gamesHelper.onStart();
		
		
	}

	@Override
	public void onStop() {
		
	}

	@Override
	public void pay(String payid) {
		if (isCanPay()) {
			if (m_IAPGooglePlay != null) {
				Log.v(TAG, "pay:payid->" + payid);
				m_IAPGooglePlay.pay(payid);
			}
		}
	}

	@Override
	public void payForAnalytics(final int money, final int coin, final int source) {
		m_activity.runOnUiThread( new Runnable() {
			
			@Override
			public void run() {
				UMGameAgent.pay(money, coin, source);
			}
		} );
		
	}
	@Override
	public void payResultError(String reason) {
		Log.v(TAG, "payResultError:error_result->" + reason);
		AppCallbackNative.payResultError(reason);
	}

	@Override
	public void payResultSuccess(String payid) {
		Log.v(TAG, "payResultSuccess:payid->" + payid);
		AppCallbackNative.payResultSuccess(payid);
	}

	@Override
	public void playVideoAd() {
		this.m_activity.runOnUiThread( new Runnable() {
			public void run() {
				// isVideoAdReady already checks the other two conditions.
				if (isCanPlayVideoAd() && m_vunglePub != null && isVideoAdReady()) {
					Log.v(TAG,"playVideoAd run playAd");
					m_vunglePub.playAd();
				}
			}
		} );
	}

	@Override
	public void playVideoAdResultSuccess() {
		AppCallbackNative.playVideoAdResultSuccess();
	}

	@Override
	public void refreshSDK() {
		// Runs the GameData-driven init steps again on the UI thread; the null guards in each step
		// keep objects that already exist.
		m_activity.runOnUiThread( new Runnable() {
			public void run() {
				initBannerAd();
				initNativeAD();
				initScreenAd();
				initVideoAd();
				initCustomAd();
				initMoreGame();
			}
		} );
	}

	@Override
	public void shareForThird() {
		m_activity.runOnUiThread( new Runnable() {
			public void run() {
				// Shares a fixed text through the Facebook helper, and the result comes back
				// through facebookCallback.
				if ((isCanUseThird()) && (m_faceBookShareUtils != null))
					m_faceBookShareUtils.share("This is my favourite game.");
			}
		} );
	}

	@Override
	public void shareResultForThirdSuccess() {
		AppCallbackNative.shareResultForThirdSuccess();
	}

	@Override
	public void showBannerAd() {
		if (m_bannerLayout != null && m_adView != null) {
			m_activity.runOnUiThread(new Runnable() {
				public void run() {
					setBannerAdVisiable(true);
				}
			});
		}
	}

	@Override
	public void showCustomAd(String name) {
		// Uses the second interstitial with the same counter and isHaveScreenAd check as
		// showScreenAd. It never draws a new total, so it uses the last total showScreenAd drew,
		// which is 1 before any draw.
		if ((isHaveCustomAd(name)) && (this.m_interstitialAd2 != null) ) {
			this.m_activity.runOnUiThread( new Runnable() {
				public void run() {
					// This shares the screen-ad counter and total with showScreenAd. It resets the
					// counter on a show, so the next showScreenAd draws a new total.
					m_showScreenAdTimes++;
					
					if (m_interstitialAd2.isLoaded()) {
						if (isHaveScreenAd()) {
							if (m_showScreenAdTimes >= m_showScreenAdTimesTotal) {
								m_showScreenAdTimes = 0;
								m_interstitialAd2.show();
							}
						}
					} else {
						AdRequest adRequest2 = new AdRequest.Builder().build();
						m_interstitialAd2.loadAd(adRequest2);
					}
				}
			} );
		}
		
	}
	
	@Override
	public void showGame() {
		m_activity.runOnUiThread( new Runnable() {
			public void run() {
				if ( m_moregameLayout != null ){
					if ( m_data.promotionCount > 0 ){
						Promotion p = m_data.getPromotion();
						if ( p != null ){
							View view = LayoutInflater.from(m_activity).inflate(
									R.layout.showgame, m_moregameLayout );

							initCloseImage( view, R.id.show_btn_close );
							initShowGameImage( view, R.id.show_game_pic, p );
						}
						
					}
				}
			}
		} );
	}
	
	@Override
	public void showLeaderboadrd(final String type) {
		Log.v(TAG, "showLeaderboadrd type:" + type);
		
		m_activity.runOnUiThread( new Runnable() {
			public void run() {
				// "all" is matched case-insensitively and opens the list of every leaderboard; any
				// other type is mapped through getLeaderboardPara.
				if ( isCanUseLeaderboard() ) {
					if ( null != m_gamesHelper ) {
						if ( m_gamesHelper.isSignedIn() ) {
							if ( type.toLowerCase().equals( "all" ) ) {
								Intent intent = Games.Leaderboards.getAllLeaderboardsIntent( m_gamesHelper.getApiClient() );
								m_activity.startActivityForResult( intent, REQUEST_LEADERBOARDS );
							} else {
								String leaderboard = AppCallbackNative.getLeaderboardPara(type);
								Log.v(TAG, "showLeaderboadrd leaderboard type:" + leaderboard);
								Intent intent = Games.Leaderboards.getLeaderboardIntent( m_gamesHelper.getApiClient(), leaderboard );
								m_activity.startActivityForResult( intent, REQUEST_LEADERBOARD );
							}
						} else {
							m_gamesHelper.beginSignIn();
						}
					}
				}
			}
		} );
	}

	@Override
	public void showScreenAdEnd() {
		// Shows the deferred ad only if showScreenAdStart deferred it; clearing the flag first
		// makes repeat calls do nothing.
		if ( m_interstitialAd_show_end ) {
			m_interstitialAd_show_end = false;
			m_activity.runOnUiThread( new Runnable() {
				public void run() {
					showScreenAd();
				}
			} );
		}
	}

	@Override
	public void showScreenAdStart() {
		// In about 60% of cases the screen ad is deferred until showScreenAdEnd
		Random random = new Random();  
        int randomCommitNumber = random.nextInt(100);
        // Draws of 40 to 99 defer the ad, and 0 to 39 show it now.
        m_interstitialAd_show_end = randomCommitNumber >= 40;
        if ( !m_interstitialAd_show_end ) {
			m_activity.runOnUiThread( new Runnable() {
				public void run() {
					showScreenAd();
				}
			} );
        }
	}

	@Override
	public void startLevelForAnalytics(final String level) {
		m_activity.runOnUiThread( new Runnable() {
			
			@Override
			public void run() {
				UMGameAgent.startLevel(level);
			}
		} );
		
	}

	@Override
	public void useForAnalytics(final String item, final int number, final int price) {
		m_activity.runOnUiThread( new Runnable() {
			
			@Override
			public void run() {
				UMGameAgent.use(item, number, price);
			}
		} );
	}
	

	
}
