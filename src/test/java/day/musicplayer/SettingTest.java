/*
 * Checks the setting screen's five-row list and its editor: how each row shows the stored value,
 * how a tap opens the editor with one or two sliders, and how OK stores, Cancel restores and the
 * last row resets the values in prefs. Each tap is followed by a second of main looper time so
 * that anything the screen posts has run before the test asserts.
 */
package day.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	private final setting screen = Robolectric.buildActivity(setting.class).setup().get();
	private final ListView list = screen.findViewById(R.id.setlist);

	/**
	 * Builds a fresh row view from the adapter, so the text reflects the adapter's current data
	 * rather than a view already on screen.
	 */
	private String status(int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.status)).getText().toString();
	}

	private void tapRow(int position) {
		list.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private void tapButton(int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void rowsAndButtonsStoreTheSettings() {
		assertEquals(5, list.getAdapter().getCount());
		// Defaults: seekx and seeky at 20 show x0.8, "time" at 40 shows 1.7 s.
		assertEquals("Width  x0.8  Height  x0.8", status(0));
		assertEquals("Hides after 1.7 s", status(1));
		assertEquals("At the top", status(3));

		tapRow(0);
		assertEquals(View.VISIBLE, screen.editSkinLayout.getVisibility());
		// Row 0 opens the editor at the editskinheight dimension.
		assertEquals(screen.getResources().getDimensionPixelSize(R.dimen.editskinheight), screen.editSkinParams.height);
		// The preview follows the slider before OK is pressed.
		screen.seekX.setProgress(70);
		// The preview is skin 1's 150 px sample at x1.6.
		assertEquals(240, screen.findViewById(R.id.skin).getLayoutParams().width);
		tapButton(R.id.ok);
		assertEquals(70, screen.prefs.getInt("seekx", 20));
		assertEquals(View.GONE, screen.editSkinLayout.getVisibility());

		tapRow(1);
		// The time row hides the second slider and reuses seekX: progress 10 shows 1.0 s, OK
		// stores it under "time" and leaves seekx at 70.
		assertEquals(View.GONE, screen.seekY.getVisibility());
		screen.seekX.setProgress(10);
		assertEquals("Hides after 1.0 s", status(1));
		tapButton(R.id.ok);
		assertEquals(10, screen.prefs.getInt("time", 40));
		assertEquals(70, screen.prefs.getInt("seekx", 20));

		// Rows 2 and 3 flip the "vb" and "wl" flags at once, with no editor, and row 3's status
		// changes with its flag.
		tapRow(2);
		assertTrue(screen.prefs.getBoolean("vb", false));
		tapRow(3);
		assertTrue(screen.prefs.getBoolean("wl", false));
		assertEquals("At the bottom", status(3));
	}

	@Test
	public void cancelRestoresAndClearResets() {
		// Values seeded before the first tap; Cancel after moving the slider to 90 puts both the
		// screen's field and the stored seekx back to 50.
		screen.prefs.edit().putInt("seekx", 50).putInt("time", 60).putBoolean("wl", true).commit();
		tapRow(0);
		screen.seekX.setProgress(90);
		tapButton(R.id.cancel);
		assertEquals(50, screen.seekXValue);
		assertEquals(50, screen.prefs.getInt("seekx", 20));

		// Row 4 resets everything: both scales to 30, shown as x1.0, "time" to 40 and "wl" to
		// false.
		tapRow(4);
		assertEquals(30, screen.prefs.getInt("seekx", 20));
		assertEquals(30, screen.prefs.getInt("seeky", 20));
		assertEquals(40, screen.prefs.getInt("time", 0));
		assertFalse(screen.prefs.getBoolean("wl", true));
		assertEquals("Width  x1.0  Height  x1.0", status(0));
	}
}
