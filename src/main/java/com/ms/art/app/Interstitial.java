package com.ms.art.app;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads an AdMob interstitial and shows it as soon as it is loaded,
 * unless it was created for back-press use.
 */

public class Interstitial extends AdListener {
	/**
	 * Holds one ad that loads once, in the constructor; nothing here reloads it after it is shown
	 * or closed.
	 */
	private InterstitialAd interstitial;
	private boolean onBackPressed;

	public Interstitial(Activity activity, int interstitialAdUnitId,
			boolean onBackPressed) {
		this.onBackPressed = onBackPressed;
		interstitial = new InterstitialAd(activity);
		String unit_id = activity.getString(interstitialAdUnitId);
		interstitial.setAdUnitId(unit_id);
		AdRequest.Builder builder = new AdRequest.Builder();

		AdRequest adRequest = builder.build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(this);
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		// Ads created for back-press use are never shown automatically; the caller must call
		// displayInterstitial.
		if (!onBackPressed) {
			displayInterstitial();
		}
	}

	// Invoke displayInterstitial() when you are ready to display an
	// interstitial.
	public void displayInterstitial() {
		// Does nothing if the ad has not finished loading, so an early call is simply dropped.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

}
