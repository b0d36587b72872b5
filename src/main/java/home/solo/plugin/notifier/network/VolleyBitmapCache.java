/*
 * Keeps one shared LRU map from URL to Bitmap and hands it to Volley's ImageLoader as its image
 * cache.
 */
package home.solo.plugin.notifier.network;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class VolleyBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
	private static final VolleyBitmapCache CACHE = new VolleyBitmapCache();

	private VolleyBitmapCache() {
		// With sizeOf not overridden, 100 counts entries, not bytes.
		super(100);
	}

	public static VolleyBitmapCache getCache() {
		return CACHE;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}
}
