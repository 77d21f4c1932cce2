/*
 * A JUnit test class that also runs as a program: main runs it through JUnitCore, prints each
 * failure's trace, and exits with 0 on success or 1 otherwise. The single test resolves the
 * launcher activity and advances the main looper in real-time steps. It then follows the activity
 * the launcher starts and walks each screen's view tree to print it as text.
 */
package com.galraro.bassbooster.rone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.in.house.sdk.BannerAdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's host part, played by Robolectric: starts the manifest's launcher, lets the main looper
 * run through the loading screen's 4.2 s, starts the activity that it asked for, and prints each
 * screen as a person would see it. No test: `mvn -q -Pstart test` runs it, with the ad stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(AppHost.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(packageName);
		Activity activity = launch(intent);
		// The in-house ads load on background threads, in real time.
		run(Duration.ofMillis(2000));
		printScreen(activity);
		// The 2000 and 2200 ms steps add up to the 4200 ms by which the launcher has started its
		// next activity; the first screen is printed in between.
		run(Duration.ofMillis(2200));
		// getNextStartedActivity yields the intent the launcher sent; if none was sent, launch
		// fails on the null.
		activity = launch(shadowOf(activity).getNextStartedActivity());
		run(Duration.ofMillis(2000));
		printScreen(activity);
	}

	private static Activity launch(Intent intent) throws ClassNotFoundException {
		// The class comes from the intent's component, so only explicit intents work, and
		// asSubclass throws if the class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	// Runs the main looper through the given time, in steps of 100 ms of real time.
	private static void run(Duration duration) throws InterruptedException {
		// Every step lasts 100 ms, so 2050 ms would run 21 steps, 2100 ms in all.
		for (long ms = 0; ms < duration.toMillis(); ms += 100) {
			// The real sleep gives the ad threads time to post their results before the clock
			// moves on.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	private static void printScreen(Activity activity) {
		System.out.println("===== " + activity.getTitle() + " (" + activity.getLocalClassName() + ") =====");
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
		System.out.println();
	}

	private static void print(View view) {
		// Returning here skips the whole subtree, children included.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Order matters: ad views come before their generic types, SeekBar before ProgressBar and
		// Button before TextView, because each later type is a superclass of the earlier one.
		if (view instanceof AdView) {
			System.out.println("[Ad] (AdMob banner placeholder)");
		} else if (view instanceof BannerAdView) {
			System.out.println("[in-house banner ad for " + ((BannerAdView) view).packageName + "]");
		} else if (view instanceof SeekBar) {
			SeekBar slider = (SeekBar) view;
			System.out.println("  slider: " + slider.getProgress() + " of " + slider.getMax());
		} else if (view instanceof Button) {
			System.out.println("[" + ((Button) view).getText() + "]");
		} else if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ProgressBar) {
			System.out.println("(spinner)");
		} else if (view instanceof ImageView) {
			System.out.println("[image]");
		}
		// A group recurses after printing its own line, so an ad view's image also prints as
		// [image].
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
