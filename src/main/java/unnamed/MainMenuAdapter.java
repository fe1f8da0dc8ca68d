/*
 * Binds MainMenuItem rows to list views. Each row reuses the recycled view when one is given, or
 * else inflates R.layout.item. It then fills the subject and content TextViews from the item at
 * that position in the list passed to the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import day.musicplayer.MainActivity;
import day.musicplayer.R;

import java.util.ArrayList;

public final class MainMenuAdapter extends ArrayAdapter<MainMenuItem>  {
	 private MainActivity activity;
	 private ArrayList items;
	    public MainMenuAdapter(MainActivity activity,Context context, int textVieResourceId,ArrayList items) {
            super(context, R.layout.item,items);
            this.activity = activity;
            this.items = items;
	    }
	    @Override
	    public final View getView(int position, View convertView, ViewGroup parent)
	    {
	    	View view = convertView;
	        if (view == null)
	        {
	            LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            // Inflated without a parent, so layout params declared on the layout's root are
	            // not applied.
	            view = vi.inflate(R.layout.item, null);
	        }
	        MainMenuItem item = (MainMenuItem) items.get(position);
	        // A null item leaves a reused view still showing the text of its previous row.
	        if (item != null)
	        {
	        	LinearLayout itemView = (LinearLayout) view.findViewById(R.id.item);
	        	// Reset on every bind, since a reused view keeps whatever visibility it last had.
	        	itemView.setVisibility(View.VISIBLE);
	            TextView tt = (TextView) view.findViewById(R.id.subject);
	            tt.setText(item.subject);
	                
	            tt = (TextView)view.findViewById(R.id.content);
	            tt.setText(item.content);
	        }
	        return view;

	    }
}
