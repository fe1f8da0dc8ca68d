/*
 * Runs a foreground service that floats a small music control panel over other apps and turns taps
 * on it into player commands. onCreate builds the panel in one of two ways. Skins below 5 use the
 * bundled music layout. Other skins go through loadSkin, which builds it from a background image
 * and a JSON list of regions in the skin's asset folder. Both paths scale by the seekx/seeky
 * preferences, add the panel to the WindowManager and register volumeReceiver. onClick sends next,
 * previous and togglepause broadcasts or steps the music stream volume, onTouch drags the panel,
 * and updateVolumeBar mirrors the stream volume on the skin's seek bar. lastActionTime and visible
 * are public and refreshed on each interaction, and onDestroy removes the view and clears pending
 * handler messages.
 */
package day.musicplayer;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PanelHideHandler;
import unnamed.PlayButtonHandler;
import unnamed.VolumeChangeReceiver;

public class musicService extends Service implements View.OnClickListener,
		View.OnTouchListener {

	/**
	 * Wall-clock milliseconds of the last tap or drag; set in onCreate, onClick and onTouch.
	 */
	public long lastActionTime;
	public Handler widgetHandler;
	public Handler playButtonHandler;
	/**
	 * True while the panel counts as shown; onTouch clears it during a drag and sets it again on
	 * ACTION_UP.
	 */
	public boolean visible;

	public SharedPreferences prefs;
	/**
	 * Set in onClick as (per3 - 35) / 16.0 in floating point, e.g. 51 gives 1.0 and the default 35
	 * gives 0.
	 */
	public float volumeOffset;
	private BroadcastReceiver volumeReceiver = new VolumeChangeReceiver(this);
	private WindowManager windowManager;
	public View controlView;
	private LayoutParams layoutParams;
	private int streamType;
	private int screenWidth;
	private int screenHeight;
	/**
	 * Pixel size of the skin's control.png, used by onTouch to clamp drags; stays 0 for the
	 * built-in layout.
	 */
	private int backgroundWidth;
	private int backgroundHeight;
	/**
	 * Touch position at ACTION_DOWN, relative to the touched view, used as the drag origin.
	 */
	private int touchStartX;
	private int touchStartY;
	public AudioManager audioManager;
	private SeekBar seekBar;
	/**
	 * Set only when loadSkin finds a thumb element, and updateVolumeBar touches seekBar only when
	 * it is true.
	 */
	private boolean hasSeekBar;
	private ImageView prevButton;
	private ImageView playButton;
	private ImageView nextButton;
	private Bitmap playBitmap;
	private Bitmap pauseBitmap;
	private int skinId;
	private LayoutInflater inflater;
	private boolean playBitmapLoaded;
	private AbsoluteLayout rootLayout;

	/**
	 * Both handlers and volumeReceiver are built at construction, before onCreate, each holding
	 * this instance.
	 */
	public musicService() {
		widgetHandler = new PanelHideHandler(this);
		playButtonHandler = new PlayButtonHandler(this);
	}

	/**
	 * Static accessors hand private fields to callers that hold a service instance.
	 */
	public static ImageView getPlayButton(musicService musicservice) {
		return musicservice.playButton;
	}

	public static Bitmap getPlayBitmap(musicService musicservice) {
		return musicservice.playBitmap;
	}

	public static Bitmap getPauseBitmap(musicService musicservice) {
		return musicservice.pauseBitmap;
	}

	public static int getSkinId(musicService musicservice) {
		return musicservice.skinId;
	}

	public static boolean getPlayBitmapLoaded(musicService musicservice) {
		return musicservice.playBitmapLoaded;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; returning null means clients can only start the service.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = getSharedPreferences("PrefName", MODE_PRIVATE);
		// A wrap-content system alert window that never takes focus and lets touches outside it
		// reach other windows.
		layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 0, 0,
				LayoutParams.TYPE_SYSTEM_ALERT,
				LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL,
				PixelFormat.TRANSLUCENT);
		Intent i = new Intent(this, MainActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 1, i, 0);
		Notification n = new Notification(R.drawable.music, "팝업 뮤직 플레이어",
				System.currentTimeMillis());
		n.setLatestEventInfo(this, "팝업 뮤직 플레이어", "지금 실행중", contentIntent);
		n.flags = n.flags | Notification.FLAG_ONGOING_EVENT;
		// Runs in the foreground with ongoing notification id 2450, which opens MainActivity when
		// tapped.
		startForeground(2450, n);
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
		// The default skin is 1, so without a stored choice the built-in layout is used.
		skinId = prefs.getInt("sskin", 1);
		// skins below 5 use the built-in layout, others are described by asset files
		if (skinId < 5) {
			controlView = inflater.inflate(R.layout.music, null);
			// Pref wl picks the sign of the vertical offset, +screenHeight or -screenHeight; only
			// the negative case gets the blackbox_bottom background.
			if (prefs.getBoolean("wl", false))
				layoutParams.y = screenHeight;
			else {
				LinearLayout panel = (LinearLayout) controlView
						.findViewById(R.id.music);
				panel.setBackgroundResource(R.drawable.blackbox_bottom);
				layoutParams.y = -screenHeight;
			}
			int seekbarX = prefs.getInt("seekx", 20);
			int seekbarY = prefs.getInt("seeky", 20);
			// Integer division happens before the divide by 10.0, so the scale moves in 0.1 steps
			// every 6 units: default 20 gives 50 / 6 = 8, then 0.8; 0 gives 0.5; 30 gives 1.0.
			float vwx = (float) ((seekbarX + 30) / 6 / 10.0);
			float vwy = (float) ((seekbarY + 30) / 6 / 10.0);
			prevButton = (ImageView) controlView.findViewById(R.id.prev);
			playButton = (ImageView) controlView.findViewById(R.id.pp);
			nextButton = (ImageView) controlView.findViewById(R.id.next);
			prevButton.setOnClickListener(this);
			playButton.setOnClickListener(this);
			nextButton.setOnClickListener(this);
			int intrinsicHeight = getResources().getDimensionPixelSize(
					R.dimen.icon);
			// Buttons are sized from the icon dimension, e.g. a 48 px icon at scale 0.8 becomes 38
			// px because the cast truncates 38.4.
			int lpw = (int) (vwx * intrinsicHeight);
			int lph = (int) (vwy * intrinsicHeight);
			prevButton.getLayoutParams().width = lpw;
			prevButton.getLayoutParams().height = lph;
			playButton.getLayoutParams().width = lpw;
			playButton.getLayoutParams().height = lph;
			nextButton.getLayoutParams().width = lpw;
			nextButton.getLayoutParams().height = lph;
			Bitmap prevBitmap = loadBitmap(skinId + "/prev.png");
			Bitmap nextBitmap = loadBitmap(skinId + "/next.png");
			prevButton.setImageBitmap(prevBitmap);
			nextButton.setImageBitmap(nextBitmap);
			// Play and pause images are only cached here; this method does not set either on
			// playButton.
			playBitmapLoaded = true;
			playBitmap = loadBitmap(skinId + "/play.png");
			pauseBitmap = loadBitmap(skinId + "/pause.png");
		} else
			loadSkin(skinId);
		// layoutParams x and y are the window offset that onTouch later moves.
		windowManager.addView(controlView, layoutParams);
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.media.VOLUME_CHANGED_ACTION");
		filter.addAction("day.shortcut.action.show");
		// One receiver handles both system volume changes and the day.shortcut.action.show action;
		// onDestroy unregisters it.
		registerReceiver(volumeReceiver, filter);
		visible = true;
		lastActionTime = new Date().getTime();
		// Posts message 0 to each handler after 1 ms; onDestroy removes pending message 0 from
		// both.
		widgetHandler.sendEmptyMessageDelayed(0, 1L);
		playButtonHandler.sendEmptyMessageDelayed(0, 1L);
		updateVolumeBar();
		// The hint toast always shows for built-in skins, and for custom skins only when pref vb
		// is true.
		if ((prefs.getBoolean("vb", false) && skinId >= 5) || skinId < 5)
			Toast.makeText(this, getResources().getString(R.string.vola), Toast.LENGTH_SHORT)
					.show();
	}

	/**
	 * Copies the stream byte by byte and decodes it with the platform default charset. A read
	 * error is logged and the bytes read so far are returned, and the stream is closed in every
	 * case.
	 */
	private static String readStream(InputStream inputstream) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			int i = inputstream.read();
			do {
				if (i == -1)
					break;
				baos.write(i);
				i = inputstream.read();
			} while (true);
		} catch (IOException e) {
			Log.d("asrd", e.getMessage());
		} finally {
			try {
				inputstream.close();
			} catch (IOException e) {
				Log.d("asrd", e.getMessage());
			}
		}
		return baos.toString();
	}

	/**
	 * Returns an empty string when the asset can't be opened; loadSkin then fails to parse it as a
	 * JSON array, catches the JSONException and adds no regions.
	 */
	private String readAsset(String s) {
		AssetManager assetmanager = getAssets();
		String s1 = "";
		try {
			s1 = readStream(assetmanager.open(s));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return s1;
	}

	/**
	 * Returns null if the asset can't be opened or BitmapFactory can't decode it;
	 * try-with-resources closes the stream either way.
	 */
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

	private static Drawable toDrawable(Bitmap bitmap) {
		return new BitmapDrawable(bitmap);
	}

	// builds the widget from <skin>/control.png and the element list in <skin>/control.txt
	private void loadSkin(int skinId) {
		// Each control.txt element has an id and x1, x2, y1, y2 in control.png pixels, scaled by
		// vwx and vwy into the resized root layout.
		controlView = inflater.inflate(R.layout.music2, null);
		rootLayout = ((AbsoluteLayout) controlView.findViewById(R.id.music));
		int seekbarX = prefs.getInt("seekx", 20);
		int seekbarY = prefs.getInt("seeky", 20);
		float vwx = (float) ((seekbarX + 30) / 6 / 10.0);
		float vwy = (float) ((seekbarY + 30) / 6 / 10.0);
		playButton = (ImageView) controlView.findViewById(R.id.pp);
		Bitmap waitingBitmap = loadBitmap(skinId + "/control.png");
		backgroundWidth = waitingBitmap.getWidth();
		backgroundHeight = waitingBitmap.getHeight();
		rootLayout.setBackgroundDrawable(toDrawable(waitingBitmap));
		// The root is the background size times the scale, e.g. a 300x100 control.png at 0.8 and
		// 0.5 becomes 240x50.
		rootLayout.getLayoutParams().width = (int) (backgroundWidth * vwx);
		rootLayout.getLayoutParams().height = (int) (backgroundHeight * vwy);
		String skinString = readAsset(skinId + "/control.txt");
		try {
			JSONArray jsonarray = new JSONArray(skinString);
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject obj = jsonarray.getJSONObject(i);
				int id = obj.getInt("id");
				int x1 = obj.getInt("x1");
				int x2 = obj.getInt("x2");
				int y1 = obj.getInt("y1");
				int y2 = obj.getInt("y2");
				// Example: x1 = 50 and x2 = 150 at vwx 0.8 give x 40 and width 80.
				int rx1 = (int) (x1 * vwx);
				int rx2 = (int) (x2 * vwx);
				int ry1 = (int) (y1 * vwy);
				int ry2 = (int) (y2 * vwy);
				// Id 70 with a thumb becomes the volume seek bar; id 70 without one falls through
				// to the plain-region branch.
				if (id == 70 && !obj.isNull("thumb")) {
					int progressBarId = obj.getInt("progressbar");
					// progressbar 0 and 1 both select bar1, while 2 and 3 select bar2 and bar3.
					switch (progressBarId) {
					case 1:
					case 0:
						seekBar = (SeekBar) controlView.findViewById(R.id.bar1);
						break;
					case 2:
						seekBar = (SeekBar) controlView.findViewById(R.id.bar2);
						break;
					case 3:
						seekBar = (SeekBar) controlView.findViewById(R.id.bar3);
						break;
					}
					hasSeekBar = true;
					AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) seekBar
							.getLayoutParams();
					lp.width = rx2 - rx1;
					lp.height = ry2 - ry1;
					lp.x = rx1;
					lp.y = ry1;
					Bitmap bitmap = loadBitmap(skinId + "/"
							+ obj.getString("thumb"));
					float sRate = getResources().getDimensionPixelSize(
							R.dimen.ball1) / 120.0F;
					// The thumb is scaled to the bar height, then by ball1 / 120. For example, a
					// 40 px bar, an 80 px thumb and a 120 px ball1 give 0.5 times 1, a 40 px
					// thumb.
					float factor = (float) lp.height / (float) bitmap.getHeight();
					Matrix matrix = new Matrix();
					matrix.setScale(factor * sRate, factor * sRate);
					bitmap = Bitmap.createBitmap(bitmap, 0, 0,
							bitmap.getWidth(), bitmap.getHeight(), matrix, false);
					seekBar.setThumb(toDrawable(bitmap));
					seekBar.setMinimumHeight(lp.height);
					seekBar.setVisibility(View.VISIBLE);
				} else if (id != 31) {
					// Other ids become hit regions over the background with no image set. onClick
					// matches them by id: 20 previous, 30 toggle, 40 next, 50 volume down, 60
					// volume up.
					ImageView imageview = new ImageView(this);
					imageview.setId(id);
					imageview.setScaleType(ImageView.ScaleType.FIT_XY);
					rootLayout.addView(imageview);
					AbsoluteLayout.LayoutParams layoutparams = (AbsoluteLayout.LayoutParams) imageview.getLayoutParams();
					layoutparams.width = rx2 - rx1;
					layoutparams.height = ry2 - ry1;
					layoutparams.x = rx1;
					layoutparams.y = ry1;
					imageview.setLayoutParams(layoutparams);
					// Id 10 is the drag handle, so it gets onTouch instead of a click listener.
					if (id == 10)
						imageview.setOnTouchListener(this);
					else {
						imageview.setOnClickListener(this);
					}
				} else {
					// Id 31 moves the layout's existing play button rather than adding a view, so
					// that button keeps id R.id.pp.
					AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) playButton.getLayoutParams();
					lp.x = rx1;
					lp.y = ry1;
					lp.width = rx2 - rx1;
					lp.height = ry2 - ry1;
					playButton.setLayoutParams(lp);
					// The play and pause keys only decide whether to load; the files read are
					// always play.png and pause.png.
					if (!obj.isNull("play")) {
						playBitmapLoaded = true;
						playBitmap = loadBitmap(skinId + "/play.png");
					}
					if (!obj.isNull("pause")) {
						pauseBitmap = loadBitmap(skinId + "/pause.png");
					}
					playButton.setOnClickListener(this);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The bar spans two steps more than the music volume range and is offset by one: max 15 with
	 * volume 0 gives progress 1 of 17. When the skin has no seek bar,
	 * nothing is shown.
	 */
	public final void updateVolumeBar() {
		streamType = AudioManager.STREAM_MUSIC;
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		int currentVolume = audioManager.getStreamVolume(streamType);
		int maxVolume = audioManager.getStreamMaxVolume(streamType);
		if (hasSeekBar) {
			seekBar.setMax(maxVolume + 2);
			seekBar.setProgress(currentVolume+1);
		}
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The overlay is removed only if one was added, then the receiver and pending handler
		// message 0 are dropped.
		if (controlView != null) {
			((WindowManager) getSystemService(WINDOW_SERVICE))
					.removeView(controlView);
		}
		controlView = null;
		unregisterReceiver(volumeReceiver);
		visible = false;
		widgetHandler.removeMessages(0);
		playButtonHandler.removeMessages(0);
		
	}

	private boolean isPackageServiceRunning(String s) {
		boolean flag = false;
		// Scans up to 50 running services and returns true on the first whose component is in
		// package s, false if none match.
		List<ActivityManager.RunningServiceInfo> list = ((ActivityManager) getSystemService(ACTIVITY_SERVICE))
				.getRunningServices(50);
		int i = 0;
		do {
			if (i >= list.size())
				break;
			if (list.get(i).service
					.getPackageName().equals(s)) {
				flag = true;
				break;
			}
			i++;
		} while (true);
		return flag;
	}

	@Override
	public void onClick(View view) {
		// Every click counts as activity: it refreshes volumeOffset, lastActionTime and visible
		// before dispatching on the view id.
		volumeOffset = (float) ((prefs.getInt("per3", 35) - 35) / 16.0);
		lastActionTime = new Date().getTime();
		visible = true;
		Intent intent = new Intent("com.android.music.musicservicecommand");
		// Layout ids serve the built-in skin; numeric ids serve the regions created in loadSkin.
		switch (view.getId()) {
		case R.id.next:
		case 40:
			intent.putExtra("command", "next");
			sendBroadcast(intent);
			break;

		case R.id.prev:
		case 20:
			intent.putExtra("command", "previous");
			sendBroadcast(intent);
			break;

		// FLAG_PLAY_SOUND plays a sound without showing the system volume panel.
		case 50:
			streamType = AudioManager.STREAM_MUSIC;
			audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
			int currentVolume = audioManager.getStreamVolume(streamType);
			// Volume steps by one and never goes below 0 or above the stream maximum.
			if (currentVolume > 0) {
				currentVolume--;
				audioManager.setStreamVolume(streamType, currentVolume, AudioManager.FLAG_PLAY_SOUND);
			}
			break;
			
		case 60:
			streamType = AudioManager.STREAM_MUSIC;
			// Reuses the audioManager fetched in onCreate.
			currentVolume = audioManager.getStreamVolume(streamType);
			int maxVolume = audioManager.getStreamMaxVolume(streamType);
			if (currentVolume < maxVolume) {
				currentVolume++;
				audioManager.setStreamVolume(streamType, currentVolume, AudioManager.FLAG_PLAY_SOUND);
			}
			break;
		
		case R.id.pp:
		case 30:
		case 31:
			
			Intent intent1 = new Intent("android.intent.action.MAIN");
			intent1.putExtra("command", "togglepause");
			// Before toggling, tries to get a player running. On FROYO and ICE_CREAM_SANDWICH
			// levels it starts a player service directly. On the GINGERBREAD, HONEYCOMB and
			// JELLY_BEAN levels listed below it opens the launch activity of com.android.music if
			// one exists. Each start is skipped when that package already has a running service.
			switch (Build.VERSION.SDK_INT) {
			case Build.VERSION_CODES.FROYO:
				if (!isPackageServiceRunning("com.android.music")) {
					intent1.setComponent(new ComponentName(
							"com.android.music",
							"com.android.music.player.service.CorePlayerService"));
					startService(intent1);
				}
				break;
			case Build.VERSION_CODES.ICE_CREAM_SANDWICH:
			case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1:
				if (!isPackageServiceRunning("com.sec.android.app.music")) {
					intent1.setComponent(new ComponentName(
							"com.sec.android.app.music",
							"com.sec.android.app.music.CorePlayerService"));
					startService(intent1);
				}
				break;
			}
			switch (Build.VERSION.SDK_INT) {
			default:
				break;
			case Build.VERSION_CODES.GINGERBREAD:
			case Build.VERSION_CODES.GINGERBREAD_MR1:
			case Build.VERSION_CODES.HONEYCOMB:
			case Build.VERSION_CODES.HONEYCOMB_MR1:
			case Build.VERSION_CODES.HONEYCOMB_MR2:
			case Build.VERSION_CODES.JELLY_BEAN:
				if (!isPackageServiceRunning("com.android.music")) {
					Intent intent2 = getPackageManager()
							.getLaunchIntentForPackage("com.android.music");
					if (intent2 != null)
						startActivity(intent2);
				}
				break;
			}
			// The togglepause broadcast goes out on every API level, after any start attempt.
			intent.putExtra("command", "togglepause");
			sendBroadcast(intent);
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		// While a finger is down the panel counts as hidden; ACTION_UP makes it visible and
		// reposts handler message 0.
		visible = false;
		lastActionTime = (new Date()).getTime();
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			touchStartX = x;
			touchStartY = y;
		} else if (action == MotionEvent.ACTION_UP) {
			visible = true;
			controlView.setVisibility(View.VISIBLE);
			widgetHandler.sendEmptyMessageDelayed(0, 1L);
		}
		// Event coordinates are relative to the touched region, so the move since ACTION_DOWN is
		// added to the window offset; on ACTION_DOWN itself the delta is 0.
		layoutParams.x += x - touchStartX;
		layoutParams.y += y - touchStartY;
		// Offsets are clamped symmetrically around zero: on a 480 px wide screen with a 200 px
		// background, x stays between -140 and 140.
		if (layoutParams.x <= (-screenWidth) / 2 + backgroundWidth / 2)
			layoutParams.x = (-screenWidth) / 2 + backgroundWidth / 2;
		if (layoutParams.y <= (-screenHeight) / 2 + backgroundHeight / 2)
			layoutParams.y = (-screenHeight) / 2 + backgroundHeight / 2;
		if (layoutParams.x >= screenWidth / 2 - backgroundWidth / 2)
			layoutParams.x = screenWidth / 2 - backgroundWidth / 2;
		if (layoutParams.y >= screenHeight / 2 - backgroundHeight / 2)
			layoutParams.y = screenHeight / 2 - backgroundHeight / 2;
		windowManager.updateViewLayout(controlView, layoutParams);
		// Returning true consumes the gesture, so the region keeps receiving MOVE and UP events.
		return true;
	}
}
