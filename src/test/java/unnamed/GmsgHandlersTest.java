/*
 * Calls the ad page's gmsg handlers directly with a parameter map and a WebView and checks what
 * each one does: AdClickHandler stores a click id taken from an admob URL in the controller's
 * tracker, CanOpenUrlsHandler reports to the page which URLs some activity can open, CloseHandler
 * closes only an AdWebView, and ViewConfigurationCompat gives the paging touch slop. Calls with
 * missing parameters or a null tracker are made to show they do not throw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GmsgHandlersTest {

	private final Application application = RuntimeEnvironment.getApplication();
	private final WebView webView = new WebView(application);

	/**
	 * Raw HashMap, matching the handlers' parameter type.
	 */
	private static HashMap params(String key, String value) {
		HashMap map = new HashMap();
		map.put(key, value);
		return map;
	}

	@Test
	public void clickHandlerRecordsTheIdsOfAnAdmobPath() {
		AdClickTracker tracker = new AdClickTracker();
		AdController controller = new AdController(tracker);
		// The host is matched without regard to case, and the last two path segments become the
		// id: click1/call2.
		new AdClickHandler().handle(controller, params("u", "http://r.Admob.com/x/click1/call2"), webView);
		assertEquals("click1/call2", tracker.getClickId());
		// A host other than admob, or a map with no "u", leaves the stored id as it was.
		new AdClickHandler().handle(controller, params("u", "http://other.example/x/click3/call4"), webView);
		assertEquals("click1/call2", tracker.getClickId());
		new AdClickHandler().handle(controller, new HashMap(), webView);
		assertEquals("click1/call2", tracker.getClickId());
		// An admob URL with a single path segment clears the id to null.
		new AdClickHandler().handle(controller, params("u", "http://r.admob.com/x"), webView);
		assertNull(tracker.getClickId());
		// A controller with no tracker, and OpenUrlHandler with no "u", must run without throwing.
		new AdClickHandler().handle(new AdController(null), params("u", "http://r.admob.com/x/a/b"), webView);
		new OpenUrlHandler().handle(controller, new HashMap(), webView);
	}

	@Test
	public void canOpenUrlsReportsWhichUrlsAnActivityOpens() {
		// Only a view intent on that one URL resolves, to this activity.
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(application.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("http://a.example")), browser);
		// URLs are comma-separated; an entry with a ";action" suffix is checked with that action,
		// and no activity handles SEND, so it reports false. The answer reaches the page through
		// loadUrl as JSON, with slashes written as \/.
		new CanOpenUrlsHandler().handle(null, params("urls", "http://a.example,http://a.example;android.intent.action.SEND"), webView);
		String sent = shadowOf(webView).getLastLoadedUrl();
		assertEquals(true, sent.contains("\"http:\\/\\/a.example\":true"));
		assertEquals(true, sent.contains("\"http:\\/\\/a.example;android.intent.action.SEND\":false"));

		// With no "urls" entry the handler must not throw.
		new CanOpenUrlsHandler().handle(null, new HashMap(), new WebView(application));
	}

	@Test
	public void closeHandlerClosesOnlyAnAdWebView() {
		// The AdWebView is closed and hidden, while a plain WebView is left visible.
		AdWebView ad = new AdWebView(application);
		new CloseHandler().handle(null, new HashMap(), ad);
		assertEquals(View.GONE, ad.getVisibility());
		new CloseHandler().handle(null, new HashMap(), webView);
		assertEquals(View.VISIBLE, webView.getVisibility());
	}

	@Test
	public void touchSlopIsThePagingSlop() {
		ViewConfiguration configuration = ViewConfiguration.get(application);
		assertEquals(configuration.getScaledPagingTouchSlop(), ViewConfigurationCompat.getTouchSlop(configuration));
	}
}
