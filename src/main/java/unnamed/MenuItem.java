/*
 * Holder for one menu row: title, subtitle, icon resource and a type that MenuAdapter uses to pick
 * the row's section.
 */
package unnamed;

import day.musicplayer.menu;

public final class MenuItem
{

    public int iconRes;
    public String subtitle;
    public String title;
    public int type;

    public MenuItem(menu menu, String title, String subtitle, String s2, int iconRes, int j)
    {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        // Type 1 makes MenuAdapter show the row's first section.
        type = 1;
    }
}
