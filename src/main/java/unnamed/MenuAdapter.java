/*
 * Binds MenuItem entries to rows of a single menu layout and reuses a recycled row when one is
 * passed in. Each row shows one of two sections, chosen by the item type. The subject text turns
 * orange when the owner's selected value equals the item's subtitle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import day.musicplayer.R;
import day.musicplayer.menu;

import java.util.ArrayList;

public final class MenuAdapter extends ArrayAdapter
{

    private menu owner;
    private ArrayList items;

    public MenuAdapter(menu m, Context context, int i, ArrayList arraylist)
    {
        super(context, R.layout.menu_layout_ui, arraylist);
        owner = m;
        items = arraylist;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // The row is inflated with a null parent, so it is created without attaching to the list.
        if(view == null)
            view = ((LayoutInflater)owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.menu_layout_ui, null);
        MenuItem menuitem = (MenuItem)items.get(i);
        if(menuitem != null)
        {
            LinearLayout linearlayout = (LinearLayout)view.findViewById(R.id.option1);
            LinearLayout linearlayout1 = (LinearLayout)view.findViewById(R.id.option2);
            // Types 2 and 3 show the second section, filled with icon, title and subtitle. Every
            // other type shows the first section only.
            if(menuitem.type == 2 || menuitem.type == 3)
            {
                linearlayout.setVisibility(View.GONE);
                linearlayout1.setVisibility(View.VISIBLE);
                ((ImageView)view.findViewById(R.id.img)).setImageResource(menuitem.iconRes);
                TextView textview = (TextView)view.findViewById(R.id.ui_name);
                TextView textview1 = (TextView)view.findViewById(R.id.ui_content);
                textview.setText(menuitem.title);
                textview1.setText(menuitem.subtitle);
            } else
            {
                linearlayout.setVisibility(View.VISIBLE);
                linearlayout1.setVisibility(View.GONE);
            }
            // The subject text and its color are set for every non-null item, whichever section is
            // visible.
            TextView subject = (TextView)view.findViewById(R.id.ui_subject);
            subject.setText(menuitem.title);
            // owner.selected must be non-null because equals is called on it. A match is colored
            // orange and anything else mid gray.
            if(owner.selected.equals(menuitem.subtitle))
                subject.setTextColor(Color.parseColor("#FF8000"));
            else
                subject.setTextColor(Color.rgb(128, 128, 128));
        }
        return view;
    }
}
