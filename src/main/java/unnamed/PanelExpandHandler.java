/*
 * Animates the settings edit panel open. Each message grows its height by 15 pixels, and the next
 * step is posted after 3 ms while editing stays on and the target height from setting has not been
 * passed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import day.musicplayer.setting;

public final class PanelExpandHandler extends Handler
{

    private setting settings;

    public PanelExpandHandler(setting setting1)
    {
        settings = setting1;
    }

    public final void handleMessage(Message message)
    {
        settings.editSkinParams.height = settings.editSkinParams.height + 15;
        // Past the target, the height is clamped to it and no more steps are sent. Example: target
        // 100 and height 90 give 105, which is clamped to 100.
        if(settings.editSkinParams.height > setting.getEditSkinHeight(settings))
        {
            settings.editSkinParams.height = setting.getEditSkinHeight(settings);
            settings.editSkinLayout.setLayoutParams(settings.editSkinParams);
        } else
        {
            settings.editSkinLayout.setLayoutParams(settings.editSkinParams);
            // If editing has been turned off meanwhile, growth stops at the current height.
            if(settings.editing)
                setting.getExpandHandler(settings).sendEmptyMessageDelayed(0, 3L);
        }
    }
}
