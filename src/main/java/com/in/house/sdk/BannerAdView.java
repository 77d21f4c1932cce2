/*
 * Banner view that starts a BannerAdController, passing itself, as soon as it is built outside the
 * layout editor. The public packageName is what a click opens in Google Play. Clicks work in two
 * steps: the first adds a centred translucent "Download" overlay, and any later click opens the
 * store listing. After the view is detached, create no longer starts a controller.
 */
package com.in.house.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.in.house.sdk.banner.BannerAdController;
import com.in.house.sdk.util.ApplicationUtil;

public class BannerAdView extends RelativeLayout implements View.OnClickListener {

	private Context context;
	public String packageName;
	/**
	 * Set on detach and never cleared, so once detached, create never runs a controller again.
	 */
	private boolean isFinishing;
	private LinearLayout confirmLayout;

	public BannerAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// In the layout editor, no controller runs; the view shows a plain untitled text instead.
		if(!isInEditMode())
			create();
		else{
			TextView view = new TextView(context);
			view.setText(android.R.string.untitled);
			addView(view);
		}
		
	}

	public void create() {
		if(!isFinishing)
			new BannerAdController(context, this).execute();
	}

	@Override
	protected void onDetachedFromWindow() {
		if(!isInEditMode())
		{
			isFinishing = true;
			super.onDetachedFromWindow();
		}
	}

	@Override
	public void onClick(View v) {
		// confirmLayout also serves as the click state: null means no click has been handled yet.
		if(confirmLayout == null){
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.weight = 1;
			lp.gravity = Gravity.CENTER;
			ImageView downloadView = new ImageView(context);
			TextView downloadCaption = new TextView(context);
			downloadCaption.setTextAppearance(context, android.R.style.TextAppearance_Large);
			downloadCaption.setTextColor(Color.GREEN);
			downloadCaption.setText("Download");
			downloadCaption.setTextSize(TypedValue.COMPLEX_UNIT_SP,40f);
			downloadView.setImageResource(android.R.drawable.ic_menu_info_details);
			confirmLayout = new LinearLayout(context);
			confirmLayout.setOrientation(LinearLayout.HORIZONTAL);
			confirmLayout.setGravity(Gravity.CENTER);
			// Half-transparent grey: alpha 128 of 255 over equal red, green and blue of 128.
			int color = Color.argb(128, 128, 128, 128);
			confirmLayout.setBackgroundColor(color);
			confirmLayout.addView(downloadCaption, lp);
			confirmLayout.addView(downloadView, lp);

			RelativeLayout.LayoutParams clp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			clp.addRule(RelativeLayout.CENTER_IN_PARENT);
			addView(confirmLayout, clp);
			// The overlay sends its own clicks to this method; with confirmLayout now set, they
			// take the else branch and open the store.
			confirmLayout.setOnClickListener(this);
		}else
			ApplicationUtil.openGooglePlayForApp(context, packageName);
	}

}
