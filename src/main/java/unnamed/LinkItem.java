package unnamed;

import android.graphics.Bitmap;

/**
 * One app of the app list; icon stays null until AppTask has fetched iconPath.
 */
public final class LinkItem {

	public String url;
	public String name;
	public String description;
	public String iconPath;
	public Bitmap icon;

	public LinkItem(String url, String name, String description, String iconPath) {
		this.url = url;
		this.name = name;
		this.description = description;
		this.iconPath = iconPath;
	}
}
