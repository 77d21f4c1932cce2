/*
 * Checks the in-house ad views against the ad server's replies. It covers banners rotating on
 * their timer and retrying offline, the bouncing icon, the interstitial and its activity, and the
 * exit dialog's banner. Served apps come in order across ads, drums before guitar, and clicks are
 * checked through the intent each view starts.
 */
package com.in.house.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galraro.bassbooster.rone.AppTestBase;
import com.galraro.bassbooster.rone.EqualizerActivity;
import com.galraro.bassbooster.rone.R;
import com.in.house.sdk.banner.model.BannerPreference;
import com.in.house.sdk.smartbanner.AdSmartBannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class InHouseAdsTest extends AppTestBase {

	/**
	 * Fails unless the view's first child is an image whose bitmap drawable holds a bitmap, and
	 * returns that image.
	 */
	private static ImageView shownImage(View adView) {
		ImageView image = (ImageView) ((android.view.ViewGroup) adView).getChildAt(0);
		assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
		return image;
	}

	/**
	 * Sets every network the connectivity service lists to the given state, which
	 * Util.isNetworkAvailable then reads.
	 */
	static void network(Context context, NetworkInfo.State state) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo info : connectivity.getAllNetworkInfo())
			shadowOf(info).setConnectionStatus(state);
	}

	@Test
	public void bannerShowsTheServedAdSavesItsIndexAndLoadsTheNextAfterItsTimer() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		BannerAdView banner = new BannerAdView(activity, null);
		idle();
		shownImage(banner);
		assertEquals("com.example.promo.drums", banner.packageName);
		assertEquals("1", new BannerPreference(activity).read().index);
		// Index 1 was saved after the first ad; after the 30 s timer the next ad is shown and
		// saves 2.
		idleFor(30000);
		ImageView image = shownImage(banner);
		assertEquals("com.example.promo.guitar", banner.packageName);
		assertEquals("2", new BannerPreference(activity).read().index);
		image.performClick();
		// The first tap only shows a Download prompt as the banner's second child; the second tap
		// opens the Play page.
		LinearLayout prompt = (LinearLayout) banner.getChildAt(1);
		assertEquals("Download", ((TextView) prompt.getChildAt(0)).getText().toString());
		assertEquals(null, started(activity));
		image.performClick();
		assertEquals("market://details?id=com.example.promo.guitar", started(activity));
	}

	@Test
	public void bannerWithoutNetworkShowsNothingAndTriesAgainAfterSixtySeconds() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		network(activity, NetworkInfo.State.DISCONNECTED);
		BannerAdView banner = new BannerAdView(activity, null);
		idle();
		assertEquals(0, banner.getChildCount());
		network(activity, NetworkInfo.State.CONNECTED);
		// Reconnecting brings no ad before the 60 s retry: there is nothing at 59 s and an image
		// at 60 s.
		idleFor(59000);
		assertEquals(0, banner.getChildCount());
		idleFor(1000);
		shownImage(banner);
	}

	@Test
	public void iconShowsItsIconBouncingAndAClickOpensGooglePlay() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		IconAdView icon = new IconAdView(activity, null);
		idle();
		ImageView image = shownImage(icon);
		// A non-null animation is the check for the bounce.
		assertNotNull(image.getAnimation());
		image.performClick();
		assertEquals("market://details?id=com.example.promo.drums", started(activity));
	}

	@Test
	public void interstitialLoadsThenShowsItsActivityOrShowsAtOnceWithAutoShow() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		InterstitialAd ad = new InterstitialAd(activity, false);
		ad.create();
		// A show before the load finishes starts nothing; only after idle is the ad loaded, and
		// the second show starts the activity.
		ad.show();
		idle();
		assertTrue(ad.isLoaded());
		assertEquals(null, started(activity));
		ad.show();
		idle();
		assertEquals(InterstitialAdActivity.class.getName(), started(activity));
		assertEquals("com.example.promo.drums", InterstitialAdActivity.packageName);
		// With auto-show true, create alone starts the activity, showing the next served app.
		new InterstitialAd(activity, true).create();
		idle();
		assertEquals(InterstitialAdActivity.class.getName(), started(activity));
		assertEquals("com.example.promo.guitar", InterstitialAdActivity.packageName);
	}

	@Test
	public void interstitialActivityShowsTheImageClosesAndOpensGooglePlay() {
		Activity host = Robolectric.setupActivity(Activity.class);
		new InterstitialAd(host, true).create();
		idle();
		Intent intent = shadowOf(host).getNextStartedActivity();
		InterstitialAdActivity closed = Robolectric.buildActivity(InterstitialAdActivity.class, intent).setup().get();
		// View ID 1 is the close control; it finishes the activity without starting anything.
		closed.findViewById(1).performClick();
		assertTrue(closed.isFinishing());
		assertEquals(null, started(closed));
		InterstitialAdActivity tapped = Robolectric.buildActivity(InterstitialAdActivity.class, intent).setup().get();
		// The ad image is the close control's sibling at index 1 and shows
		// InterstitialAdActivity's static bitmap itself.
		ImageView image = (ImageView) ((android.view.ViewGroup) tapped.findViewById(1).getParent()).getChildAt(1);
		assertSame(InterstitialAdActivity.bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
		image.performClick();
		assertTrue(tapped.isFinishing());
		assertEquals("market://details?id=com.example.promo.drums", started(tapped));
	}

	@Test
	public void exitDialogBannerShowsAnAdAndLoadsAgainAfterTheDialogLostFocus() {
		EqualizerActivity activity = Robolectric.setupActivity(EqualizerActivity.class);
		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		AdSmartBannerView smartBanner = dialog.findViewById(R.id.smartbanner);
		shownImage(smartBanner);
		assertEquals("com.example.promo.drums", smartBanner.packageName);
		// Losing window focus dismisses the dialog within 500 ms and loads the banner again, now
		// with the next app.
		dialog.onWindowFocusChanged(false);
		idleFor(500);
		assertFalse(dialog.isShowing());
		shownImage(smartBanner);
		assertEquals("com.example.promo.guitar", smartBanner.packageName);
	}
}
