/*
 * Opens the link of a tapped list row. It looks up the LinkItem at the tapped index from
 * app.getItems and starts an ACTION_VIEW intent for its url.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import day.musicplayer.app;

public final class LinkClickListener implements AdapterView.OnItemClickListener{
		private app activity;
		public LinkClickListener(app activity)
		{
			this.activity = activity;
		}
		
		 @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1,final int index, long arg3)
    {
    	LinkItem item = (LinkItem) app.getItems(activity).get(index);
    	
    	// Rows whose url is empty are skipped, so tapping them does nothing.
    	if(!item.url.equals("")){
    		Uri uri = Uri.parse(item.url);
        	Intent i2 = new Intent(Intent.ACTION_VIEW, uri);
        	activity.startActivity(i2);
        
    	}
	}
}
