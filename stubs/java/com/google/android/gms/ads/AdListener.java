// Stand-in for Google's AdMob SDK class of this name (no registry serves it here): the callbacks
// that the ad wrappers override.
package com.google.android.gms.ads;

/**
 * Has only these two callbacks, while the SDK's class also offers others such as onAdFailedToLoad
 * and onAdOpened.
 */
public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
