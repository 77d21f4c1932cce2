/*
 * Fetches one icon ad in the background, then on the UI thread shows its image in the IconAdView
 * with a bounce animation and schedules iconView.create() after the ad's timer. The background
 * step checks connectivity, reads the saved model for the id parameter, and posts it with the
 * package name. It then parses, validates and saves the reply and runs the download check. When
 * the result is empty or failed, nothing is scheduled, so this controller schedules another
 * request only after a successful display.
 */
package com.in.house.sdk.banner;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.in.house.sdk.IconAdView;
import com.in.house.sdk.core.ModelParser;
import com.in.house.sdk.icon.model.IconModel;
import com.in.house.sdk.icon.model.IconPreference;
import com.in.house.sdk.icon.model.IconValidation;
import com.in.house.sdk.util.AnimationTemplates;
import com.in.house.sdk.util.ApplicationUtil;
import com.in.house.sdk.util.DataUtil;
import com.in.house.sdk.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class IconAdController extends AsyncTask<Void, Void, Void> {

	private static final String URL = "http://ads-host.example/mypromotion/icon/icon_web_services.php";

	private IconAdView iconView;
	private IconModel model;
	private IconValidation validation;
	private IconPreference pref;
	private Context context;

	Handler mHandler;

	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			iconView.create();
		}
	};

	public IconAdController(Context context, IconAdView rootLayout) {

		this.context = context;
		this.iconView = rootLayout;

		String UAString = ApplicationUtil.getUserAgentString(context);
		Log.d("User Agent String", UAString);
	}

	/**
	 * Builds fresh helpers for the request. validation stays null until this runs, and
	 * onPostExecute checks for that.
	 */
	private void create() {

		pref = null;

		model = new IconModel();

		validation = new IconValidation(context);

		pref = new IconPreference(context);

	}

	@Override
	protected Void doInBackground(Void... params) {
		Log.i("*** Banner Ad ***");

		if (!ApplicationUtil.isInternetConnected(context)) {
			Log.w("not connected to internet");
			return null;
		}

		try {

			create();

			model = pref.read();
			Log.d("model from preference", model);

			List<BasicNameValuePair> data = new ArrayList<BasicNameValuePair>();
			data.add(new BasicNameValuePair("id", model.index));
			data.add(new BasicNameValuePair("pkg_name", context.getPackageName()));

			String httpResponse = DataUtil.getHttpResponse(URL, data);

			Log.d("httpResponse", httpResponse);

			model = (IconModel) ModelParser.parse(httpResponse,
					IconModel.class);

			if (model == null) {
				Log.w("error parsing model");
				return null;
			}

			Log.d("model from url", model);

			if (!validation.isDataValid(model)) {
				Log.w("data validation failed");
				return null;
			}

			// The reply is saved before the install and download checks, so it is stored even when
			// nothing is shown.
			pref.save(model);

			// An installed package is only logged; the download check still decides the outcome.
			if (validation.isInstalled(model)) {
				Log.w("package already installed");
				Log.i("attempting new request");
			}

			if (!validation.isDownloadValid(model)) {
				Log.w("download failed");
				return null;
			}

		} catch (Exception e) {
			Log.w("request failed: " + e);
			model = null;
			return null;
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		try {
			// When validation is null or there is nothing to show, this controller posts no
			// delayed create(), so it schedules no further refresh.
			if (validation != null) {
				if (!validation.isDownloadValid(model)) {
					Log.w("nothing to show");
				} else {
					setView();
					setTimer();
				}

			}

		} catch (Exception e) {
		}
	}

	private void setTimer() {

		int timer = 60;

		try {
			// A value of "45" schedules the rebuild in 45000 ms; unparsable, zero or negative
			// values use 60 seconds.
			timer = Integer.parseInt(model.timer);
		} catch (Exception e) {
		}

		if (timer <= 0) {
			timer = 60;
		}

		long delay = timer * 1000;

		useHandler(delay);

		Log.d("scheduled banner for next ", timer, "seconds", delay);

	}

	public void useHandler(long delay) {

		// The Handler binds to the calling thread's looper, which is the UI thread when this is
		// reached from onPostExecute.
		mHandler = new Handler();
		mHandler.postDelayed(mRunnable, delay);

	}

	private void setView() {

		Log.i("setting up banner");

		iconView.removeAllViews();

		ImageView iv1 = new ImageView(context);
		iv1.setImageBitmap(validation.bitmap);
		iv1.setScaleType(ImageView.ScaleType.FIT_XY);

		// The icon view receives clicks on the image and is given the ad's package name alongside
		// it.
		iconView.packageName = model.pkgName;
		iv1.setOnClickListener(iconView);

		iconView.removeAllViews();
		
		// The bounce animation comes from AnimationTemplates and is attached to the image before
		// it is added to the view.
		Animation myAnim = AnimationTemplates.getAnimBounce(context);
        iv1.setAnimation(myAnim);
        
	    iconView.addView(iv1);

	}

}
