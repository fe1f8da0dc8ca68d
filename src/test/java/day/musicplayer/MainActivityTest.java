/*
 * Drives MainActivity's eight-row list and its row of tabs under Robolectric, checking which
 * activity each tap opens and which service it starts or stops. The shadow application keeps
 * started activities and services in queues that each getNext call takes from, so every assertion
 * reads the result of the tap just before it. Each test method gets its own freshly set-up
 * activity from the field initializers.
 */
package day.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit makes a new instance for each test method, so every test starts from a newly created,
	 * started and resumed MainActivity.
	 */
	private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final ShadowApplication app = shadowOf(main.getApplication());

	/**
	 * Clicks a row by position, with the position also passed as its id, then takes the next
	 * started activity off the queue, or null when the row started none.
	 */
	private Intent tap(int position) {
		ListView list = main.findViewById(R.id.list);
		list.performItemClick(null, position, position);
		return app.getNextStartedActivity();
	}

	@Test
	public void rowsDoTheirActions() {
		ListView list = main.findViewById(R.id.list);
		assertEquals(8, list.getAdapter().getCount());
		TextView subject = list.getAdapter().getView(3, null, list).findViewById(R.id.subject);
		assertEquals("Info", subject.getText().toString());

		// Row 0 opens no screen; it stops musicService and starts it again.
		assertNull(tap(0));
		assertEquals(musicService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
		assertEquals(musicService.class.getName(), app.getNextStartedService().getComponent().getClassName());
		// Row 1 only stops the service, and the null check shows it did not start it again.
		assertNull(tap(1));
		assertEquals(musicService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
		assertNull(app.getNextStartedService());
		// Rows 2 and 7 both open the app's own store page; row 7 is also checked for the view
		// action.
		assertEquals("market://details?id=day.musicplayer", tap(2).getDataString());
		assertEquals(info.class.getName(), tap(3).getComponent().getClassName());
		assertEquals(skin.class.getName(), tap(4).getComponent().getClassName());
		assertEquals(setting.class.getName(), tap(5).getComponent().getClassName());
		assertEquals(app.class.getName(), tap(6).getComponent().getClassName());
		Intent market = tap(7);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=day.musicplayer", market.getDataString());
	}

	/**
	 * The tab row is the first child of the layout with id background, on MainActivity and on skin
	 * alike.
	 */
	private static tab tabRow(Activity activity) {
		return (tab) ((LinearLayout) activity.findViewById(R.id.background)).getChildAt(0);
	}

	@Test
	public void tabRowOpensTheOtherScreens() {
		tab row = tabRow(main);
		// Five tabs, with the first one marked selected on the main screen and the fifth labelled
		// Share.
		assertEquals(5, row.getChildCount());
		assertTrue(row.getChildAt(0).isSelected());
		assertFalse(row.getChildAt(1).isSelected());
		assertEquals("Share", ((TextView) row.getChildAt(4)).getText().toString());

		// Clicking the tab of the screen already shown starts nothing.
		row.getChildAt(0).performClick();
		assertNull(app.getNextStartedActivity());
		row.getChildAt(1).performClick();
		Intent opened = app.getNextStartedActivity();
		assertEquals(skin.class.getName(), opened.getComponent().getClassName());
		row.getChildAt(4).performClick();
		assertEquals(twit.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

		// The skin screen is built from the very intent its tab produced; there the second tab is
		// selected, and the first tab leads back to MainActivity.
		skin skinScreen = Robolectric.buildActivity(skin.class, opened).setup().get();
		assertTrue(tabRow(skinScreen).getChildAt(1).isSelected());
		tabRow(skinScreen).getChildAt(0).performClick();
		assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
	}
}
