/*
 * Drives the bass booster screens through Robolectric. It covers the loading screen's delayed
 * hand-off, and presets and sliders checked against the real effect objects and stored
 * preferences. It also covers restoring on reopen, the exit dialog and preference defaults. The
 * effects are read from EqualizerActivity's private fields by name, so those names must stay in
 * step.
 */
package com.galraro.bassbooster.rone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;
import com.in.house.sdk.InterstitialAdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class BassBoosterTest extends AppTestBase {

	private static Equalizer equalizer(EqualizerActivity activity) {
		return ReflectionHelpers.getField(activity, "equalizer");
	}

	private static BassBoost bassBoost(EqualizerActivity activity) {
		return ReflectionHelpers.getField(activity, "bassBoost");
	}

	private static Virtualizer virtualizer(EqualizerActivity activity) {
		return ReflectionHelpers.getField(activity, "virtualizer");
	}

	private static int slider(EqualizerActivity activity, int id) {
		return ((SeekBar) activity.findViewById(id)).getProgress();
	}

	@Test
	public void loadingScreenShowsBannerThenOpensEqualizerWithFullPageAd() {
		LoadingActivity loading = Robolectric.setupActivity(LoadingActivity.class);
		assertTrue(((ViewGroup) loading.findViewById(R.id.admob_banner_rl)).getChildAt(0) instanceof AdView);
		// The hand-off falls between 4100 and 4200 ms: nothing has started at first, then within
		// the next 100 ms the equalizer starts and one interstitial shows.
		idleFor(4100);
		assertNull(started(loading));
		assertEquals(0, logged("InterstitialAd show " + INTERSTITIAL_ID));
		idleFor(100);
		assertEquals(EqualizerActivity.class.getName(), started(loading));
		assertEquals(1, logged("InterstitialAd show " + INTERSTITIAL_ID));
	}

	@Test
	public void loadingScreenClosedBeforeTheDelayOpensNothing() {
		ActivityController<LoadingActivity> loading = Robolectric.buildActivity(LoadingActivity.class).setup();
		// Destroying the activity before the delay must cancel both the pending start and the ad
		// show.
		loading.pause().stop().destroy();
		idleFor(4200);
		assertNull(started(loading.get()));
		assertEquals(0, logged("InterstitialAd show " + INTERSTITIAL_ID));
	}

	@Test
	public void presetSetsSlidersAndEffectsAndIsRemembered() {
		EqualizerActivity activity = Robolectric.setupActivity(EqualizerActivity.class);
		ListView presets = activity.findViewById(R.id.preset_list);
		// Position 1 picks preset 1: slider zero's 27 gives band 0 a level of (27 - 15) * 100 =
		// 1200 millibels, and slider one's 23 gives 800.
		presets.performItemClick(null, 1, 1);
		assertEquals(27, slider(activity, R.id.slider_zero));
		assertEquals(1200, equalizer(activity).getBandLevel((short) 0));
		assertEquals(800, equalizer(activity).getBandLevel((short) 1));
		assertEquals(1000, bassBoost(activity).getRoundedStrength());
		assertEquals(200, virtualizer(activity).getRoundedStrength());
		assertEquals(1, Utility.getIntFromPreferences(Utility.sValuePresetKey, activity));
		assertEquals(23, Utility.getIntFromPreferences(Utility.sSliderKeyOne, activity));
		// applyPreset wrote every slider key, which is why slider one's value is stored though no
		// one moved it.
		assertFalse(Utility.getBooleanFromPreferences(Utility.sCustomKey, activity));
	}

	@Test
	public void slidersMovedByHandChangeTheirEffectsAndMarkTheSettingCustom() {
		EqualizerActivity activity = Robolectric.setupActivity(EqualizerActivity.class);
		KeyEvent right = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
		// A DPAD_RIGHT key press counts as a user move and takes each slider one step up.
		for (int id : new int[] { R.id.slider_four, R.id.slider_five, R.id.slider_six })
			activity.findViewById(id).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right);
		// Slider four moved from 15 to 16, so its band reads (16 - 15) * 100 = 100, while bass
		// boost and virtualizer went from 0 to 1.
		assertEquals(100, equalizer(activity).getBandLevel((short) 4));
		assertEquals(1, bassBoost(activity).getRoundedStrength());
		assertEquals(1, virtualizer(activity).getRoundedStrength());
		assertEquals(16, Utility.getIntFromPreferences(Utility.sSliderKeyFour, activity));
		assertEquals(1, Utility.getIntFromPreferences(Utility.sSliderKeySix, activity));
		assertTrue(Utility.getBooleanFromPreferences(Utility.sCustomKey, activity));
	}

	@Test
	public void reopenBringsBackTheChosenPresetElseTheCustomSetting() {
		ActivityController<EqualizerActivity> first = Robolectric.buildActivity(EqualizerActivity.class).setup();
		((ListView) first.get().findViewById(R.id.preset_list)).performItemClick(null, 3, 3);
		first.pause().stop().destroy();
		ActivityController<EqualizerActivity> second = Robolectric.buildActivity(EqualizerActivity.class).setup();
		// The second start reads custom as false and reapplies stored preset 3, whose slider zero
		// is 13.
		assertEquals(13, slider(second.get(), R.id.slider_zero));
		assertEquals(300, virtualizer(second.get()).getRoundedStrength());
		// Moving slider zero down to 12 by key stores the new value and sets the custom flag.
		second.get().findViewById(R.id.slider_zero).onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		second.pause().stop().destroy();
		EqualizerActivity third = Robolectric.setupActivity(EqualizerActivity.class);
		assertEquals(12, slider(third, R.id.slider_zero));
		// The third start reads the slider keys: 12 from the hand move, 20 for slider two as
		// preset 3 stored it, and band 0 at (12 - 15) * 100 = -300.
		assertEquals(20, slider(third, R.id.slider_two));
		assertEquals(-300, equalizer(third).getBandLevel((short) 0));
	}

	@Test
	public void exitDialogOpensOnBackAndItsButtonsWork() {
		EqualizerActivity activity = Robolectric.setupActivity(EqualizerActivity.class);
		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// A second back press while the dialog shows closes the dialog rather than leaving the
		// screen.
		activity.onBackPressed();
		assertFalse(dialog.isShowing());
		activity.onBackPressed();
		dialog.findViewById(R.id.back_cancle).performClick();
		assertFalse(dialog.isShowing());
		activity.onBackPressed();
		dialog.findViewById(R.id.back_more).performClick();
		// More opens a Play search for the publisher and closes the dialog.
		assertTrue(started(activity).startsWith("market://search?q=pub:"));
		assertFalse(dialog.isShowing());
		activity.onBackPressed();
		dialog.findViewById(R.id.back_exit).performClick();
		assertTrue(activity.isFinishing());
		// Exit finishes the activity, and the back interstitial's activity is checked once the
		// looper has run its queued work.
		idle();
		assertEquals(InterstitialAdActivity.class.getName(), started(activity));
	}

	@Test
	public void preferenceDefaults() {
		Context context = RuntimeEnvironment.getApplication();
		// An unset boolean reads true through the plain getter and false through the other, and an
		// unset int reads 0.
		assertTrue(Utility.getBooleanFromPreferences(Utility.launchDisableKey, context));
		assertFalse(Utility.getBooleanFromPreferencesWithDefaultValueFalse(Utility.launchDisableKey, context));
		assertEquals(0, Utility.getIntFromPreferences(Utility.sSliderKeyZero, context));
		Utility.putBooleanInPreferences(false, Utility.launchDisableKey, context);
		assertFalse(Utility.getBooleanFromPreferences(Utility.launchDisableKey, context));
	}
}
