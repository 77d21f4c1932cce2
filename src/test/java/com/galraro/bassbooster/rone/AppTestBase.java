/*
 * Shared base for the app's Robolectric tests. Each test's AsyncTasks run synchronously, and
 * static helpers advance the main looper, count ad log lines and read the next started activity.
 */
package com.galraro.bassbooster.rone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs the app's AsyncTasks, which ask the ad server stand-in, as soon as they are executed;
 * their results still come on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	public static final String BANNER_ID = "ca-app-pub-0000000000000000/0000000001";
	public static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000002";

	@Before
	public void runAsyncTasksAtOnce() {
		// Runnable::run runs each task inside execute on the calling thread, so the background
		// work is done before the test idles the looper for the results.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	public static void idle() {
		// Runs only tasks that are already due; idleFor also moves the clock, which timers such as
		// the banner's need.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** How often the AdMob stand-in logged this call. */
	public static long logged(String call) {
		// Messages must match exactly, and the count covers the whole test so far.
		return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(call)).count();
	}

	/** The data, or else the class, of the next activity that this one started. */
	public static String started(Activity activity) {
		// The intent is consumed, so a second call returns the next one, or null.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null)
			return null;
		return intent.getData() != null ? intent.getDataString() : intent.getComponent().getClassName();
	}
}
