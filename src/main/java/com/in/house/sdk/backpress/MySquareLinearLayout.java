/*
 * Builds pre-styled LinearLayout containers for callers to nest, while the view itself measures
 * square by reusing the width spec as its height spec. Each getter creates a new layout from the
 * stored Context on every call. The main and middle layouts share one LayoutParams instance with a
 * 5-pixel margin on each side, so editing that object changes both.
 */
package com.in.house.sdk.backpress;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class MySquareLinearLayout extends View {
	Context mContext;
	LinearLayout myMainLayoutView;
	LinearLayout middleBorderLayout;
	LinearLayout myOuterLayoutView;
	LinearLayout.LayoutParams middleBorderLayoutParams;

	/**
	 * Margins are set in raw pixels, not density-independent units, so the 5-pixel gap is
	 * physically smaller on denser screens.
	 */
	public MySquareLinearLayout(Context context) {
		super(context);
		mContext = context;
		middleBorderLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		middleBorderLayoutParams.setMargins(5, 5, 5, 5);
	}

	/**
	 * Each call replaces the stored field with a fresh vertical layout, so only the most recent
	 * one stays referenced.
	 */
	public LinearLayout myMainLayoutView() {
		myMainLayoutView = new LinearLayout(mContext);
		myMainLayoutView.setLayoutParams(middleBorderLayoutParams);
		myMainLayoutView.setBackgroundColor(Color.parseColor("#e6e6e6"));
		myMainLayoutView.setOrientation(LinearLayout.VERTICAL);
		return myMainLayoutView;
	}

	public LinearLayout getMiddleLayoutView() {
		LinearLayout middleBorderLayout = new LinearLayout(mContext);
		middleBorderLayout.setLayoutParams(middleBorderLayoutParams);
		middleBorderLayout.setBackgroundColor(Color.WHITE);
		return middleBorderLayout;
	}

	public LinearLayout getMyOuterLayoutView() {
		// No LayoutParams are set here, so this layout gets its parent's default parameters when
		// it is added.
		myOuterLayoutView = new LinearLayout(mContext);
		myOuterLayoutView.setBackgroundColor(Color.parseColor("#d8d8d8"));
		myOuterLayoutView.setOrientation(LinearLayout.VERTICAL);
		return myOuterLayoutView;
	}

	// Uses the width spec for both dimensions to keep the view square
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
