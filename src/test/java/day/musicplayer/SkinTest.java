/*
 * Checks the skin chooser: a list of three rows with a header at position 0, a check mark on the
 * row of the stored skin, and a tap that stores that row's skin number under "sskin" while a tap
 * on the header stores nothing. A setting screen built afterwards sizes its preview from the
 * stored skin.
 */
package day.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinTest {

	private final skin screen = Robolectric.buildActivity(skin.class).setup().get();
	private final ListView list = screen.findViewById(R.id.list);

	/**
	 * Reads the check mark's visibility from a freshly built row view, so it follows the current
	 * stored skin.
	 */
	private int check(int position) {
		return list.getAdapter().getView(position, null, list).findViewById(R.id.check).getVisibility();
	}

	@Test
	public void listShowsTheSkinsAndATapStoresOne() {
		assertEquals(3, list.getAdapter().getCount());
		View header = list.getAdapter().getView(0, null, list);
		// The header row hides its lay2 part.
		assertEquals(View.GONE, header.findViewById(R.id.lay2).getVisibility());
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("Volume bar", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertNotNull(((ImageView) row.findViewById(R.id.skin)).getDrawable());
		// With no stored skin, row 1 carries the check; row 2 is the "Volume bar" skin with its
		// sample image.
		assertEquals(View.VISIBLE, check(1));
		assertEquals(View.GONE, check(2));

		// Tapping row 2 stores skin 5 and moves the check from row 1 to row 2.
		list.performItemClick(null, 2, 2);
		assertEquals(5, screen.preferences.getInt("sskin", 1));
		assertEquals(View.GONE, check(1));
		assertEquals(View.VISIBLE, check(2));
		// Tapping the header leaves the stored skin at 5.
		list.performItemClick(null, 0, 0);
		assertEquals(5, screen.preferences.getInt("sskin", 1));

		// The settings preview follows the stored skin: skin 5's sample is 160 px wide, x0.8.
		setting settings = Robolectric.buildActivity(setting.class).setup().get();
		assertEquals(128, settings.findViewById(R.id.skin).getLayoutParams().width);
	}
}
