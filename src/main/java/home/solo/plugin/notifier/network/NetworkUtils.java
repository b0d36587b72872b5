/*
 * Builds a market details URI for a package name and starts an ACTION_VIEW activity for any given
 * URI string.
 */
package home.solo.plugin.notifier.network;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class NetworkUtils {

	public static String getMarketUrl(String packageName) {
		return "market://details?id=" + packageName;
	}

	public static void openAppStore(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
