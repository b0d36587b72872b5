// Stand-in for the Yeahmobi click tracker: logs the URL instead of pinging it.
package com.yeahmobi.android.trackping;

import android.content.Context;
import android.util.Log;

public class TrackUtil {

	public static void trackping(String url, Context context) {
		Log.i("TrackUtil", url);
	}
}
