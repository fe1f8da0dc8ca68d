/*
 * Handles taps on settings rows by item id. Ids 2, 3 and 5 toggle a boolean preference, id 6
 * restores the defaults, and ids 1 and 4 open, switch or close the shared edit panel. The panel
 * has two modes chosen by timeMode: size editing with both seek bars, or time editing with only
 * the first. Every tap commits the editor and refreshes the adapter, so the rows redraw with the
 * new values.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import day.musicplayer.setting;

public final class SettingClickListener
    implements AdapterView.OnItemClickListener
{

    private setting settings;

    public SettingClickListener(setting setting1)
    {
        settings = setting1;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        SettingItem settingitem = (SettingItem)settings.items.get(i);
        SharedPreferences.Editor editor = settings.prefs.edit();
        switch(settingitem.id)
        {
        default:
            break;

        // The default values are also copied to the in-memory fields, so the skin preview is
        // resized at once.
        case 6:
            editor.putBoolean("wl", false);
            editor.putInt("time", 40);
            setting.resetTime(settings, 40);
            editor.putBoolean("showbb", false);
            editor.putBoolean("vb", false);
            editor.putInt("seekx", 30);
            settings.seekXValue = 30;
            editor.putInt("seeky", 30);
            settings.seekYValue = 30;
            settings.updateSkinPreviewSize();
            break;

        case 5:
            editor.putBoolean("wl", !settings.prefs.getBoolean("wl", false));
            break;

        case 4:
            // editing is flipped first. If the result is false while in size mode, the panel was
            // open for size editing, so it switches to time mode and stays open instead of
            // closing.
            settings.editing = !settings.editing;
            if(!settings.timeMode && !settings.editing)
            {
                settings.editing = true;
                settings.timeMode = true;
                settings.seekY.setVisibility(View.GONE);
                settings.seekX.setProgress(settings.prefs.getInt("time", 40));
            } else
            if(settings.editing)
            {
                settings.timeMode = true;
                settings.seekX.setProgress(settings.prefs.getInt("time", 40));
                settings.seekY.setVisibility(View.GONE);
                settings.editSkinLayout.setVisibility(View.VISIBLE);
                // The height starts at 0 so the expand handler grows it from nothing; the first
                // step runs after 1 ms.
                settings.editSkinLayout.getLayoutParams().height = 0;
                setting.getExpandHandler(settings).sendEmptyMessageDelayed(0, 1L);
            } else
            {
                // The panel was already open in time mode, so this tap collapses it.
                setting.getCollapseHandler(settings).sendEmptyMessageDelayed(0, 1L);
            }
            // Every path through this case ends with timeMode true.
            settings.timeMode = true;
            break;

        case 1:
            settings.editing = !settings.editing;
            // Mirrors id 4: an open time panel switches to size mode, a closed panel expands, and
            // an open size panel collapses.
            if(settings.timeMode && !settings.editing)
            {
                settings.editing = true;
                settings.timeMode = false;
                settings.seekY.setVisibility(View.VISIBLE);
                settings.seekX.setProgress(settings.prefs.getInt("seekx", 20));
            } else
            if(settings.editing)
            {
                settings.timeMode = false;
                settings.seekX.setProgress(settings.prefs.getInt("seekx", 20));
                settings.seekY.setVisibility(View.VISIBLE);
                settings.editSkinLayout.setVisibility(View.VISIBLE);
                settings.editSkinLayout.getLayoutParams().height = 0;
                setting.getExpandHandler(settings).sendEmptyMessageDelayed(0, 1L);
            } else
            {
                setting.getCollapseHandler(settings).sendEmptyMessageDelayed(0, 1L);
            }
            // Every path through this case ends with timeMode false.
            settings.timeMode = false;
            break;

        case 3:
            editor.putBoolean("vb", !settings.prefs.getBoolean("vb", false));
            break;

        case 2:
            editor.putBoolean("showbb", !settings.prefs.getBoolean("showbb", false));
            break;
        }
        // The commit also runs for ids that stored nothing, such as 1 and 4.
        editor.commit();
        settings.adapter.notifyDataSetChanged();
    }
}
