package com.in.house.sdk.interstitial;

import android.content.Context;
import android.os.AsyncTask;

import com.in.house.sdk.core.ModelParser;
import com.in.house.sdk.interstitial.model.InterstitialModel;
import com.in.house.sdk.interstitial.model.InterstitialPreference;
import com.in.house.sdk.interstitial.model.InterstitialValidation;
import com.in.house.sdk.util.ApplicationUtil;
import com.in.house.sdk.util.DataUtil;
import com.in.house.sdk.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches one interstitial ad on a background thread, then runs the callback on the main thread
 * once its image is downloaded.
 */
public class InterstialAdController extends AsyncTask<Void, Void, Void> {

	private Context context;
	private Runnable callback;
	public InterstitialModel model;
	public InterstitialValidation validation;
	private InterstitialPreference pref;

	private static final String URL = "https://www.promo-server.example/mypromotion/instantialadd/instan_index.php";

	public InterstialAdController(Context context, Runnable callback) {
		this.context = context;
		this.callback = callback;

		String userAgent = ApplicationUtil.getUserAgentString(context);
		Log.d("User Agent String", userAgent);
	}

	/**
	 * New model, validation and preference objects on each run, so cached validation results never
	 * carry over between executions.
	 */
	private void create() {
		pref = null;
		model = new InterstitialModel();
		validation = new InterstitialValidation(context);

		pref = new InterstitialPreference(context);
	}

	@Override
	protected Void doInBackground(Void... arg) {
		Log.i("*** Interstitial Ad ***");

		// Don't proceed if internet is not connected
		if (!ApplicationUtil.isInternetConnected(context)) {
			Log.w("not connected to internet");
			return null;
		}

		try {
			// Create objects
			create();

			// Read index from preference
			model = pref.read();
			Log.d("model from preference", model);

			// Prepare request parameters
			List<BasicNameValuePair> data = new ArrayList<BasicNameValuePair>();
			// Sends the last saved index, "0" if none was saved yet, together with the host app's
			// package name.
			data.add(new BasicNameValuePair("id", model.index));
			data.add(new BasicNameValuePair("pkg_name", context.getPackageName()));

			// Get response from url
			String httpResponse = DataUtil.getHttpResponse(URL, data);
			Log.d("httpResponse", httpResponse);

			// Parse http response into InterstitialModel
			model = (InterstitialModel) ModelParser.parse(httpResponse, InterstitialModel.class);

			// Parsing failed
			if (model == null) {
				Log.w("error parsing model");

				return null;
			}
			Log.d("model from url", model);

			// Validate model data
			if (!validation.isDataValid(model)) {
				Log.w("data validation failed");

				return null;
			}

			// Ad validation success, save the index for future reference
			pref.save(model);

			// Package already installed, only logged
			if (validation.isInstalled(model)) {
				Log.w("package already installed");
				Log.i("attempting new request");
			}

			// Ad download failed
			if (!validation.isDownloadValid(model)) {
				Log.w("download failed");

				return null;
			}
		} catch (Exception e) {
			// Reported, and no part of a model is left for onPostExecute to show.
			Log.w("request failed: " + e);
			model = null;
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		try {
			if (validation != null) {
				// validation stays null when the run stopped before create(), as with no
				// connection; a null model after a failed parse also yields false.
				if (!validation.isDownloadValid(model)) {
					Log.w("nothing to show");
				} else {
					callback.run();
				}
			}
		} catch (Exception e) {
		}
	}
}
