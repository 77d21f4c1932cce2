/*
 * Icon view with the banner's lifecycle: outside the layout editor, it starts an IconAdController
 * on construction, and after detach, create starts none. Every click opens packageName in Google
 * Play with no confirmation step.
 */
package com.in.house.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.in.house.sdk.banner.IconAdController;
import com.in.house.sdk.util.ApplicationUtil;

public class IconAdView extends RelativeLayout implements View.OnClickListener {

	private Context context;
	public String packageName;
	private boolean isFinishing;

	public IconAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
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
			new IconAdController(context, this).execute();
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
		// packageName is public and is read only at click time, so whatever value it holds then is
		// what opens.
		ApplicationUtil.openGooglePlayForApp(context, packageName);
	}

}
