/*
 * Checks a banner model three ways: all four fields are present, its package is installed, and its
 * image downloads. The first two answers are cached on first call, so an instance's answers belong
 * to the first model it checked.
 */
package com.in.house.sdk.banner.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.in.house.sdk.util.ApplicationUtil;
import com.in.house.sdk.util.DataUtil;

public class BannerValidation {

	private Context context;
	private Boolean installed;
	private Boolean dataValid;
	public Bitmap bitmap;

	public BannerValidation(Context context) {
		this.context = context;
	}

	public boolean isDataValid(BannerModel model) {
		// Computed only once; later calls return the cached answer whatever model is passed.
		if (dataValid == null) {
			dataValid = true;
			dataValid &= model.index != null;
			dataValid &= model.pkgName != null;
			dataValid &= model.timer != null;
			dataValid &= model.url != null;
		}

		return dataValid;
	}

	public boolean isInstalled(BannerModel model) {
		if (installed == null) {
			installed = ApplicationUtil.isInstalled(context, model.pkgName);
		}

		return installed;
	}

	public boolean isDownloadValid(BannerModel model) {
		boolean result = false;

		if (model != null) {
			// A bitmap from an earlier call is reused, so the url is fetched again only while
			// bitmap is still null.
			if (bitmap == null) {
				bitmap = DataUtil.download(model.url);
			}

			if (bitmap != null) {
				result = true;
			}
		}

		return result;
	}

}
