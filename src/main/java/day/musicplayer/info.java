/*
 * Shows a language-specific introduction page. It reads "info/introduction_" plus the lang string
 * resource plus ".html" from assets, so lang "en" gives "info/introduction_en.html". The page is
 * loaded into a WebView with JavaScript on and the asset info folder as its base, so relative
 * links and images resolve there. A missing asset gives an empty page.
 */
package day.musicplayer;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class info extends Activity {
	 /**
	  * Reads byte by byte until -1, and keeps what was read before any error. toString decodes the
	  * bytes with the platform default charset.
	  */
	 private static String readStream(InputStream is) {
	        ByteArrayOutputStream bo = new ByteArrayOutputStream();
	        try {
	            int i = is.read();
	            while(i != -1) {
	                bo.write(i);
	                i = is.read();
	            }
	        } catch (IOException e) {
	            Log.d("asrd", e.getMessage());
	        }
	        finally{
	        try {
				is.close();
			} catch (IOException e) {
				Log.d("asrd", e.getMessage());
			}}
	        return bo.toString();
	    }
	 private String loadAsset(String assetName){
	    	AssetManager mngr = getAssets();
	    	  InputStream is;
			try {
				is = mngr.open(assetName);
				  return readStream(is);
			} catch (IOException e) {
				e.printStackTrace();
			}
	    	
	    	return "";
	    }
	@Override
	 public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	   setContentView(R.layout.info);

	   final    WebView wv = (WebView) findViewById(R.id.wv);
	     

	    
	    	String html= loadAsset("info/introduction_"+getResources().getString(R.string.lang)+".html");
	    wv.getSettings().setJavaScriptEnabled(true);
	    
	       wv.loadDataWithBaseURL("file:///android_asset/info/",html, "text/html", "utf-8", null);
	   
	 }
	
}
