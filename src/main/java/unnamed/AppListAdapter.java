/*
 * ArrayAdapter for the app screen. It builds each row from the LinkItem at that position and
 * inflates the row layout only when no recycled view is passed in.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import day.musicplayer.R;
import day.musicplayer.app;

import java.util.ArrayList;

public final class AppListAdapter extends ArrayAdapter {
	private app activity;
	private int layout;
	private ArrayList items;
	public AppListAdapter(app activity, Context context, int textViewResourceId, ArrayList items) {
		super(context, textViewResourceId, items);
		this.activity = activity;
		this.layout = textViewResourceId;
		this.items = items;
	}

	/**
	 * Each row shows the app's icon, name and description.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		if (view == null)
			view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layout, null);
		// Reads the same list the superclass counts, so positions match. The icon may still be
		// null until AppTask fills it, which leaves the ImageView empty.
		LinkItem item = (LinkItem) items.get(position);
		((ImageView) view.findViewById(R.id.icon)).setImageBitmap(item.icon);
		((TextView) view.findViewById(R.id.name)).setText(item.name);
		((TextView) view.findViewById(R.id.content)).setText(item.description);
		return view;
	}
}
