/*
 * Robolectric tests of the app screen. Before each test, a loopback HttpServer on a free port
 * serves files under stubs/www, and the "appurl" preference is pointed at its app.txt. open()
 * starts the screen and drives the main looper until the list is ready and every row has an icon.
 * The tests check the rows and a tap's market intent, that an escaped backslash in a JSON name
 * stays as text, and that a second open with the server stopped shows a toast and still three
 * rows.
 */
package day.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.LinkItem;

/** The app list comes from a server of the test's own on loopback, serving stubs/www. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back through getAddress() for the
		// preference.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			File file = new File("stubs/www", exchange.getRequestURI().getPath());
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
			// A missing file gets 404 with an empty body, and the length -1 tells HttpServer that
			// no body follows.
			exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		RuntimeEnvironment.getApplication().getSharedPreferences("PrefName", 0).edit()
				.putString("appurl", "http://127.0.0.1:" + server.getAddress().getPort() + "/app.txt").commit();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/** Opens the screen and waits until every row has its icon. */
	private static ListView open() throws Exception {
		app screen = Robolectric.buildActivity(app.class).setup().get();
		BooleanSupplier iconsIn = () -> app.isReady(screen)
				&& app.getItems(screen).stream().allMatch(item -> ((LinkItem) item).icon != null);
		// Polls up to 200 times at 50 ms, about ten seconds, before the assertion below fails.
		for (int i = 0; i < 200 && !iconsIn.getAsBoolean(); i++) {
			Thread.sleep(50);
			// idle runs work posted to the main thread, such as setting the adapter and AppTask's
			// onPostExecute refresh.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(iconsIn.getAsBoolean());
		return screen.findViewById(R.id.list);
	}

	private static String name(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.name)).getText().toString();
	}

	@Test
	public void listsTheAppsAndATapOpensOne() throws Exception {
		ListView list = open();
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("\ud31d\uc5c5 \uba54\ubaa8", name(list, 1));
		assertNotNull(((ImageView) list.getAdapter().getView(2, null, list).findViewById(R.id.icon)).getDrawable());

		list.performItemClick(null, 1, 1);
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("market://details?id=day.memo", opened.getDataString());
	}

	@Test
	public void aBackslashUWithoutFourHexDigitsStaysAsText() throws Exception {
		server.createContext("/odd.txt", exchange -> {
			byte[] body = "[{\"name\":\"C:\\\\users\",\"content\":\"\",\"url\":\"u\",\"icon\":\"icon1.png\"}]".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		RuntimeEnvironment.getApplication().getSharedPreferences("PrefName", 0).edit()
				.putString("appurl", "http://127.0.0.1:" + server.getAddress().getPort() + "/odd.txt").commit();
		assertEquals("C:\\users", name(open(), 0));
	}

	@Test
	public void unreachableServerShowsToastAndCachedRows() throws Exception {
		// The first open downloads the icons and saves them under the files folder. Stopping the
		// server afterwards makes the second open fall back to those saved copies.
		open();
		server.stop(0);
		ListView list = open();
		assertEquals("Cannot reach the app list", ShadowToast.getTextOfLatestToast());
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Daybrush", name(list, 2));
	}
}
