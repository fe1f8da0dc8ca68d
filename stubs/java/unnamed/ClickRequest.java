// Stand-in for the ad SDK's click ping: run() requests the URL once and only logs the answer.
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ClickRequest implements Runnable {

	private String url;

	public ClickRequest(String url, Context context) {
		this.url = url;
	}

	@Override
	public final void run() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			AdsUtil.logDebug("Click ping " + url + ": " + connection.getResponseCode());
			connection.disconnect();
		} catch (IOException e) {
			AdsUtil.logWarning("Click ping failed: " + url, e);
		}
	}
}
