// Stand-in for Google's AdMob SDK class of this name (no registry serves it here): a request
// carries nothing to the stand-in ads.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		/**
		 * The device id is ignored here; the SDK's builder records it so that this device receives
		 * test ads.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
