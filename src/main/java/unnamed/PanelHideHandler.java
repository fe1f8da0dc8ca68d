/*
 * Decides whether the service's floating control view should be hidden. It compares the seconds
 * since the last action with a timeout taken from the "time" preference: once the timeout is
 * passed the view is hidden, and otherwise the widget handler is polled again after 200 ms.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import day.musicplayer.musicService;

import java.util.Date;

public final class PanelHideHandler extends Handler
{

    private musicService service;

    public PanelHideHandler(musicService musicservice)
    {
        service = musicservice;
    }

    public final void handleMessage(Message message)
    {
        float f = (float)((new Date().getTime() - service.lastActionTime) / 1000D);
        // Integer division gives tenths of a second. The default time of 40 gives (40 + 30) / 4 =
        // 17, which the next line stores as a 1.7-second timeout.
        int i = (service.prefs.getInt("time", 40) + 30) / 4;
        service.volumeOffset = (float)(i / 10D);
        // If the time has not run out, polling goes on only while the view is visible. For skin
        // ids 5 and above, the vb preference must also be set.
        if(f > service.volumeOffset)
        {
            service.visible = false;
            service.controlView.setVisibility(View.GONE);
        } else
        if(service.visible && (service.prefs.getBoolean("vb", false) && musicService.getSkinId(service) >= 5 || musicService.getSkinId(service) < 5))
            service.widgetHandler.sendEmptyMessageDelayed(0, 200L);
    }
}
