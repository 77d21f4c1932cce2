/*
 * Holds one interstitial entry: an index, a target package name and a thumbnail address, mapped
 * from JSON by Gson.
 */
package com.in.house.sdk.interstitial.model;

import com.google.gson.annotations.SerializedName;
import com.in.house.sdk.core.ModelBase;

public class InterstitialModel extends ModelBase {

	/**
	 * Also the preference key under which InterstitialPreference stores the index.
	 */
	public static final String INDEX = "index";
	public static final String THUMBNAIL = "thumbnail";
	public static final String PACKAGE_NAME = "packageName";

	@SerializedName(INDEX)
	public String index;

	@SerializedName(PACKAGE_NAME)
	public String packageName;

	@SerializedName(THUMBNAIL)
	public String thumbnail;

	@Override
	public String toString() {
		return "InterstitialModel [index=" + index + ", pkgName=" + packageName + ", url=" + thumbnail + "]";
	}
}
