/*
 * Holder for one skin list row: name, author, type, id and, for selectable skins, a preview image.
 */
package unnamed;

import android.graphics.Bitmap;

import day.musicplayer.skin;

public final class SkinItem
{

    public String author;
    public int id;
    public String name;
    Bitmap preview;
    public int type;

    public SkinItem(skin skin1, String name, String author, int type, int id)
    {
        this.name = name;
        this.id = id;
        this.author = author;
        this.type = type;
        // Only type 2 items load a preview, from the asset path id/sample.png. Other items keep a
        // null bitmap.
        if(type == 2)
        {
            preview = skin1.loadAsset(id + "/sample.png");
        }
    }
}
