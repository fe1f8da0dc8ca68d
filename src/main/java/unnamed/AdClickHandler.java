/*
 * Handles a click message. It takes the URL from the "u" parameter and, when the host ends in
 * .admob.com (case-insensitive), records the click and call ids on the controller's click tracker.
 * It then fires a ClickRequest for that URL on a new thread using the application context.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Locale;

public final class AdClickHandler implements GmsgHandler
{
	public final void handle(final AdController adController, HashMap hashMap, WebView webView)
	{
		String url = (String)hashMap.get("u");
		if (url == null) {
			AdsUtil.logWarningMessage("Could not get URL from click gmsg.");
			return;
		}

		AdClickTracker adClickTracker = adController.getClickTracker();
		if (adClickTracker != null)
		{
			Uri uri = Uri.parse(url);
			
			String host = uri.getHost();
			boolean isAdmobURL = (host != null) && (host.toLowerCase(Locale.US).endsWith(".admob.com"));

			String ids = null;
			if (isAdmobURL)
			{
				String path = uri.getPath();
				if (path != null)
				{
					// The path "/c/123/456" splits into ["", "c", "123", "456"], and that leading
					// empty entry is why indexes 2 and 3 hold the ids, giving "123/456". A shorter
					// path keeps ids null, and null is still passed to setClickId.
					String[] pathArray = path.split("/");
					if (pathArray.length >= 4)
					{
						String clickid = pathArray[2];
						String callid = pathArray[3];
						ids = clickid + "/" + callid;
					}
				}
				
				adClickTracker.setClickId(ids);
			}
		}
		
		// This runs whether or not a tracker exists or the host matched.
		new Thread(new ClickRequest(url, webView.getContext().getApplicationContext())).start();
	}
}
