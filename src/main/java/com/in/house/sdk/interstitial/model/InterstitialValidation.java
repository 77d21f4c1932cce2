/*
 * Checks an interstitial model for three non-null fields, an installed package and a downloadable
 * thumbnail. The field and install checks are cached after the first call, and the bitmap is kept
 * in a public field.
 */
package com.in.house.sdk.interstitial.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.in.house.sdk.util.ApplicationUtil;
import com.in.house.sdk.util.DataUtil;

public class InterstitialValidation {

	private Context context;
	private Boolean installed;
	private Boolean dataValid;
	public Bitmap bitmap;

	public InterstitialValidation(Context context) {
		this.context = context;
	}

	public boolean isDataValid(InterstitialModel model) {
		// Evaluated once per instance; later calls return the cached answer.
		if (dataValid == null) {
			dataValid = true;
			dataValid &= model.index != null;
			dataValid &= model.packageName != null;
			dataValid &= model.thumbnail != null;
		}

		return dataValid;
	}

	public boolean isInstalled(InterstitialModel model) {
		if (installed == null) {
			installed = ApplicationUtil.isInstalled(context, model.packageName);
		}

		return installed;
	}

	public boolean isDownloadValid(InterstitialModel model) {
		boolean result = false;

		if (model != null) {
			if (bitmap == null) {
				// The thumbnail is the image fetched. Because the bitmap is kept, the second check
				// in onPostExecute reuses it and does not download again.
				bitmap = DataUtil.download(model.thumbnail);
			}

			if (bitmap != null) {
				result = true;
			}
		}

		return result;
	}

}
