/*
 * Closes the message's WebView when it is an AdWebView. Any other WebView is left open and an
 * error is logged.
 */
package unnamed;

import android.webkit.WebView;

import java.util.HashMap;

public final class CloseHandler implements GmsgHandler
{

	public final void handle(AdController adController, HashMap hashMap, WebView webView)
	{
		if (webView instanceof AdWebView) {
			((AdWebView) webView).close();
		} else {
			AdsUtil.logErrorMessage("Trying to close WebView that isn't an AdWebView");
		}
	}
}
