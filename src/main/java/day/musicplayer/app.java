package day.musicplayer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import unnamed.AdSize;
import unnamed.ShowMessageRunnable;
import unnamed.LinkClickListener;
import unnamed.ListLoadRunnable;
import unnamed.AppListAdapter;
import unnamed.AppTask;

public class app extends Activity {

	private ArrayList items;
	private Context context;
	private SharedPreferences prefs;
	private AppListAdapter adapter;
	/**
	 * Both handlers are built with the activity, so they are bound to the looper of the thread
	 * that creates it, and runnables posted from the loader thread run there.
	 */
	public  Handler handler=new Handler();
	 private Handler uiHandler = new Handler();

	/**
	 * Blocks on the network while it opens the URL and decodes the stream. It returns null on a
	 * malformed URL, on an I/O error, or when BitmapFactory cannot decode the data.
	 */
	public static Bitmap downloadBitmap(String url) {

	    Bitmap bitmap = null;
	
	    try {
	    	 URL imageUrl = new URL(url);
	         URLConnection conn = imageUrl.openConnection();
	        
	         
	         conn.connect();
	         InputStream is = conn.getInputStream();
	         BufferedInputStream bufferedInputStream = new BufferedInputStream(is);
	         bitmap = BitmapFactory.decodeStream(bufferedInputStream);
	         bufferedInputStream.close();

	    } catch (MalformedURLException e) {
	        e.printStackTrace();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	    
	    return bitmap;
	}
	
	  public final void showToast(final String str){
		    Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	  }
	  public static void setItems(app context, ArrayList items) {
		context.items=items;
	}


	public static void setAdapter(app context, AppListAdapter adapter) {
		context.adapter=adapter;
	}


	public static AppListAdapter getAdapter(app context) {
		return context.adapter;
	}



	public static ArrayList getItems(app context) {
		return context.items;
	}

	public static ListView getListView(app context) {
		return context.listView;
	}

	/**
	 * Assigned in onCreate; getListView returns null before then.
	 */
	private ListView listView;
	 /**
	  * Fetches the page and caches its body under "html" in prefs. On any failure it posts a
	  * message through uiHandler and returns the last cached copy, or "" if nothing was stored.
	  * prefs must already be assigned, as onCreate does.
	  */
	 public final String fetchHtml(String urlString) {
		 HttpGet httpGet = new HttpGet(urlString);
		 DefaultHttpClient httpClient = new DefaultHttpClient();
	        // Each line read is appended with '\n', so the cached text ends in a newline whatever
	        // line endings the server sent.
	        String html = "";
			try {
				   
				 HttpResponse htmlResponse = httpClient.execute(httpGet);
				  BufferedReader reader = new BufferedReader(new InputStreamReader(
				              htmlResponse.getEntity().getContent()));
				  
				     String line;
				        while ((line = reader.readLine()) != null) {
				            html += line + '\n';
				        }
					// The cache is written only after the whole body has been read, so a failure
					// part way through leaves the previous copy in place.
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("html", html);
					editor.commit();
				      reader.close();
			} catch (Exception e) {
				e.printStackTrace();
				uiHandler.post(new ShowMessageRunnable(this));
				// fall back to the last cached copy
				html=prefs.getString("html", "");
			} finally {
				// Closes the connection, and with it the reader's stream, on every path.
				httpClient.getConnectionManager().shutdown();
			}

	        // Decoding applies both to a fresh page and to the cached fallback.
	        return decodeUnicode(html);
	    }






	private static String decodeUnicode(String theString) {
		  char aChar;
		  StringBuffer outBuffer = new StringBuffer();
		  int indexOfu = theString.indexOf("\\u");
		  while (indexOfu >= 0) {
		    outBuffer.append(theString.substring(0, indexOfu));
		    String tempString = theString.substring(indexOfu + 2,
		      Math.min(indexOfu + 6, theString.length()));
		    if (tempString.matches("[0-9a-fA-F]{4}")) {
		      int tempInt = Integer.parseInt(tempString, 16);
		      aChar = (char) tempInt;
		      outBuffer.append(aChar);
		      // Skips past the six chars of the escape, so the next search starts after it.
		      theString = theString.substring(indexOfu + 6);
		    } else {
		      // Not an escape: the backslash and the u stay as they stand.
		      outBuffer.append("\\u");
		      theString = theString.substring(indexOfu + 2);
		    }
		    // The search restarts on the shortened remainder each time, so the loop ends once no
		    // backslash-u is left in it.
		    indexOfu = theString.indexOf("\\u");
		  }
		  outBuffer.append(theString);
		  return outBuffer.toString();
		 }








	// The icon task that the loader thread starts once the list is in; onDestroy cancels it.
	private AppTask task = new AppTask(this);
	public static AppTask getTask(app app) {
		return app.task;
	}

	/**
	 * Starts false; setReady sets it to true and isReady reads it.
	 */
	private boolean ready=false;
	public static void setReady(app app, boolean b) {
		app.ready=true;
	}
	


	public static boolean isReady(app app) {
		return app.ready;
	}


	/**
	 * Null until setLastUrl is called.
	 */
	private String lastUrl;
	public static String getLastUrl(app app) {
		return app.lastUrl;
	}


	public static void setLastUrl(app app, String string) {
		app.lastUrl=string;
	}
	public final String getResourceString(int id){
		return getResources().getString(id);
	}


	public static Context getAppContext(app app) {
		return app.context;
	}
	 
	@Override
	public void onDestroy() {
		super.onDestroy();
		
	    // cancel(false) marks the task cancelled without interrupting work already running.
	    task.cancel(false);
	    // Removes pending messages whose what is 0 from uiHandler.
	    uiHandler.removeMessages(0);
	}
/**
 * The path is the files directory's path with fileName appended directly, so fileName must start
 * with a separator to land inside that directory. For example, "/icon.png" gives
 * ".../files/icon.png". Errors are printed and the stream is closed on every path.
 */
public static void saveBitmap(app context, Bitmap bitmap,  String fileName) {
        String path = context.getApplicationContext().getFilesDir() + fileName;
        File myfile = new File(path);
        FileOutputStream out = null;
        try { 
           myfile.createNewFile();
           out = new FileOutputStream(myfile);
           // PNG is lossless, so the quality argument of 100 does not change the output.
           bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
         e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
	
	 @Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
		
			setContentView(R.layout.activity_main);
				AdView ad = new AdView(this,AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
				
			    LinearLayout layout_ad = (LinearLayout)findViewById(R.id.adv);
			    
			   
			    // Add the adView to it
			    layout_ad.addView(ad);
			    
			    ad.loadAd(new AdRequest());
			    LinearLayout background =(LinearLayout) findViewById(R.id.background);
				tab t = new tab(this ,4);
				background.addView(t);
				t.getLayoutParams().width= LinearLayout.LayoutParams.MATCH_PARENT;
				t.getLayoutParams().height =LinearLayout.LayoutParams.WRAP_CONTENT;
				t.setWeightSum(1.0f);
				// Must be assigned before anything calls fetchHtml, which reads and writes prefs.
				prefs = getSharedPreferences("PrefName", MODE_PRIVATE);
		        
				context=this;
				 items=new ArrayList();
		        listView = (ListView) findViewById(R.id.list);
				// The loader thread starts before the listener and adapter are attached below, so
				// it runs at the same time as the rest of onCreate.
				new Thread(new ListLoadRunnable(this)).start();
		       
		        listView.setOnItemClickListener(new LinkClickListener(this));
		        // The list is given the adapter field as it stands at this moment; a later
		        // setAdapter(app, ...) changes only the field, not what the list holds.
		        listView.setAdapter(adapter);
			
		}
}
