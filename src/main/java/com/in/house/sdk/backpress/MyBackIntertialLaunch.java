/*
 * Owns one interstitial that starts loading in the constructor. On the finish state it is shown if
 * it has already loaded, and then the activity finishes.
 */
package com.in.house.sdk.backpress;

import android.app.Activity;

import com.in.house.sdk.InterstitialAd;

/**
 * The back-press interstitial: preloaded when the activity is created, shown on its exit.
 */
public class MyBackIntertialLaunch implements MyBroadCastInterface {

	private Activity activity;
	private InterstitialAd interstitialAd;

	public MyBackIntertialLaunch(Activity activity) {
		this.activity = activity;
		interstitialAd = new InterstitialAd(activity, false);
		interstitialAd.create();
	}

	@Override
	public void mLaunch(String state) {
		if (Util.FINISH_STATE.equals(state)) {
			if (interstitialAd != null && interstitialAd.isLoaded())
				interstitialAd.show();
			// Finishing never waits for the ad, and the null check above covers the null that
			// mDestroy leaves.
			activity.finish();
		}
	}

	@Override
	public void mDestroy() {
		interstitialAd = null;
	}
}
