/*
 * Item-click listener for the menu chooser activity. It reads the tapped row from the activity's
 * items list and ends the chooser with a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import day.musicplayer.menu;

public final class MenuListClickListener implements AdapterView.OnItemClickListener {
	private menu activity;
	public MenuListClickListener(menu activity){
		this.activity = activity;
	}
	/**
	 * Returns the tapped row's value with the menu's extra1 and type, and closes the menu.
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// position indexes activity.items, so that list must keep the order of the rows shown.
		MenuItem item = (MenuItem) activity.items.get(position);
		Intent result = new Intent();
		// The item's subtitle field is what goes back as "value".
		result.putExtra("value", item.subtitle);
		result.putExtra("extra1", activity.extra1);
		result.putExtra("type", activity.type);
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
	}
}
