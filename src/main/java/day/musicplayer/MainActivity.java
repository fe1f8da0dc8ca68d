/*
 * Builds the main menu screen. It places a tab view (given 1) in the background layout and a
 * banner ad in the ad container, then fills a list with MainMenuItem entries. Each entry is built
 * from two string resources and an int, and is shown through MainMenuAdapter, while
 * MainMenuClickListener handles taps. The static getters let other classes reach the activity's
 * private items and context; both are null until onCreate has run.
 */
package day.musicplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;

import unnamed.AdSize;
import unnamed.MainMenuClickListener;
import unnamed.MainMenuAdapter;
import unnamed.MainMenuItem;

public class MainActivity extends Activity {

	
	private ArrayList items;
	private MainMenuAdapter adapter;
	private ListView listView;
	private Context context;

	/**
	 * Static accessors take the activity as an argument, so helper classes can read its private
	 * fields without holding a subclass reference.
	 */
	public static ArrayList getItems(MainActivity activity) {
		return activity.items;
	}

	public static Context getContext(MainActivity activity) {
		return activity.context;
	}

	private String getResourceString(int id){
		return getResources().getString(id);
	}
		
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	
		setContentView(R.layout.activity_main);
			LinearLayout background =(LinearLayout) findViewById(R.id.background);
			tab t = new tab(this ,1);
			background.addView(t);
			// These must follow addView, which gives the view its LinearLayout params.
			t.getLayoutParams().width= LinearLayout.LayoutParams.MATCH_PARENT;
			t.getLayoutParams().height =LinearLayout.LayoutParams.WRAP_CONTENT;
			t.setWeightSum(1.0f);
			
			
			// The ad view is built with the banner size and a publisher id string, added to the
			// adv container, and only then asked to load a request.
			AdView ad = new AdView(this,AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
			
		    LinearLayout layout_ad = (LinearLayout)findViewById(R.id.adv);
		    
		   
		    // Add the adView to it
		    layout_ad.addView(ad);
		    
		    ad.loadAd(new AdRequest());
			// context and items are assigned before any MainMenuItem or the adapter is built, so
			// code reached through the getters during construction sees them set.
			context=this;
			 items=new ArrayList();
			// Each item takes a title resource, a subtitle resource and an int; the list shows
			// items in the order they are added here.
			items.add( new MainMenuItem(this,getResourceString(R.string.start),getResourceString(R.string.showw),1  ) );
			
			items.add( new MainMenuItem(this ,getResourceString(R.string.stop), getResourceString(R.string.exit),2 ));
			// The subtitle is the resource text with " 2.0" appended; this item and the last one
			// are both given 7.
			items.add( new MainMenuItem(this ,getResourceString(R.string.checkupdate), getResourceString(R.string.pmusic)+" 2.0",7 ));
			items.add( new MainMenuItem(this ,getResourceString(R.string.info), getResourceString(R.string.help),3 ));
			items.add( new MainMenuItem(this,getResourceString(R.string.selectskin),getResourceString(R.string.mps),4  ) );
			
			items.add( new MainMenuItem(this ,getResourceString(R.string.setting), getResourceString(R.string.mpst),5 ));
			items.add( new MainMenuItem(this ,getResourceString(R.string.application), getResourceString(R.string.viewapp),6 ));
			
			items.add( new MainMenuItem(this ,getResourceString(R.string.design), getResourceString(R.string.daybrush)+" , Icon designed by Sam Example from The Noun Project",7 ));
			// The adapter is built after every add, so it starts with the full eight-item list.
			adapter = new MainMenuAdapter(this,this, R.layout.item, items);
	        listView = (ListView) findViewById(R.id.list);
	        listView.setOnItemClickListener(new MainMenuClickListener(this));
	        listView.setAdapter(adapter);
			
	}
}
