package day.musicplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import unnamed.PinCodeBridge;
import unnamed.PinWebViewClient;

/**
 * Shows the Twitter sign-in page given as "url"; PinCodeBridge returns the page's PIN to the
 * caller as "pin_code".
 */
public class tlogin extends Activity {

	public Intent intent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = getIntent();
		WebView wv = new WebView(this);
		setContentView(wv);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.addJavascriptInterface(new PinCodeBridge(this), "PINCODE");
		wv.setWebViewClient(new PinWebViewClient(this));
		wv.loadUrl(intent.getStringExtra("url"));
	}
}
