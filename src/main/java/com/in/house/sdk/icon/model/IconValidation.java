/*
 * Checks an icon model for four non-null fields, an installed package and a downloadable image.
 * The field and install answers are cached after the first call, so one instance fits one model.
 */
package com.in.house.sdk.icon.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.in.house.sdk.util.ApplicationUtil;
import com.in.house.sdk.util.DataUtil;

public class IconValidation {

	private Context context;
	private Boolean installed;
	private Boolean dataValid;
	public Bitmap bitmap;

	public IconValidation(Context context) {
		this.context = context;
	}

	public boolean isDataValid(IconModel model) {
		// Runs once; after that the cached result is returned even for a different model.
		if (dataValid == null) {
			dataValid = true;
			dataValid &= model.index != null;
			dataValid &= model.pkgName != null;
			dataValid &= model.timer != null;
			dataValid &= model.url != null;
		}

		return dataValid;
	}

	public boolean isInstalled(IconModel model) {
		if (installed == null) {
			installed = ApplicationUtil.isInstalled(context, model.pkgName);
		}

		return installed;
	}

	public boolean isDownloadValid(IconModel model) {
		boolean result = false;

		if (model != null) {
			// Reuses a bitmap already fetched; while it is null each call downloads the url again.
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
