/*
 * Fixed ad dimensions. The private constructor means only the four presets exist, each pairing a
 * width and height with a label: for example, BANNER is 320 by 50 and its toString gives
 * "320x50_mb".
 */
package unnamed;

public final class AdSize
{
	public static final AdSize BANNER = 		new AdSize(320, 50, "320x50_mb");
	public static final AdSize LARGE_RECTANGLE =new AdSize(300, 250, "300x250_as");
	public static final AdSize FULL_BANNER = 	new AdSize(468, 60, "468x60_as");
	public static final AdSize LEADERBOARD =	new AdSize(728, 90, "728x90_as");
	  
	private int height;
	private int width;
	private String label;
	
	private AdSize(int width, int height, String label)
	{
		this.width = width;
	    this.height = height;
	    this.label = label;
	}

	public final int getWidth(){		return this.width;}
	public final int getHeight(){return this.height;}
	public final String toString(){return this.label;}
}
