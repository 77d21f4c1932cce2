/*
 * Holds shared string keys, service endpoints and stateless static helpers. The helpers read the
 * developer name from manifest meta-data, save and download bitmaps, check installed packages,
 * copy streams and test connectivity. Most helpers report failure by returning null or false
 * instead of throwing; CopyStream is the exception and rethrows. No helper keeps state between
 * calls.
 */
package com.in.house.sdk.backpress;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class Util {

	public static final String MORE_STATE = "more_state";
	public static final String ARRAY_LIST_KEY = "array_list_key";
	public static final String CALLING_FROM_KEY = "calling_from";
	public static final String FINISH_STATE = "finish_state";
	public static final String AUTO_LAUNCH_STATE = "auto_launch_state";
	public static final String DEV_NAME = "dev_name";
	public static final String ADD_ID = "id";
	public static final String PACKAGE_NAME = "package_name";

	public static final String PROMO_DB_BANNER = "myBannerAds";
	public static final String PROMO_BANNER_COUNTER = "myBannCounter";
	public static final String PROMO_BANNER_TIME_COUNTER = "myBannTimeCounter";

	public static final String PROMO_ICON_COUNTER = "myIcon";
	public static final String PROMO_ICON_TIME_COUNTER = "myIconTimeCounter";

	public static final String PROMO_DB_FULLPAGE = "myInterstitialAds";
	public static final String PROMO_FULLPAGE_COUNTER = "myInterstitialCounter";
	public static final String PROMO_DB_ICON = "myIconAds";

	public static final String FULLPAGE_ICON_DB = "fullpage_icon_db";
	public static final String FULLPAGE_ICON_COUNT = "fullpage_back_count";
	public static final String FULLPAGE_ICON_BACK_COUNT = "fullpage_icon_back_count";

	public static final String JSON_ICON_URL = "http://ads-host.example/mypromotion/icon/icon_web_services.php";
	
	public static final String JSON_BACK_FULLPAGE_URL = "http://ads-host.example/mypromotion/iconintertial/icon_intertials2.php";
	
	public static final String JSON_BASE_URL = "http://ads-host.example/mypromotion/";
	
	/**
	 * Reads the DEV_NAME entry from the application's manifest meta-data. It returns null when the
	 * package lookup fails, when there is no meta-data bundle (the resulting NullPointerException
	 * is swallowed), or when the key is absent.
	 */
	public static String getDeveloperName(Context cont) {
		String devName = null;
		try {
			ApplicationInfo ai = cont.getPackageManager()
					.getApplicationInfo(cont.getPackageName(),
							PackageManager.GET_META_DATA);
			devName = ai.metaData.getString(Util.DEV_NAME);
		} catch (PackageManager.NameNotFoundException e){
		} catch (NullPointerException e) {
		} 
		return devName;
	}

	public static String saveBitmapInAppDir(Context context, Bitmap bitmapImage, String dirName,
			String path) {
		// Any null argument yields null at once instead of an exception.
		if (context == null || bitmapImage == null || path == null
				|| dirName == null)
			return null;
		// getDir already creates the directory when it is missing; mkdirs covers the case where it
		// still does not exist.
		File directory = context.getDir(dirName, Context.MODE_PRIVATE);
		if (directory == null) {
			return null;
		}
		if (!directory.exists()) {
			directory.mkdirs();
		}
		FileOutputStream fos = null;
		File mypath = null;
		try {
			mypath = new File(directory, path);
			fos = new FileOutputStream(mypath);
			// Quality 100 is the highest JPEG setting, and any transparency is lost because JPEG
			// stores no alpha channel.
			bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			System.gc();
		} catch (Exception e) {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e1) {
				}
			}
			// On any failure the caller gets null rather than a path; on success it gets the
			// absolute path of the written file.
			return null;
		}
		return mypath.getAbsolutePath();
	}

	public static boolean isPackageInstalled(Context context, String pkgname) {
		PackageManager pm = context.getPackageManager();
		ApplicationInfo info = null;
		try {
			// Flag 0 requests no extra information. A NameNotFoundException leaves info null,
			// which is reported as not installed.
			info = pm.getApplicationInfo(pkgname, 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		if (info != null) {
			return true;
		}
		return false;
	}

	public static Bitmap downloadBitmapFromURL(String urlAddr) {
		URL url = null;
		Bitmap bmp = null;
		try {
			url = new URL(urlAddr);
			URLConnection urlConn = url.openConnection();
			urlConn.connect();
			InputStream iStream = urlConn.getInputStream();
			BufferedInputStream bufStream = new BufferedInputStream(iStream);
			// decodeStream returns null when the data is not an image, so callers see null both
			// for that case and for any IOException.
			bmp = BitmapFactory.decodeStream(bufStream);
			bufStream.close();
			iStream.close();
		} catch (IOException e) {

		}

		return bmp;
	}

	/**
	 * Copies in 2048-byte chunks until read returns -1; a 5000-byte stream takes writes of 2048,
	 * 2048 and 904 bytes. Neither stream is closed here, and any failure is rethrown as a
	 * RuntimeException.
	 */
	public static void CopyStream(InputStream is, OutputStream os) {
		try {
			final int buffer_size = 2048;

			byte[] bytes = new byte[buffer_size];
			for (;;) {
				int count = is.read(bytes, 0, buffer_size);
				if (count == -1)
					break;
				os.write(bytes, 0, count);
			}
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	//
	// Check for internet connectivity
	//
	public static boolean isNetworkAvailable(Context context) {
		boolean outcome = false;
		if (context == null)
			return false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
		// Returns true as soon as any network reports connected, and false if none do or the
		// context is null.
		for (NetworkInfo tempNetworkInfo : networkInfos) {
			if (tempNetworkInfo.isConnected()) {
				outcome = true;
				break;
			}
		}

		return outcome;
	}

}
