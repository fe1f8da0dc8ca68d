package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import day.musicplayer.app;

/**
 * Downloads each row's icon, keeps a copy in the files folder and refreshes the list. When the
 * server can't be reached, the copy kept last time is shown instead.
 */
public final class AppTask extends AsyncTask<Void, Void, Void> {
	private app activity;
	public AppTask(app activity)
	{
		this.activity = activity;
	}

	@Override
	protected final Void doInBackground(Void... params) {
		ArrayList items = app.getItems(activity);
		for (int i = 0; i < items.size() && !isCancelled(); i++) {
			LinkItem item = (LinkItem) items.get(i);
			try {
				// Icon paths are relative to the list address.
				String url = new URL(new URL(app.getLastUrl(activity)), item.iconPath).toString();
				String fileName = "/" + Uri.parse(url).getLastPathSegment();
				Bitmap bitmap = app.downloadBitmap(url);
				if (bitmap != null)
					app.saveBitmap(activity, bitmap, fileName);
				else
					bitmap = BitmapFactory.decodeFile(activity.getApplicationContext().getFilesDir() + fileName);
				item.icon = bitmap;
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		app.getAdapter(activity).notifyDataSetChanged();
	}
}
