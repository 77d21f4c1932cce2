/*
 * Adds an on-demand banner load; everything else comes from BannerAdView.
 */
package com.in.house.sdk.smartbanner;

import android.content.Context;
import android.util.AttributeSet;

import com.in.house.sdk.BannerAdView;
import com.in.house.sdk.banner.BannerAdController;

/**
 * The exit dialog's banner: the SDK's BannerAdView, which can load again after the dialog was
 * dismissed.
 */
public class AdSmartBannerView extends BannerAdView {

	public AdSmartBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Unlike create(), this loads even after the view left its window.
	 */
	public void loadSmartBanner() {
		// Every call builds a new BannerAdController for this view and executes it.
		new BannerAdController(getContext(), this).execute();
	}
}
