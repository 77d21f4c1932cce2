/*
 * Static helpers for the ad SDK. The network and install checks pass straight to backpress Util,
 * and a package's Play page opens through an ACTION_VIEW intent.
 */
package com.in.house.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.in.house.sdk.backpress.Util;

public class ApplicationUtil {

	public static String getUserAgentString(Context context) {
		return System.getProperty("http.agent");
	}

	public static boolean isInternetConnected(Context context) {
		return Util.isNetworkAvailable(context);
	}

	public static boolean isInstalled(Context context, String packageName) {
		return Util.isPackageInstalled(context, packageName);
	}

	public static void openGooglePlayForApp(Context context, String packageName) {
		// The package name is appended as it is, with no encoding.
		Uri uri = Uri.parse("market://details?id=" + packageName);
		context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
