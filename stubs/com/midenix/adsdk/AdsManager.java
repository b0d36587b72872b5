// Stand-in for the ad SDK's ad service: reads the ads from the JSON array in the file that the
// system property adsdk.feed names.
package com.midenix.adsdk;

import com.midenix.adsdk.model.Ads;

import org.json.JSONArray;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public class AdsManager {
	private static final AdsManager INSTANCE = new AdsManager();

	public static AdsManager getInstance() {
		return INSTANCE;
	}

	public void getAdsList(String placementId, AdsListener listener) {
		listener.onLoading();
		ArrayList<Ads> adsList = new ArrayList<Ads>();
		try {
			JSONArray feed = new JSONArray(new String(
					Files.readAllBytes(Paths.get(System.getProperty("adsdk.feed"))), StandardCharsets.UTF_8));
			for (int i = 0; i < feed.length(); i++) {
				adsList.add(new Ads(feed.getJSONObject(i)));
			}
		} catch (Exception e) {
			listener.onLoadFailed();
			return;
		}
		listener.onLoadSucceeded(adsList);
	}
}
