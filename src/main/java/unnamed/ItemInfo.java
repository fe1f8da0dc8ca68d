/*
 * Holder with public fields only, storing one page's object, placement and scroll state.
 */
package unnamed;

public final class ItemInfo
{

    public Object object;
    public float offset;
    public int position;
    public boolean scrolling;
    public float widthFactor;
}
