/*
 * Full-screen portrait activity that shows a bitmap below a close icon in the top-right corner.
 * Its input arrives through the static packageName and bitmap fields, which must be set before it
 * starts. Tapping the icon finishes the activity; tapping the image finishes it and opens
 * packageName in Google Play.
 */
package com.in.house.sdk;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.in.house.sdk.util.ApplicationUtil;

public class InterstitialAdActivity extends Activity implements View.OnClickListener {

	private static final int RES_CLOSE = android.R.drawable.ic_menu_close_clear_cancel;
	/**
	 * Static fields keep the last assigned value until it is replaced; each launch uses whatever
	 * is set when onCreate runs.
	 */
	public static String packageName;
	public static Bitmap bitmap;
	private ImageView imageView;
	private RelativeLayout rootLayout;
	private ImageView closeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//Screen orientation fixed to portrait
		// requestWindowFeature must come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setTheme(android.R.style.Theme_Translucent);
		RelativeLayout.LayoutParams lpClose, lpImage;

		rootLayout = new RelativeLayout(this);
		closeView = new ImageView(this);
		closeView.setImageResource(RES_CLOSE);
		lpClose = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lpClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lpClose.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		closeView.setLayoutParams(lpClose);
		// The id gives the BELOW rule on the image a view to refer to.
		closeView.setId(1);
		closeView.setOnClickListener(this);
		rootLayout.addView(closeView);

		lpImage = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		lpImage.addRule(RelativeLayout.CENTER_IN_PARENT);
		lpImage.addRule(RelativeLayout.BELOW, closeView.getId());

		imageView = new ImageView(this);
		imageView.setLayoutParams(lpImage);
		imageView.setOnClickListener(this);
		// A null bitmap leaves the image empty.
		imageView.setImageBitmap(bitmap);

		rootLayout.addView(imageView);

		setContentView(rootLayout);
	}

	@Override
	public void onClick(View v) {
		// Views are compared by identity against the two views this activity made and wired to
		// this listener.
		if(v == closeView)
			finish();
		else if(v == imageView){
			// finish only schedules the close, so the store launch below still runs from this
			// activity.
			finish();
			ApplicationUtil.openGooglePlayForApp(this, packageName);
		}
	}
}
