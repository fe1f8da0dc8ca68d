// Stand-in for the ad SDK's click ping: the ad service is not rebuilt, so run() only logs the
// click URL instead of requesting it.
package unnamed;

import android.content.Context;

public final class ClickRequest implements Runnable {

	private String url;

	public ClickRequest(String url, Context context) {
		this.url = url;
	}

	@Override
	public final void run() {
		AdsUtil.logInfo("Click ping: " + url);
	}
}
