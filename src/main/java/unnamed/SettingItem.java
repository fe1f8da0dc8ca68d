/*
 * Holder for one settings row: a title, a summary, a type that picks the row's section, and an id
 * that selects its behavior in the adapter and the click listener.
 */
package unnamed;

import day.musicplayer.setting;

public final class SettingItem
{

    public int id;
    public String summary;
    public String title;
    public int type;

    public SettingItem(setting setting1, String title, String summary, int type, int id)
    {
        this.title = title;
        this.summary = summary;
        this.type = type;
        this.id = id;
    }
}
