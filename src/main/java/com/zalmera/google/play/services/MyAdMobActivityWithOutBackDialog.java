/*
 * Subclasses call adMobAdd or adMobAddInterstitial after their layout is set. The activity then
 * forwards resume, pause and destroy to the banner and keeps isPaused current, which the
 * interstitial reads so it only shows in the foreground. Each onResume retries showing a loaded
 * interstitial, so an ad that finished loading while the activity was paused appears on return.
 * Back press keeps the default behaviour.
 */
package com.zalmera.google.play.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.in.house.sdk.backpress.MyBackIntertialLaunch;

/**
 * Base activity that sets up banner and interstitial ads without a
 * back-press dialog. Subclasses call one of the adMobAdd methods from onCreate.
 */

public class MyAdMobActivityWithOutBackDialog extends Activity {
	protected Banner myBanner;
	private boolean isLauncher = false;
	/**
	 * Read by Interstitial to hold back display; cleared in onResume and set in onPause.
	 */
	public boolean isPaused;
	private boolean rateDialog = false;
	private Interstitial interstitial;
	MyBackIntertialLaunch mLaunch;

	public void adMobAdd(int bannerAdUnitId, int bannerAdLayoutId,
			int interAdUnitId, boolean isLauncher, boolean interstitial) {
		this.isLauncher = isLauncher;
		// The banner container is looked up in the current layout, so call this after
		// setContentView; otherwise the banner is silently skipped.
		myBanner = new Banner(this, bannerAdUnitId, bannerAdLayoutId);
		if (interstitial) {
			// Created with back-press use off, so the ad shows itself as soon as it loads unless
			// the activity is paused.
			this.interstitial = new Interstitial(this, interAdUnitId, false);
		}
		this.rateDialog = false;
		if (rateDialog) {
			ratedialogShow();
		}
	}

	public void adMobAdd(int bannerAdUnitId, int bannerAdLayoutId,
			int interAdUnitId, boolean isLauncher,
			boolean interstitial, boolean rateDialog) {

		this.isLauncher = isLauncher;
		myBanner = new Banner(this, bannerAdUnitId, bannerAdLayoutId);
		if (interstitial) {
			this.interstitial = new Interstitial(this, interAdUnitId, false);
		}
		this.rateDialog = rateDialog;
		if (rateDialog) {
			ratedialogShow();
		}
	}

	/**
	 * Replaces any earlier interstitial with a new one for this unit id, shown once loaded.
	 */
	public void adMobAddInterstitial(int interAdUnitId) {
		interstitial = new Interstitial(this, interAdUnitId, false);
	}

	/**
	 * call rate and review dialog
	 */
	public void ratedialogShow() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		alertDialog.setTitle("Thank you Using this app.");
		alertDialog
				.setMessage("We are constantly working to improve this app for.you\nPlease help us by giving your valuable feedback.\n\nHow about sharing your experience?");
		alertDialog.setPositiveButton("Later",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							dialog.dismiss();
						} catch (Exception e) {
						}
					}
				});
		alertDialog.setNegativeButton("Love it!",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Uri uri = Uri.parse("market://details?id="
								+ getPackageName());
						Intent myAppLinkToMarket = new Intent(
								Intent.ACTION_VIEW, uri);
						try {
							startActivity(myAppLinkToMarket);
						} catch (Exception e) {
						}
					}
				});
		alertDialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (myBanner != null) {
			myBanner.destroy();
		}
		// mLaunch is only set in onCreate, so subclasses must call super.onCreate.
		mLaunch.mDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLaunch = new MyBackIntertialLaunch(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (myBanner != null) {
			myBanner.resume();
		}
		// Cleared before the display attempt, because displayInterstitial skips showing while
		// isPaused is true.
		isPaused = false;
		if (interstitial != null) {
			interstitial.displayInterstitial();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		isPaused = true;
		if (myBanner != null) {
			myBanner.pause();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();		
	}
	
	/**
	 * Unlike the rating dialog, this does not catch the exception thrown when no app handles
	 * market URIs.
	 */
	public void moreApps(String name) {
		String mUriText = "market://search?q=pub:" + name;
		Uri mUri = Uri.parse(mUriText);
		Intent i = new Intent(Intent.ACTION_VIEW, mUri);
		startActivity(i);
	}	
}
