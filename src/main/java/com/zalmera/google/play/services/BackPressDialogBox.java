/*
 * Exit-confirmation dialog for a host activity. It inflates a layout with three buttons and a
 * smart banner, passes exit and more-apps taps to the host through BackPressDialogInterface, and
 * closes itself on cancel. When its window loses focus, it dismisses itself after a short delay
 * and reloads the banner.
 */
package com.zalmera.google.play.services;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.R;
import com.in.house.sdk.smartbanner.AdSmartBannerView;

public class BackPressDialogBox extends Dialog implements
		View.OnClickListener {

	Activity context;
	Button back_cancle, back_exit, back_more;
	BackPressDialogInterface activity;
	AdSmartBannerView adSmartBanner;

	public BackPressDialogBox(Activity context) {
		super(context);
		this.context = context;
		// The host activity must implement BackPressDialogInterface, or this cast throws
		// ClassCastException while the dialog is being built.
		this.activity = (BackPressDialogInterface) context;
		initDialogContent();
	}

	public void initDialogContent() {
		this.getWindow().setGravity(Gravity.CENTER);
		this.setTitle("Are you Sure to Exit App ?");
		this.setContentView(R.layout.backpress_dialogbox);

		back_cancle = this.findViewById(R.id.back_cancle);
		back_exit = this.findViewById(R.id.back_exit);
		back_more = this.findViewById(R.id.back_more);
		adSmartBanner = this.findViewById(R.id.smartbanner);

		back_cancle.setOnClickListener(this);
		back_exit.setOnClickListener(this);
		back_more.setOnClickListener(this);

	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Focus is lost whenever another window or activity comes in front of the dialog.
		if (!hasFocus) {
			clickAd();
		}
	}

	public void clickAd() {
		// The Handler uses the looper of the thread that calls this, so the dismiss and banner
		// reload run there after 500 ms.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				BackPressDialogBox.this.dismiss();
				adSmartBanner.loadSmartBanner();
			}
		}, 500);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		int click_id = v.getId();
		if (click_id == R.id.back_cancle) {
			dismiss();
		} else if (click_id == R.id.back_exit) {
			activity.onExitClick();
		} else if (click_id == R.id.back_more) {
			activity.onMoreClick();
		}
	}
}
