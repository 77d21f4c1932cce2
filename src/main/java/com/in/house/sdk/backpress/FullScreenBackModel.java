/*
 * A data holder filled by Gson, whose field names match the JSON keys url, app_name and
 * short_desc; it exposes only getters.
 */
package com.in.house.sdk.backpress;

import com.in.house.sdk.core.ModelBase;

/**
 * A promoted app, as SingleColumAdapter lists it; Gson fills it from JSON.
 */
public class FullScreenBackModel extends ModelBase {

	private String url;
	private String app_name;
	private String short_desc;

	public String getUrl() {
		return url;
	}

	public String getApp_name() {
		return app_name;
	}

	public String getShort_desc() {
		return short_desc;
	}
}
