// Stand-in for the ad SDK's WebView helper: hands the canOpenURLs answers to the ad page as a
// JSON object {url: true or false}.
package unnamed;

import android.webkit.WebView;

import java.util.HashMap;

import org.json.JSONObject;

public final class WebViewHelper {

	public static void sendOpenableUrls(WebView webView, HashMap openableUrls) {
		webView.loadUrl("javascript:onOpenableURLs(" + new JSONObject(openableUrls) + ");");
	}
}
