/*
 * Fires a ClickRequest for the "u" parameter on a new thread, using the application context.
 * Unlike AdClickHandler, it records no click ids.
 */
package unnamed;

import android.webkit.WebView;

import java.util.HashMap;

public final class OpenUrlHandler implements GmsgHandler
{
    public final void handle(AdController adController, HashMap hashMap, WebView webView)
    {
      if (hashMap.get("u") == null) {
        AdsUtil.logWarningMessage("Could not get URL from click gmsg.");
        return;
      }
      new Thread(new ClickRequest((String)hashMap.get("u"),webView.getContext().getApplicationContext())).start();
    }
}
