// Stand-in for the ad SDK's ad model: one ad read from the feed file.
package com.midenix.adsdk.model;

import org.json.JSONObject;

public class Ads {
	private final JSONObject json;

	public Ads(JSONObject json) {
		this.json = json;
	}

	public String getTitle() {
		return json.optString("title");
	}

	public String getDescription() {
		return json.optString("description");
	}

	public String getIcon_link() {
		return json.optString("icon_link");
	}

	public String getAppUrl() {
		return json.optString("appUrl");
	}

	public String getPackageName() {
		return json.optString("packageName");
	}
}
