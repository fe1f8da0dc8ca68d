/*
 * Contract for message handlers: handle receives the controller, the message's parameter map and
 * the WebView.
 */
package unnamed;

import android.webkit.WebView;

import java.util.HashMap;

public abstract interface GmsgHandler
{
	public abstract void handle(AdController adController, HashMap hashMap, WebView webView);
}
