/*
 * Answers a canOpenURLs message. For each comma-separated entry in "urls" it asks the
 * PackageManager whether a default activity resolves a matching intent, then sends the map of
 * entries to booleans back through WebViewHelper.sendOpenableUrls.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import java.util.HashMap;

public final class CanOpenUrlsHandler implements GmsgHandler
{

	public final void handle(AdController adController, HashMap hashMap, WebView webView)
	{
		String paramString = (String) hashMap.get("urls");
		if (paramString == null)
		{
			AdsUtil.logWarningMessage("Could not get the urls param from canOpenURLs gmsg.");
		}
		else
		{
			String[] arrayOfString = paramString.split(",");
			HashMap openableURLs = new HashMap();
			PackageManager packageManager = webView.getContext().getPackageManager();
			for (String url : arrayOfString) {
				// Each entry is "url" or "url;intentAction"
				String[] parts = url.split(";", 2);
				String target = parts[0];
				String action = Intent.ACTION_VIEW;
				if (parts.length >= 2) {
					action = parts[1];
				}
				Uri uri = Uri.parse(target);
				Intent i = new Intent(action, uri);
				ResolveInfo iInfo = packageManager.resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY);
				boolean b = iInfo != null;
				// The key is the whole entry, action suffix included, so answers match the strings
				// the page sent. Repeated entries collapse into one key.
				openableURLs.put(url, b);
			}

			WebViewHelper.sendOpenableUrls(webView, openableURLs);
		}
	}
}
