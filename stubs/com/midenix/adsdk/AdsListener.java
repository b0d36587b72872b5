// Stand-in for the ad SDK's load callback.
package com.midenix.adsdk;

import com.midenix.adsdk.model.Ads;

import java.util.ArrayList;

public interface AdsListener {
	void onLoading();

	void onLoadSucceeded(ArrayList<Ads> adsList);

	void onLoadFailed();
}
