package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import day.musicplayer.R;
import day.musicplayer.app;

/**
 * Fetches the app list off the UI thread, then hands the adapter to the list on the UI thread and
 * starts the icon task. The list is a JSON array of {name, content, url, icon}.
 */
public final class ListLoadRunnable implements Runnable {
	// The developer's own list; the "appurl" setting points elsewhere.
	private static final String APP_LIST_URL = "http://developer.example/app.txt";

	private app activity;
	public ListLoadRunnable(app activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run() {
		String url = activity.getSharedPreferences("PrefName", Context.MODE_PRIVATE).getString("appurl", APP_LIST_URL);
		app.setLastUrl(activity, url);
		String html = activity.fetchHtml(url);
		ArrayList items = new ArrayList();
		try {
			// A malformed entry ends the list there, and the entries before it are kept.
			JSONArray array = new JSONArray(html);
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				items.add(new LinkItem(o.getString("url"), o.getString("name"), o.getString("content"), o.getString("icon")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		app.setItems(activity, items);
		app.setAdapter(activity, new AppListAdapter(activity, app.getAppContext(activity), R.layout.app_item, items));
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				app.getListView(activity).setAdapter(app.getAdapter(activity));
				app.setReady(activity, true);
				app.getTask(activity).execute();
			}
		});
	}
}
