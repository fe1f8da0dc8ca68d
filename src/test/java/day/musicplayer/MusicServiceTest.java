/*
 * Exercises musicService's floating control panel: how the skin and scale values in the "PrefName"
 * preferences size and place it, which music command broadcast each button sends, how its volume
 * buttons and drag handle act, and when it hides and shows again. Each test writes the preferences
 * before building the service, because the panel is set up in create(). Time runs on the paused
 * main looper, so anything the service schedules there happens only when idle() moves the clock
 * on.
 */
package day.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

	private final Application application = RuntimeEnvironment.getApplication();
	/**
	 * The file the service is expected to read; values are committed before start() so they are in
	 * place when onCreate runs.
	 */
	private final SharedPreferences prefs = application.getSharedPreferences("PrefName", 0);
	/**
	 * Under the "audio" service name; its shadow lets the tests set whether music is playing and
	 * the volume of stream 3, the music stream.
	 */
	private final AudioManager audio = (AudioManager) application.getSystemService("audio");

	private musicService start() {
		return Robolectric.buildService(musicService.class).create().get();
	}

	/**
	 * Takes the latest broadcast the application sent, requires it to be the music service
	 * command, and returns its "command" extra; an empty broadcast list makes the index -1 and
	 * throws.
	 */
	private String lastCommand() {
		List<Intent> sent = shadowOf(application).getBroadcastIntents();
		Intent last = sent.get(sent.size() - 1);
		assertEquals("com.android.music.musicservicecommand", last.getAction());
		return last.getStringExtra("command");
	}

	/**
	 * The panel sits in a window, so its params carry the window's x and y.
	 */
	private static WindowManager.LayoutParams window(musicService service) {
		return (WindowManager.LayoutParams) service.controlView.getLayoutParams();
	}

	/**
	 * Moves the main looper's clock forward and runs every task that falls due in that span.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void builtInSkinPanel() {
		prefs.edit().putInt("sskin", 1).putInt("seekx", 70).putBoolean("wl", true).commit();
		musicService service = start();
		ImageView play = service.controlView.findViewById(R.id.pp);
		// seekx 70 gives x1.6 of the 60 px icon, seeky's default 20 gives x0.8.
		assertEquals(96, play.getLayoutParams().width);
		assertEquals(48, play.getLayoutParams().height);
		// The sign of y follows "wl": with it true the window sits below the origin, and with it
		// false, as built at the end of this test, above it.
		assertTrue(window(service).y > 0);

		// Each of next, prev and play sends one broadcast whose command names the action.
		service.controlView.findViewById(R.id.next).performClick();
		assertEquals("next", lastCommand());
		service.controlView.findViewById(R.id.prev).performClick();
		assertEquals("previous", lastCommand());
		play.performClick();
		assertEquals("togglepause", lastCommand());

		// After half a second with music playing the play button shows the pause icon; assertSame
		// requires the exact bitmap objects the static getters return, not equal copies.
		shadowOf(audio).setIsMusicActive(true);
		idle(500);
		assertSame(musicService.getPauseBitmap(service), ((BitmapDrawable) play.getDrawable()).getBitmap());
		shadowOf(audio).setIsMusicActive(false);
		idle(500);
		assertSame(musicService.getPlayBitmap(service), ((BitmapDrawable) play.getDrawable()).getBitmap());
		// The first service is destroyed before a second one is built with "wl" turned off.
		service.onDestroy();

		prefs.edit().putBoolean("wl", false).commit();
		assertTrue(window(start()).y < 0);
	}

	@Test
	public void assetSkinPanel() {
		// Skin 5 builds its controls with the plain ids 10 to 60 used below, not the R ids of skin
		// 1; the music volume starts at 5.
		prefs.edit().putInt("sskin", 5).commit();
		int max = audio.getStreamMaxVolume(3);
		audio.setStreamVolume(3, 5, 0);
		musicService service = start();
		View panel = service.controlView;
		// control.png is 320 x 120, at the default x0.8.
		assertEquals(256, panel.findViewById(R.id.music).getLayoutParams().width);
		SeekBar bar = panel.findViewById(R.id.bar1);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(View.GONE, panel.findViewById(R.id.bar2).getVisibility());
		// The bar is one step ahead of the volume: volume 5 shows progress 6, and the bar's max is
		// two above the stream's max.
		assertEquals(max + 2, bar.getMax());
		assertEquals(6, bar.getProgress());

		panel.findViewById(40).performClick();
		assertEquals("next", lastCommand());
		panel.findViewById(20).performClick();
		assertEquals("previous", lastCommand());
		panel.findViewById(R.id.pp).performClick();
		assertEquals("togglepause", lastCommand());

		// View 50 lowers and view 60 raises the volume by one step; at 0 and at the stream's max
		// the value stays put.
		panel.findViewById(50).performClick();
		assertEquals(4, audio.getStreamVolume(3));
		panel.findViewById(60).performClick();
		assertEquals(5, audio.getStreamVolume(3));
		audio.setStreamVolume(3, 0, 0);
		panel.findViewById(50).performClick();
		assertEquals(0, audio.getStreamVolume(3));
		audio.setStreamVolume(3, max, 0);
		panel.findViewById(60).performClick();
		assertEquals(max, audio.getStreamVolume(3));

		// View 10 is the drag handle: a press at y 5 then a move to y 25 shifts the window's y by
		// the same 20 pixels.
		View handle = panel.findViewById(10);
		int y = window(service).y;
		long now = SystemClock.uptimeMillis();
		handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 25, 0));
		assertEquals(y + 20, window(service).y);
	}

	@Test
	public void panelHidesWhenIdleAndShowsAgain() {
		musicService service = start();
		idle(300);
		assertEquals(View.VISIBLE, service.controlView.getVisibility());
		// The default "time" 40 hides the panel after 1.7 s without an action.
		service.lastActionTime -= 1800;
		// Moving lastActionTime back stands in for waiting; the 300 ms idle lets the service's own
		// check notice it.
		idle(300);
		assertFalse(service.visible);
		assertEquals(View.GONE, service.controlView.getVisibility());

		// A volume change broadcast brings the hidden panel back within 10 ms.
		application.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
		idle(10);
		assertEquals(View.VISIBLE, service.controlView.getVisibility());

		// With "ttw" set to 1 a volume change no longer brings the panel back; only the
		// "day.shortcut.action.show" broadcast does, and it also sets visible.
		prefs.edit().putInt("ttw", 1).commit();
		service.lastActionTime -= 1800;
		idle(300);
		application.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
		idle(10);
		assertEquals(View.GONE, service.controlView.getVisibility());
		application.sendBroadcast(new Intent("day.shortcut.action.show"));
		idle(10);
		assertTrue(service.visible);
		assertEquals(View.VISIBLE, service.controlView.getVisibility());
	}
}
