/*
 * Shows a list of advertised apps fetched from the ad SDK and sends the user to the app store when
 * one is tapped. onCreate binds the list view, then initData requests the ads. The success
 * callback stores them in mAdsList, and only when that list is non-empty does setupView build the
 * adapter and click handler. The adapter creates the Volley request queue that loads icons and
 * keeps it in the activity field mQueue, so onDestroy can stop it. Each tap records a tracking
 * ping and an analytics event carrying the tapped position.
 */
package home.solo.plugin.notifier;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.midenix.adsdk.AdsListener;
import com.midenix.adsdk.AdsManager;
import com.midenix.adsdk.model.Ads;
import com.umeng.analytics.MobclickAgent;
import com.yeahmobi.android.trackping.TrackUtil;

import home.solo.plugin.notifier.network.NetworkUtils;
import home.solo.plugin.notifier.network.VolleyBitmapCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdsAppListActivity extends Activity {
	private ListView mAppListView;
	private List<Ads> mAdsList;
	private RequestQueue mQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adsapplist);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// initView must run first, because the success callback calls setupView, which sets the
		// adapter on mAppListView.
		initView();
		initData();
	}

	private void initView() {
		mAppListView = findViewById(R.id.app_list);
	}

	private void setupView() {
		AppListAdapter adapter = new AppListAdapter(this, mAdsList);
		mAppListView.setAdapter(adapter);
		// Click positions index mAdsList directly because the adapter was built on that same list.
		mAppListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TrackUtil.trackping(mAdsList.get(position).getAppUrl(), AdsAppListActivity.this);
				NetworkUtils.openAppStore(AdsAppListActivity.this,
						NetworkUtils.getMarketUrl(mAdsList.get(position).getPackageName()));
				HashMap<String, String> umengMap = new HashMap<String, String>();
				umengMap.put("item_position", String.valueOf(position));
				MobclickAgent.onEvent(AdsAppListActivity.this, "click_app_list_item", umengMap);
			}
		});
	}

	private void initData() {
		mAdsList = new ArrayList<Ads>();

		// The ad SDK answers through this listener, and the screen's rows are only created once
		// onLoadSucceeded delivers a list.
		AdsManager.getInstance().getAdsList("645", new AdsListener() {

			@Override
			public void onLoading() {
			}

			@Override
			public void onLoadSucceeded(ArrayList<Ads> adsList) {
				mAdsList = adsList;
				MobclickAgent.onEvent(AdsAppListActivity.this, "app_list_onLoadSucceeded");
				// A null or empty result is treated as a network error: the user sees the toast
				// and the activity closes rather than showing an empty list.
				if (null == mAdsList || mAdsList.size() <= 0) {
					Toast.makeText(AdsAppListActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
					finish();
				} else {
					setupView();
				}
			}

			// On failure the activity stays open and setupView is never called, so no adapter is
			// set and mQueue stays null.
			@Override
			public void onLoadFailed() {
				MobclickAgent.onEvent(AdsAppListActivity.this, "app_list_onLoadFailed");
				Toast.makeText(AdsAppListActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
			}
		});
	}

	class AppListAdapter extends BaseAdapter {
		Context context;
		List<Ads> list;
		private ImageLoader mImageLoader;

		public AppListAdapter(Context context, List<Ads> list) {
			this.context = context;
			this.list = list;
			// Storing the queue in the activity field lets onDestroy stop it; the queue only
			// exists once an adapter has been built.
			mQueue = Volley.newRequestQueue(context);
			mImageLoader = new ImageLoader(mQueue, VolleyBitmapCache.getCache());
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycled rows reuse the holder kept in their tag, so findViewById runs only when a
			// row is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_adsapplist_item, null);
				holder.mTitle = convertView.findViewById(R.id.app_list_item_title);
				holder.mSummary = convertView.findViewById(R.id.app_list_item_summary);
				holder.mIcon = convertView.findViewById(R.id.app_list_item_icon);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.mTitle.setText(list.get(position).getTitle().toString());
			holder.mSummary.setText(list.get(position).getDescription().toString());
			// The same default drawable is shown while the icon loads and if loading fails.
			ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.mIcon, R.drawable.feature_default, R.drawable.feature_default);
			mImageLoader.get(list.get(position).getIcon_link(), listener);
			return convertView;
		}

		class ViewHolder {
			TextView mTitle;
			TextView mSummary;
			ImageView mIcon;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Up navigation closes this screen, and the item is still passed to the superclass
		// afterwards.
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mQueue is null when no adapter was built, as after a failed or empty load.
		if (mQueue != null) {
			mQueue.stop();
		}
	}
}
