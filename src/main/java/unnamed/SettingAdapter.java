/*
 * Renders SettingItem rows for the settings screen. Every row shows its title and summary. Type 1
 * rows add a yes/no checkbox pair that reflects a boolean preference, and type 2 rows add a status
 * text computed from setting's values or preferences. Both optional sections are hidden before one
 * is shown, so a recycled row does not keep the previous item's section.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import day.musicplayer.R;
import day.musicplayer.setting;

import java.util.ArrayList;

public final class SettingAdapter extends ArrayAdapter
{

    private setting settings;
    private ArrayList items;

    public SettingAdapter(setting setting1, Context context, int i, ArrayList arraylist)
    {
        super(context, R.layout.set_layout_ui, arraylist);
        settings = setting1;
        items = arraylist;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        SettingItem settingitem = (SettingItem)items.get(i);
        if(view == null)
            view = ((LayoutInflater)settings.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.set_layout_ui, null);
        if(settingitem != null)
        {
            LinearLayout linearlayout = (LinearLayout)view.findViewById(R.id.option1);
            LinearLayout linearlayout1 = (LinearLayout)view.findViewById(R.id.option2);
            TextView textview = (TextView)view.findViewById(R.id.ui_subject);
            TextView textview1 = (TextView)view.findViewById(R.id.ui_content);
            linearlayout.setVisibility(View.GONE);
            linearlayout1.setVisibility(View.GONE);
            textview.setText(settingitem.title);
            textview1.setText(settingitem.summary);
            if(settingitem.type == 1)
            {
                linearlayout.setVisibility(View.VISIBLE);
                ImageView imageview = (ImageView)view.findViewById(R.id.yes);
                ImageView imageview1 = (ImageView)view.findViewById(R.id.no);
                // Id 2 reads showbb and id 3 reads vb. Any other type 1 id is shown as unchecked.
                boolean checked = false;
                if(settingitem.id == 2)
                    checked = settings.prefs.getBoolean("showbb", false);
                else
                if(settingitem.id == 3)
                    checked = settings.prefs.getBoolean("vb", false);
                // checkbox2 goes on the yes image when the preference is true and on the no image
                // when it is false.
                if(checked)
                {
                    imageview.setImageResource(R.drawable.checkbox2);
                    imageview1.setImageResource(R.drawable.checkbox1);
                } else
                {
                    imageview.setImageResource(R.drawable.checkbox1);
                    imageview1.setImageResource(R.drawable.checkbox2);
                }
            } else
            if(settingitem.type == 2)
            {
                linearlayout1.setVisibility(View.VISIBLE);
                TextView status = (TextView)view.findViewById(R.id.status);
                // Id 1 shows the width and height factors, id 4 the display time, and id 5 the top
                // or bottom position label chosen by wl.
                if(settingitem.id == 1)
                {
                    // Integer division happens before dividing by 10. A seek value of 30 gives 60
                    // / 6 = 10, shown as x1.0, and 20 gives 8, shown as x0.8.
                    float f = (float)((settings.seekXValue + 30) / 6 / 10D);
                    float f1 = (float)((settings.seekYValue + 30) / 6 / 10D);
                    status.setText(settings.getResString(R.string.width) + "  x" + f + "  " + settings.getResString(R.string.height) + "  x" + f1);
                } else
                if(settingitem.id == 4)
                {
                    // Uses the same rule as the service's hide timeout: time 40 gives 70 / 4 = 17,
                    // shown as 1.7 followed by the seconds string.
                    float f2 = (float)((setting.getTime(settings) + 30) / 4 / 10D);
                    status.setText(settings.getResString(R.string.ftime) + f2 + settings.getResString(R.string.s));
                } else
                if(settingitem.id == 5)
                    if(settings.prefs.getBoolean("wl", false))
                        status.setText(settings.getResString(R.string.lobottom));
                    else
                        status.setText(settings.getResString(R.string.lotop));
            }
        }
        return view;
    }
}
