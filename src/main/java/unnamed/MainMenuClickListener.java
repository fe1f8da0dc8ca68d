/*
 * Runs the main-menu action for the tapped row. The row's MainMenuItem action code picks one of
 * these: restart or stop musicService, open one of four screens, or show the app's store page.
 * Codes outside 1 to 7 do nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import day.musicplayer.MainActivity;
import day.musicplayer.app;
import day.musicplayer.info;
import day.musicplayer.musicService;
import day.musicplayer.setting;
import day.musicplayer.skin;

public final class MainMenuClickListener implements AdapterView.OnItemClickListener {
	private MainActivity activity;
	public MainMenuClickListener(MainActivity activity){
		this.activity = activity;
	}
	 @Override
     public final void onItemClick(AdapterView<?> parent, View view,int position, long id)
     {
		 MainMenuItem item = (MainMenuItem) MainActivity.getItems(activity).get(position);
         switch(item.action)
         {
         // Stopping first means a running service is destroyed and created anew, rather than only
         // receiving another start call.
         case 1:
        	 activity.stopService(new Intent(MainActivity.getContext(activity), musicService.class));
      		 activity.startService(new Intent(MainActivity.getContext(activity), musicService.class));
      		 break;
         case 2:
        	 // Stops the service without restarting it. Stopping a service that is not running has
        	 // no effect.
        	 activity.stopService(new Intent(MainActivity.getContext(activity), musicService.class));
      		 break;
         case 3:
        	 activity.startActivity(new Intent(MainActivity.getContext(activity),info.class));
        	 break;
         case 4:
        	 activity.startActivity(new Intent(MainActivity.getContext(activity),skin.class));
        	 break;
         case 5:
        	 activity.startActivity(new Intent(MainActivity.getContext(activity),setting.class));
        	 break;
         case 6:
        	 activity.startActivity(new Intent(MainActivity.getContext(activity),app.class));
      	   break;
         case 7:
        	 // Opens the store listing for this app's package id through the market scheme.
        	 Uri marketUri = Uri.parse("market://details?id=day.musicplayer");
      	    	Intent i2 = new Intent(Intent.ACTION_VIEW, marketUri);
      	    	activity.startActivity(i2);
      	 break;
         }
   }
}
