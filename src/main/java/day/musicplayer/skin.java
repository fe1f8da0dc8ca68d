/*
 * Shows the skin chooser screen. onCreate adds the tab row with the skin tab selected, loads a
 * banner ad and opens the "PrefName" preferences. It then fills the ListView with a fixed list of
 * SkinItem entries through SkinAdapter, and SkinClickListener handles taps. The static getters let
 * other classes reach the list and adapter of a given instance. loadAsset decodes an asset file
 * into a bitmap.
 */
package day.musicplayer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AdSize;
import unnamed.SkinAdapter;
import unnamed.SkinClickListener;
import unnamed.SkinItem;

/**
 * Lists the skins in the assets; a tap stores the skin id as "sskin", which the service reads when
 * it starts.
 */
public class skin extends Activity {

	public SharedPreferences preferences;
	private ArrayList items;
	private SkinAdapter adapter;

	public static ArrayList getItems(skin skin1) {
		return skin1.items;
	}

	public static SkinAdapter getAdapter(skin skin1) {
		return skin1.adapter;
	}

	/**
	 * Returns null when the asset cannot be opened.
	 */
	public Bitmap loadAsset(String s) {
		// The bitmap stays null when the asset cannot be opened, and BitmapFactory also returns
		// null when the bytes are not a decodable image.
		Bitmap bitmap = null;
		try (InputStream is = getAssets().open(s)) {
			bitmap = BitmapFactory.decodeStream(is);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return bitmap;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		LinearLayout background = (LinearLayout) findViewById(R.id.background);
		tab t = new tab(this, 2);
		background.addView(t);
		// These layout params exist only after addView, so the size is set afterwards. A weightSum
		// of 1.0 with each tab's 0.2 weight gives five equal tabs.
		t.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
		t.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
		t.setWeightSum(1.0f);
		AdView ad = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		((LinearLayout) findViewById(R.id.adv)).addView(ad);
		ad.loadAd(new AdRequest());
		preferences = getSharedPreferences("PrefName", MODE_PRIVATE);
		items = new ArrayList();
		items.add(new SkinItem(this, getString(R.string.skins), "", 1, 0));
		items.add(new SkinItem(this, getString(R.string.skin1_name), getString(R.string.skin1_author), 2, 1));
		items.add(new SkinItem(this, getString(R.string.skin5_name), getString(R.string.skin5_author), 2, 5));
		adapter = new SkinAdapter(this, this, R.layout.skin_list, items);
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new SkinClickListener(this));
		listView.setAdapter(adapter);
	}
}
