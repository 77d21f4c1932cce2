package com.zalmera.google.play.services;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads a Google Play services interstitial. When created for back-press use
 * it reloads after every close and is shown on demand; otherwise it is shown
 * as soon as it is loaded while the activity is not paused.
 */

public class Interstitial extends AdListener {
	private Activity activity;
	/**
	 * Public so callers can query load state directly.
	 */
	public InterstitialAd interstitial;
	private boolean onBackPressed;
	AdRequest adRequest;
	
	public Interstitial(Activity activity,int interstitialAdUnitId,boolean onBackPressed) {
		this.activity = activity;
		this.onBackPressed = onBackPressed;
		interstitial = new InterstitialAd(activity);
		String unit_id = activity.getString(interstitialAdUnitId);
		interstitial.setAdUnitId(unit_id);
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice("8B0E513DEDB4E2475AE23FF3F9FC9650");		
					
		adRequest = builder.build();		
		
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		// Because the listener is this object, onAdLoaded and onAdClosed drive the automatic show
		// and the reload.
		interstitial.setAdListener(this);
	}
	
	private void requestNewInterstitial() {
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice("8B0E513DEDB4E2475AE23FF3F9FC9650");		
					
		adRequest = builder.build();
		interstitial.loadAd(adRequest);
	}
	
	@Override
	public void onAdClosed() {
	  super.onAdClosed();
	  // For back-press use, a fresh ad is requested after each close so the next showFullPageAdd
	  // has one ready.
	  if(onBackPressed){
		  requestNewInterstitial();  
	  }	 	  
	}
		
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		if (!onBackPressed) {
			displayInterstitial();
		}
	}
	
	/**
	 * Unlike displayInterstitial, this does not check whether the activity is paused.
	 */
	public void showFullPageAdd() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	// Invoke displayInterstitial() when you are ready to display an interstitial.
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			// Holds the ad while the activity is paused. The owning activity's onResume calls this
			// again to show it.
			if(!isActivityPaused()){
				interstitial.show();
			}
		}
	}

	// Reads the paused flag of whichever base activity owns this ad.
	private boolean isActivityPaused() {
		if (activity instanceof MyAdMobBaseActivity) {
			return ((MyAdMobBaseActivity) activity).isPaused;
		}
		if (activity instanceof MyAdMobActivityWithOutBackDialog) {
			return ((MyAdMobActivityWithOutBackDialog) activity).isPaused;
		}
		if (activity instanceof MyAdMobUpdateBaseActivity) {
			return ((MyAdMobUpdateBaseActivity) activity).isPaused;
		}
		// For any other activity type the ad is treated as not paused and is shown as soon as it
		// is loaded.
		return false;
	}
}
