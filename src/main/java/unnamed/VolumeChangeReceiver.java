/*
 * Shows the service's floating control when the system volume changes or a show shortcut broadcast
 * arrives. It records the time for the hide timeout and starts polling by the widget handler.
 * Every received broadcast ends with a volume bar update.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import day.musicplayer.musicService;

import java.util.Date;

public final class VolumeChangeReceiver extends BroadcastReceiver
{

    private musicService service;

    public VolumeChangeReceiver(musicService musicservice)
    {
        service = musicservice;
    }

    public final void onReceive(Context context, Intent intent)
    {
        if(!intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION") && !intent.getAction().equals("day.shortcut.action.show"))
        {
            intent.getAction().equals("day.shortcut.action.change");
        } else
        if(service.prefs.getInt("ttw", 2) != 1 || intent.getAction().equals("day.shortcut.action.show"))
        {
            // Reached for the show action, or for a volume change when ttw is not 1 (its default
            // is 2). PanelHideHandler measures the elapsed seconds from this timestamp.
            service.lastActionTime = new Date().getTime();
            service.visible = true;
            service.controlView.setVisibility(View.VISIBLE);
            // The first poll is sent after 1 ms and then reschedules itself while the control
            // stays visible.
            service.widgetHandler.sendEmptyMessageDelayed(0, 1L);
        }
        // Runs for every action, including ones that do not show the control.
        service.updateVolumeBar();
    }
}
