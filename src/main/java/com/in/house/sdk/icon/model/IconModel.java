/*
 * Holds one icon entry as four strings that Gson fills from the JSON keys named by the constants.
 */
package com.in.house.sdk.icon.model;

import com.google.gson.annotations.SerializedName;
import com.in.house.sdk.core.ModelBase;

public class IconModel extends ModelBase {

	/**
	 * Preference key for the stored index, kept apart from the JSON key index below.
	 */
	public static final String INDEX_SAVE = "icon_index";
	public static final String INDEX = "index";
	public static final String TIMER = "timer";
	public static final String URL = "url";
	public static final String PKG_NAME = "pkgName";

	@SerializedName(INDEX)
	public String index;

	@SerializedName(PKG_NAME)
	public String pkgName;

	@SerializedName(TIMER)
	public String timer;

	@SerializedName(URL)
	public String url;

	@Override
	public String toString() {
		return "BannerModel [index=" + index + ", name=" + pkgName + ", timer=" + timer
				+ ", url=" + url + "]";
	}
}
