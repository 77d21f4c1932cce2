/*
 * Full-screen ad flow: create starts an InterstialAdController with this object as its callback.
 * run marks the ad loaded, and show then opens InterstitialAdActivity. With autoShow true, run
 * shows it at once; otherwise callers check isLoaded and call show themselves.
 */
package com.in.house.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.in.house.sdk.interstitial.IAdInterstial;
import com.in.house.sdk.interstitial.InterstialAdController;

public class InterstitialAd implements IAdInterstial{

	private Context context;
	private InterstialAdController iAdController;
	private boolean loaded;
	private boolean show;
	public InterstitialAd(Context context,boolean autoShow) {
		this.context = context;
		this.show = autoShow;
	}
	
	
	@Override
	public void run() {
		this.loaded = true;
		if(show)
			show();
	}	
	
	@Override
	public void create() {
		iAdController = new InterstialAdController(context, this);
		iAdController.execute();
	}
	
	
	
	@Override
	public boolean isLoaded() {
		return loaded;
	}
	@Override
	public void show() {
		// Before run sets loaded, show does nothing.
		if(loaded){
			/* Execute Runnable on the UI thread */
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					// The activity reads its content from static fields, so they are set on the
					// main thread just before the intent starts it.
					InterstitialAdActivity.packageName = iAdController.model.packageName;
					InterstitialAdActivity.bitmap = iAdController.validation.bitmap;
					Intent intent = new Intent(context, InterstitialAdActivity.class);
					context.startActivity(intent);
				}
			});
			
		}
	}

	
}
