/*
 * Animates the settings edit panel closed. Each message shrinks the panel's height by 15 pixels,
 * and the handler posts the next step after 3 ms until the height reaches zero.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import day.musicplayer.setting;

public final class PanelCollapseHandler extends Handler
{

    private setting settings;

    public PanelCollapseHandler(setting setting1)
    {
        settings = setting1;
    }

    public final void handleMessage(Message message)
    {
        settings.editSkinParams.height = settings.editSkinParams.height - 15;
        // At zero or below, the height is clamped to 0 and the panel is hidden, which ends the
        // loop. Example: 40 becomes 25, then 10, then 0.
        if(settings.editSkinParams.height <= 0)
        {
            settings.editSkinParams.height = 0;
            settings.editSkinLayout.setLayoutParams(settings.editSkinParams);
            settings.editSkinLayout.setVisibility(View.GONE);
        } else
        {
            settings.editSkinLayout.setLayoutParams(settings.editSkinParams);
            // Posts the next step through setting's collapse handler only while editing is off, so
            // reopening the panel stops the shrinking.
            if(!settings.editing)
                setting.getCollapseHandler(settings).sendEmptyMessageDelayed(0, 3L);
        }
    }
}
