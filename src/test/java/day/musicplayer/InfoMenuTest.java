/*
 * Robolectric tests of the info and menu screens. info is expected to load a help page into its
 * WebView with the info asset folder as the base URL. menu is opened with a subject, a JSON array
 * of subject/value entries, a selected value, and extra1 and type values to echo back.
 */
package day.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class InfoMenuTest {

	@Test
	public void infoShowsTheHelpPage() {
		info screen = Robolectric.buildActivity(info.class).setup().get();
		// The shadow records the last loadDataWithBaseURL call, so the page's data and base URL
		// can be checked.
		ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) screen.findViewById(R.id.wv)).getLastLoadDataWithBaseURL();
		assertEquals("file:///android_asset/info/", page.baseUrl);
		assertTrue(page.data.contains("Popup Music Player"));
	}

	private static menu open(String json) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), menu.class)
				.putExtra("subject", "Pick one").putExtra("json", json).putExtra("selected", "b")
				.putExtra("extra1", 7).putExtra("type", 2);
		return Robolectric.buildActivity(menu.class, intent).setup().get();
	}

	@Test
	public void menuReturnsTheTappedValue() {
		menu chooser = open("[{\"subject\":\"A\",\"value\":\"a\"},{\"subject\":\"B\",\"value\":\"b\"},{\"subject\":\"C\",\"value\":\"c\"}]");
		ListView list = chooser.findViewById(R.id.menu_list);
		assertEquals(3, list.getAdapter().getCount());
		TextView selected = list.getAdapter().getView(1, null, list).findViewById(R.id.ui_subject);
		// Row 1 has value "b", which equals the "selected" extra, so it is expected in #FF8000.
		assertEquals(Color.parseColor("#FF8000"), selected.getCurrentTextColor());

		list.performItemClick(null, 2, 2);
		assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
		Intent result = shadowOf(chooser).getResultIntent();
		assertEquals("c", result.getStringExtra("value"));
		// extra1 7 and type 2 come straight from the extras set in open.
		assertEquals(7, result.getIntExtra("extra1", 0));
		assertEquals(2, result.getIntExtra("type", 0));
		assertTrue(chooser.isFinishing());
	}

	@Test
	public void menuEndsAtAnEntryWithoutValueAndTheBackgroundCloses() {
		menu chooser = open("[{\"subject\":\"A\",\"value\":\"a\"},{\"subject\":\"B\"},{\"subject\":\"C\",\"value\":\"c\"}]");
		// The second entry lacks "value", so only the entry before it is expected to remain.
		assertEquals(1, ((ListView) chooser.findViewById(R.id.menu_list)).getAdapter().getCount());
		chooser.findViewById(R.id.background).performClick();
		assertTrue(chooser.isFinishing());
		// RESULT_CANCELED is the code an activity reports when no result was set.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
	}
}
