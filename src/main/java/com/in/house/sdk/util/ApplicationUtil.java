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

	/**
	 * False where it cannot tell.
	 */
	public static boolean isInstalled(Context context, String packageName) {
		try {
			return Util.isPackageInstalled(context, packageName);
		} catch (Exception e) {
			return false;
		}
	}

	public static void openGooglePlayForApp(Context context, String packageName) {
		Uri uri = Uri.parse("market://details?id=" + packageName);
		context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
