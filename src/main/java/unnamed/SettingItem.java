package unnamed;

import day.musicplayer.setting;

/**
 * type 1 is a checkbox row and type 2 a status row in SettingAdapter; id selects which preference
 * the row shows.
 */
public final class SettingItem
{

    public int id;
    public String summary;
    public String title;
    public int type;

    public SettingItem(setting setting1, String s, String s1, int i, int j)
    {
        title = s;
        summary = s1;
        type = i;
        id = j;
    }
}
