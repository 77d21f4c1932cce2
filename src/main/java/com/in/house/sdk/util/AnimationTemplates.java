/*
 * Supplies a ready-made bounce animation for ad views.
 */
package com.in.house.sdk.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationTemplates {

	/**
	 * Drops the view from a quarter of its height above and bounces it into place, again and
	 * again.
	 */
	public static Animation getAnimBounce(Context context) {
		// Only Y moves, from -0.25 of the view's own height to its laid-out place; X stays at 0.
		Animation bounce = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.25f,
				Animation.RELATIVE_TO_SELF, 0f);
		bounce.setDuration(1000);
		bounce.setInterpolator(new BounceInterpolator());
		// Each cycle lasts 1000 ms, and the view keeps bouncing until its animation is cleared.
		bounce.setRepeatCount(Animation.INFINITE);
		return bounce;
	}
}
