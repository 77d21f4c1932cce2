/*
 * Runs three activity wrappers and an Interstitial class against the stub AdMob classes under
 * Robolectric, and checks the ad calls the stubs log, the dialogs shown and the intents started.
 * Each test steps the lifecycle by hand so that ad calls land at known points. The stub
 * InterstitialAd finishes a load only in a task it posts to the main looper, so each load is
 * followed by idle() before shows are counted. Show counts add up within a test, so later asserts
 * include earlier shows.
 */
package com.zalmera.google.play.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;

import com.galraro.bassbooster.rone.AppTestBase;
import com.galraro.bassbooster.rone.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class AdMobWrapperTest extends AppTestBase {
	private static final int BANNER = R.string.addmob_banner_id;
	private static final int HOLDER = R.id.admob_banner_rl;
	private static final int INTERSTITIAL = R.string.addmob_full_screenadd_id;
	/**
	 * Built from the unit id string, because the stubs log the id set on them, not the resource
	 * number that INTERSTITIAL holds.
	 */
	private static final String SHOW = "InterstitialAd show " + INTERSTITIAL_ID;

	public static class Base extends MyAdMobBaseActivity {
	}

	public static class Update extends MyAdMobUpdateBaseActivity {
	}

	public static class WithoutDialog extends MyAdMobActivityWithOutBackDialog {
	}

	// As a subclass's onCreate does it, before its adMobAdd.
	private static <T extends Activity> ActivityController<T> created(Class<T> type) {
		// The activity is only created here, so each test decides where start, resume and pause
		// fall relative to adMobAdd.
		ActivityController<T> controller = Robolectric.buildActivity(type).create();
		controller.get().setContentView(R.layout.loading_layout);
		return controller;
	}

	@Test
	public void bannerGoesIntoItsLayoutAndFollowsTheActivity() {
		ActivityController<Base> controller = created(Base.class);
		controller.get().adMobAdd(BANNER, HOLDER, INTERSTITIAL, false, false);
		assertTrue(((ViewGroup) controller.get().findViewById(HOLDER)).getChildAt(0) instanceof AdView);
		// Start and stop make no AdView call, so each of the four calls below appears once: loadAd
		// from adMobAdd, and the others from resume, pause and destroy.
		controller.start().resume().pause().stop().destroy();
		for (String call : new String[] { "loadAd", "resume", "pause", "destroy" })
			assertEquals(call, 1, logged("AdView " + call + " " + BANNER_ID));
	}

	@Test
	public void interstitialShowsOnceLoadedUnlessPausedThenOnResume() {
		ActivityController<Base> base = created(Base.class);
		base.get().adMobAdd(BANNER, HOLDER, INTERSTITIAL, false, true);
		// The activity is only created, not paused, so the ad shows as soon as it loads, which
		// makes one show.
		idle();
		assertEquals(1, logged(SHOW));
		base.start().resume().pause();
		base.get().adMobAddInterstitial(INTERSTITIAL);
		// The activity is paused now, so the finished load shows nothing; the resume below shows
		// it without another idle, which makes two.
		idle();
		assertEquals(1, logged(SHOW));
		base.resume();
		assertEquals(2, logged(SHOW));

		ActivityController<WithoutDialog> withoutDialog = created(WithoutDialog.class).start().resume().pause();
		withoutDialog.get().adMobAdd(BANNER, HOLDER, INTERSTITIAL, false, true, false);
		idle();
		// The activity was paused before adMobAdd, so again nothing shows until the resume makes
		// three.
		assertEquals(2, logged(SHOW));
		withoutDialog.resume();
		assertEquals(3, logged(SHOW));
	}

	@Test
	public void updateActivityShowsItsInterstitialOnlyThroughShowFullPageAndLoadsANewOne() {
		Update activity = created(Update.class).start().resume().get();
		activity.adMobAdd(BANNER, HOLDER, INTERSTITIAL, false, true);
		idle();
		// This wrapper never shows on load; each showFullPage below shows once, and the idle
		// between them lets a new ad finish loading.
		assertEquals(0, logged(SHOW));
		activity.showFullPage();
		idle();
		activity.showFullPage();
		assertEquals(2, logged(SHOW));
		// After this call with the seventh argument true, showFullPage shows nothing, so the count
		// stays at two.
		activity.adMobAdd(BANNER, HOLDER, INTERSTITIAL, false, true, false, true);
		idle();
		activity.showFullPage();
		assertEquals(2, logged(SHOW));
	}

	@Test
	public void rateDialogLaterClosesItAndLoveItOpensTheStorePage() {
		Base activity = created(Base.class).start().resume().get();
		activity.adMobAdd(BANNER, HOLDER, INTERSTITIAL, false, false, true);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button only closes the dialog and starts nothing.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(null, started(activity));
		activity.ratedialogShow();
		// The negative button opens the app's store page.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("market://details?id=com.galraro.bassbooster.rone", started(activity));
	}

	@Test
	public void moreAppsOpensTheStoreSearchForThePublisher() {
		Base base = Robolectric.setupActivity(Base.class);
		// No adMobAdd is needed first, and the publisher name goes into the URI as given, space
		// included.
		base.moreApps("Example Apps");
		assertEquals("market://search?q=pub:Example Apps", started(base));
		Update update = Robolectric.setupActivity(Update.class);
		update.moreApps("Example Apps");
		assertEquals("market://search?q=pub:Example Apps", started(update));
		WithoutDialog withoutDialog = Robolectric.setupActivity(WithoutDialog.class);
		withoutDialog.moreApps("Example Apps");
		assertEquals("market://search?q=pub:Example Apps", started(withoutDialog));
	}

	@Test
	public void backLeavesAtOnceWithoutDialogOrWhenNotLauncher() {
		WithoutDialog withoutDialog = Robolectric.setupActivity(WithoutDialog.class);
		withoutDialog.onBackPressed();
		assertTrue(withoutDialog.isFinishing());
		Base base = created(Base.class).start().resume().get();
		base.adMobAdd(BANNER, HOLDER, INTERSTITIAL, false, false);
		base.onBackPressed();
		assertTrue(base.isFinishing());
	}

	@Test
	public void artInterstitialShowsOnceLoadedUnlessMadeForBackPress() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		new com.ms.art.app.Interstitial(activity, INTERSTITIAL, false);
		com.ms.art.app.Interstitial backPress = new com.ms.art.app.Interstitial(activity, INTERSTITIAL, true);
		// Nothing has loaded before idle, so this shows nothing; after idle only the first object
		// has shown on load, which makes one.
		backPress.displayInterstitial();
		idle();
		assertEquals(1, logged(SHOW));
		// Now that an ad is loaded, this call shows it, which makes two.
		backPress.displayInterstitial();
		assertEquals(2, logged(SHOW));
	}
}
