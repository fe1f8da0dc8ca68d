/*
 * After each page load, finishes the login activity if the URL is one of two fixed download
 * addresses. After every load it also injects script that passes the inner HTML of the oauth_pin
 * element to a JavaScript interface named PINCODE.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import day.musicplayer.tlogin;

public final class PinWebViewClient extends WebViewClient
{

    private tlogin activity;

    public PinWebViewClient(tlogin tlogin1)
    {
        activity = tlogin1;
    }

    public final void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
        if(s.equals("https://mobile.twitter.com/download/"))
            activity.finish();
        if(s.equals("market://details?id=com.twitter.android"))
            activity.finish();
        // The script calls getPinCode, the method name PinCodeBridge exposes, with the element's
        // inner HTML.
        webview.loadUrl("javascript:window.PINCODE.getPinCode(document.getElementById('oauth_pin').innerHTML);");
    }
}
