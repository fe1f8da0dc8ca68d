/*
 * Renders skin list rows. Type 1 items are section headers that show only a name. Other items show
 * name, author and preview bitmap, plus a check mark when their id equals the sskin preference.
 * Both sections are hidden before one is shown, so a recycled row starts clean.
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
import day.musicplayer.skin;

import java.util.ArrayList;

public final class SkinAdapter extends ArrayAdapter
{

    private skin skin;
    private ArrayList items;

    public SkinAdapter(skin skin1, Context context, int i, ArrayList arraylist)
    {
        super(context, R.layout.skin_list, arraylist);
        skin = skin1;
        items = arraylist;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // The item is read before the view is inflated. A null item returns the row without
        // binding anything.
        SkinItem skinitem = (SkinItem)items.get(i);
        if(view == null)
            view = ((LayoutInflater)skin.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.skin_list, null);
        if(skinitem != null)
        {
            LinearLayout linearlayout = (LinearLayout)view.findViewById(R.id.lay1);
            LinearLayout linearlayout1 = (LinearLayout)view.findViewById(R.id.lay2);
            linearlayout.setVisibility(View.GONE);
            linearlayout1.setVisibility(View.GONE);
            if(skinitem.type == 1)
            {
                linearlayout.setVisibility(View.VISIBLE);
                ((TextView)view.findViewById(R.id.subject)).setText(skinitem.name);
            } else
            {
                linearlayout1.setVisibility(View.VISIBLE);
                ((TextView)view.findViewById(R.id.name)).setText(skinitem.name);
                ((TextView)view.findViewById(R.id.bname)).setText(skinitem.author);
                ((ImageView)view.findViewById(R.id.skin)).setImageBitmap(skinitem.preview);
                ImageView check = (ImageView)view.findViewById(R.id.check);
                // sskin defaults to 1, so when no choice has been saved, the skin whose id is 1
                // carries the check mark.
                if(skin.preferences.getInt("sskin", 1) == skinitem.id)
                    check.setVisibility(View.VISIBLE);
                else
                    check.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
