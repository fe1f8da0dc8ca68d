/*
 * Settings screen that resizes the floating panel, sets the auto-hide time and lists further
 * options. Two seek bars drive seekXValue and seekYValue, which scale the skin's sample.png
 * preview with the same (value + 30) / 6 / 10.0 factor musicService uses; when timeMode is on, the
 * X bar edits time instead. OK writes the edited values to the PrefName preferences and cancel
 * reloads them, and both clear editing and post message 0 to collapseHandler. The list rows are
 * SettingItem objects shown through SettingAdapter, which is notified after every progress change.
 */
package day.musicplayer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import com.google.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AdSize;
import unnamed.NoOpListener;
import unnamed.PanelCollapseHandler;
import unnamed.PanelExpandHandler;
import unnamed.SettingAdapter;
import unnamed.SettingClickListener;
import unnamed.SettingItem;

public class setting extends Activity implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener {
	public ArrayList items;
	public LinearLayout.LayoutParams editSkinParams;
	public SharedPreferences prefs;
	public LinearLayout editSkinLayout;
	public int seekXValue;
	public int seekYValue;
	public SettingAdapter adapter;
	private Handler expandHandler;
	private Handler collapseHandler;
	private Bitmap sampleBitmap;
	private ListView settingList;
	private ImageView skinPreview;
	private int editSkinHeight;

	/**
	 * Auto-hide time being edited: loaded from pref time with default 40, and saved only on OK in
	 * time mode.
	 */
	private int time;
	/**
	 * When true, OK, cancel and the X bar act on time; otherwise they act on seekx and seeky.
	 */
	public boolean timeMode;
	public boolean editing;
	public SeekBar seekX;
	public SeekBar seekY;

	public setting() {
		expandHandler = new PanelExpandHandler(this);
		collapseHandler = new PanelCollapseHandler(this);
	}

	public static int getEditSkinHeight(setting setting1) {
		return setting1.editSkinHeight;
	}
	public final String getResString(int resId) {
		return getResources().getString(resId);
	}
	public static Handler getExpandHandler(setting setting1) {
		return setting1.expandHandler;
	}

	public static Handler getCollapseHandler(setting setting1) {
		return setting1.collapseHandler;
	}

	private Bitmap loadBitmap(String s) {
		AssetManager assetmanager = getAssets();
		Bitmap bitmap = null;
		try (InputStream is = assetmanager.open(s)) {
			bitmap = BitmapFactory.decodeStream(is);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return bitmap;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.setlist);
		prefs = getSharedPreferences("PrefName", MODE_PRIVATE);
		AdView adview = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		((LinearLayout) findViewById(R.id.adv)).addView(adview);
		adview.setAdListener(new NoOpListener());
		LinearLayout linearlayout = (LinearLayout) findViewById(R.id.background);
		tab tabbar = new tab(this, 3);
		linearlayout.addView(tabbar);
		tabbar.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
		tabbar.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
		tabbar.setWeightSum(1.0F);
		editSkinLayout = (LinearLayout) findViewById(R.id.editskin);
		editSkinParams = ((LinearLayout.LayoutParams) editSkinLayout
				.getLayoutParams());
		editSkinHeight = getResources().getDimensionPixelSize(
				R.dimen.editskinheight);
		// The preview uses the selected skin's sample.png, with default skin 1, the same pref and
		// default the service reads.
		sampleBitmap = loadBitmap(prefs.getInt("sskin", 1) + "/sample.png");
		skinPreview = (ImageView) findViewById(R.id.skin);
		skinPreview.setImageBitmap(sampleBitmap);
		seekX = (SeekBar) findViewById(R.id.seekX);
		seekY = (SeekBar) findViewById(R.id.seekY);
		// Listeners are attached before the setProgress calls below, so those calls run
		// onProgressChanged whenever the value differs from the bar's current progress.
		seekX.setOnSeekBarChangeListener(this);
		seekY.setOnSeekBarChangeListener(this);
		seekXValue = prefs.getInt("seekx", 20);
		seekYValue = prefs.getInt("seeky", 20);
		 time = prefs.getInt("time", 40);
		((Button) findViewById(R.id.ok)).setOnClickListener(this);
		((Button) findViewById(R.id.cancel)).setOnClickListener(this);
		settingList = (ListView) findViewById(R.id.setlist);
		items = new ArrayList();
		items.add(new SettingItem(this, getResString(R.string.as), getResString(R.string.asm),2,1));
		items.add(new SettingItem(this, getResString(R.string.atime), getResString(R.string.atime2),2,4));
		items.add(new SettingItem(this, getResString(R.string.autohide)+"("+getResString(R.string.movewidget)+")", getResString(R.string.vola),1,3));
		items.add(new SettingItem(this, getResString(R.string.pos)+"("+getResString(R.string.fixwidget)+")", getResString(R.string.top)+"/"+getResString(R.string.bottom),2,5));
		items.add(new SettingItem(this, getResString(R.string.clear), getResString(R.string.clearset),3,6));
		
		adapter = new SettingAdapter(this, this, R.layout.set_layout_ui, items);
		settingList.setOnItemClickListener(new SettingClickListener(this));
		settingList.setAdapter(adapter);
		seekX.setProgress(seekXValue);
		seekY.setProgress(seekYValue);	
		// Sizing here does not depend on the listener firing; default 20 gives scale 0.8, so a
		// 200x100 sample shows at 160x80.
		float vwx = (float) ((seekXValue + 30) / 6 / 10.0);
		skinPreview.getLayoutParams().width = (int) (vwx * sampleBitmap.getWidth());
		float vwy  = (float) ((seekYValue + 30) / 6 / 10.0);
		skinPreview.getLayoutParams().height = (int) (vwy * sampleBitmap.getHeight());
	}

	@Override
	public void onClick(View view) {
		// Cancel makes no puts, so the commit at the end leaves stored values unchanged.
		SharedPreferences.Editor editor = prefs.edit();
		switch (view.getId()) {
		case R.id.ok:
			editing = false;
			collapseHandler.sendEmptyMessageDelayed(0, 1L);
			// Only what is being edited is saved: time in time mode, otherwise both size values.
			if (timeMode)
				editor.putInt("time", time);
			else {
				editor.putInt("seekx", seekXValue);
				editor.putInt("seeky", seekYValue);
			}
			break;

		case R.id.cancel:
			// Cancel restores the saved values and moves the bars back, which resizes the preview
			// through onProgressChanged.
			if (timeMode) {
				time = prefs.getInt("time", 40);
				seekX.setProgress(time);
			}else{
				seekXValue = prefs.getInt("seekx", 20);
				seekYValue = prefs.getInt("seeky", 20);
				seekX.setProgress(seekXValue);
				seekY.setProgress(seekYValue);
			}editing = false;
			collapseHandler.sendEmptyMessageDelayed(0, 1L);
			break;
		}
		editor.commit();
	}

	public static void resetTime(setting setting1, int value){
		// Resets the edited time to the default 40 without writing preferences.
		setting1.time = 40;
	}
	
	public static int getTime(setting setting1) {
		return setting1.time;
	}
	
	public final void updateSkinPreviewSize() {
		// Recomputes the preview size from the current values, e.g. seekXValue 40 gives 70 / 6 =
		// 11, scale 1.1.
		float vwx = (float) ((seekXValue + 30) / 6 / 10.0);
		skinPreview.getLayoutParams().width = (int) (vwx * sampleBitmap
				.getWidth());
		float vwy = (float) ((seekYValue + 30) / 6 / 10.0);
		skinPreview.getLayoutParams().height = (int) (vwy * sampleBitmap
				.getHeight());
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		switch (seekBar.getId()) {
		case R.id.seekX:
			// in time mode the X bar edits the auto-hide time instead of the width
			if(timeMode){
				time = progress;
			}else{
				seekXValue = progress;
				float vwx = (float) ((seekXValue + 30) / 6 / 10.0);
				skinPreview.getLayoutParams().width = (int) (vwx * sampleBitmap.getWidth());
			}
			break;

		case R.id.seekY:
			// The Y bar always edits the height, even in time mode.
			seekYValue = progress;
			float vwy = (float) ((seekYValue + 30) / 6 / 10.0);
			skinPreview.getLayoutParams().height = (int) (vwy * sampleBitmap.getHeight());
			break;
		}
		// adapter is null only until onCreate builds it; notifying lets the list rows redraw with
		// the new values.
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {
	}
	
}
