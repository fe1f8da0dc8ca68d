// Stand-in for the ad SDK's WebView that shows an ad; close() takes the ad off the screen.
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public final class AdWebView extends WebView {

	public AdWebView(Context context) {
		super(context);
	}

	public final void close() {
		setVisibility(View.GONE);
	}
}
