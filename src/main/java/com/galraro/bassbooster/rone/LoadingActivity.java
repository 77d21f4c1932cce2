/*
 * Shows the loading layout, sets up ad views through the base activity's adMobAdd, then opens
 * EqualizerActivity after a fixed delay; the pending launch is posted to a Handler so that leaving
 * the screen can cancel it.
 */
package com.galraro.bassbooster.rone;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zalmera.google.play.services.MyAdMobUpdateBaseActivity;

public class LoadingActivity extends MyAdMobUpdateBaseActivity {

	/**
	 * Handler() binds to the looper of the thread that builds the activity, so the delayed
	 * runnable later runs on that same thread.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_layout);
		adMobAdd(R.string.addmob_banner_id,
				R.id.admob_banner_rl,
				R.string.addmob_full_screenadd_id,
				false, 
				true, 
				false);
		launchedActivity();
		
	}

	public void launchedActivity() {
		// Starts EqualizerActivity 4200 ms (4.2 s) after onCreate, then calls showFullPage for the
		// full-screen ad, unless the screen is destroyed before.
		handler.postDelayed(new Runnable(){
			@Override
			public void run() {
				startActivity(new Intent(LoadingActivity.this, EqualizerActivity.class));
				showFullPage();
			}
		}, 4200);
	}

	@Override
	protected void onDestroy() {
		// A null token removes every callback and message posted to this handler, which drops the
		// launch if the screen closes within the 4.2 s.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
