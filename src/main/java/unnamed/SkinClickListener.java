/*
 * Stores the tapped skin as the selected one, then refreshes the list so the check mark moves to
 * it.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import day.musicplayer.skin;

public final class SkinClickListener
    implements AdapterView.OnItemClickListener
{

    private skin skin;

    public SkinClickListener(skin skin1)
    {
        skin = skin1;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        SkinItem skinitem = (SkinItem)skin.getItems(skin).get(i);
        SharedPreferences.Editor editor = skin.preferences.edit();
        // Only type 2 rows write sskin. Header taps commit an empty edit and only refresh the
        // list.
        switch(skinitem.type)
        {
        default:
            editor.commit();
            break;

        case 2:
            editor.putInt("sskin", skinitem.id);
            editor.commit();
            break;
        }
        skin.getAdapter(skin).notifyDataSetChanged();
    }
}
