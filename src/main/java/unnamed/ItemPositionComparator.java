package unnamed;

import java.util.Comparator;

/**
 * Orders ItemInfo records by ascending position. Both arguments must be ItemInfo, or the casts
 * throw.
 */
public final class ItemPositionComparator
    implements Comparator
{

    public final int compare(Object obj, Object obj1)
    {
        ItemInfo iteminfo = (ItemInfo)obj;
        return iteminfo.position - ((ItemInfo)obj1).position;
    }
}
