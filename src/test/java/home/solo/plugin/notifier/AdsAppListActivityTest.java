/*
 * Robolectric tests for AdsAppListActivity: each writes an ad feed file, points the adsdk.feed
 * property at it and starts the activity through launch. They then check the list rows, the
 * network error toast, whether the activity finishes and which store URI a tap opens. Each test
 * must call launch first, since launch sets the activity field that the helpers and assertions
 * read.
 */
package home.solo.plugin.notifier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AdsAppListActivityTest {
	private static final String TWO_ADS = "[{title:'Chess',packageName:'a.chess'},"
			+ "{title:'Maps',description:'Find ways',packageName:'b.maps'}]";
	private AdsAppListActivity activity;

	private ListView launch(String feed) throws Exception {
		File file = new File("target/feed.json");
		// Deleting first means a null feed leaves no file, so reading it throws and the load
		// fails.
		file.delete();
		if (feed != null) {
			Files.write(file.toPath(), feed.getBytes());
		}
		System.setProperty("adsdk.feed", file.getPath());
		activity = Robolectric.setupActivity(AdsAppListActivity.class);
		ListView list = activity.findViewById(R.id.app_list);
		// populateItems lays out the adapter's rows so that getChildAt can find them.
		shadowOf(list).populateItems();
		return list;
	}

	private String text(ListView list, int id) {
		// Index 1 is the second ad, which is Maps in TWO_ADS.
		return ((TextView) list.getChildAt(1).findViewById(id)).getText().toString();
	}

	private void assertErrorToast() {
		assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void browseShowsEachAd() throws Exception {
		ListView list = launch(TWO_ADS);
		assertEquals(2, list.getChildCount());
		assertEquals("Maps", text(list, R.id.app_list_item_title));
		assertEquals("Find ways", text(list, R.id.app_list_item_summary));
	}

	@Test
	public void emptyResultShowsErrorAndCloses() throws Exception {
		// An empty array parses fine but yields a successful load with no ads.
		launch("[]");
		assertErrorToast();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void failedLoadShowsErrorAndStays() throws Exception {
		// After a failed load the list is expected to have no adapter at all.
		assertNull(launch(null).getAdapter());
		assertErrorToast();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void tapOpensThatAdInTheStore() throws Exception {
		shadowOf(launch(TWO_ADS)).performItemClick(1);
		// Item 1 is b.maps, so the started intent should carry the market URI for that package.
		assertEquals("market://details?id=b.maps", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void upArrowCloses() throws Exception {
		launch(TWO_ADS);
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(activity.isFinishing());
	}
}
