package unnamed;

import day.musicplayer.menu;

/**
 * type is always set to 1 here, so MenuAdapter shows option1 unless the field is changed later.
 */
public final class MenuItem
{

    public int iconRes;
    public String subtitle;
    public String title;
    public int type;

    public MenuItem(menu menu, String s, String s1, String s2, int i, int j)
    {
        title = s;
        subtitle = s1;
        iconRes = i;
        type = 1;
    }
}
