/*
 * Creates a standard-size banner AdView, adds it to a container found by id in the activity, and
 * loads a request. resume, pause and destroy forward the activity lifecycle to the view only when
 * it exists.
 */
package com.zalmera.google.play.services;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Banner{
	private AdView adView;

	public Banner(Activity activity,int bannerAdUnitIdID,int bannerAdLayoutId) {
		// Any failure is swallowed. If getString throws, adView stays null and the lifecycle
		// methods do nothing. If the container is not found, addView throws after adView is set,
		// so the ad is never loaded.
		try{
		ViewGroup layout = activity.findViewById(bannerAdLayoutId);		
		String unit_id = activity.getString(bannerAdUnitIdID);
		adView = new AdView(activity);
		
		adView.setAdSize(AdSize.BANNER);		
		adView.setAdUnitId(unit_id);		
		
		layout.addView(adView);		
		
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice("8B5ED1BFB22ED786C315BB9C242BF8EC");		
					
		AdRequest adRequest = builder.build();
		adView.loadAd(adRequest);
		}catch(Exception e){			
		}
	}
	
	public void resume() {
		if (adView != null) {
			adView.resume();
		}
	}

	public void pause() {
		if (adView != null) {
			adView.pause();
		}
	}

	public void destroy() {
		if (adView != null) {
			adView.destroy();
		}
	}
}
