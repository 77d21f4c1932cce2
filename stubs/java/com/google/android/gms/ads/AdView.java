// Stand-in for Google's AdMob SDK class of this name (no registry serves it here): a plain grey
// bar with the word Ad, and a log line for each call that the app makes.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	static final String TAG = "Ads";

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private AdSize adSize = AdSize.BANNER;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(20 * getResources().getDisplayMetrics().density);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Only logs and redraws; the SDK's loadAd fetches an ad over the network and throws if the
	 * size or unit id has not been set.
	 */
	public void loadAd(AdRequest request) {
		Log.i(TAG, "AdView loadAd " + adUnitId);
		invalidate();
	}

	public void pause() {
		Log.i(TAG, "AdView pause " + adUnitId);
	}

	public void resume() {
		Log.i(TAG, "AdView resume " + adUnitId);
	}

	public void destroy() {
		Log.i(TAG, "AdView destroy " + adUnitId);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
				resolveSize((int) (adSize.height * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawText("Ad", getWidth() / 2f, (getHeight() + paint.getTextSize()) / 2f, paint);
	}
}
