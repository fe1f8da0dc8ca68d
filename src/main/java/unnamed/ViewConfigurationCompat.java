/*
 * Picks one touch-slop strategy when the class loads and sends every later call to it.
 */
package unnamed;

import android.os.Build;
import android.view.ViewConfiguration;

public final class ViewConfigurationCompat
{

    private static TouchSlopImpl impl;

    static 
    {
        // Honeycomb and later use the paging touch slop; earlier versions use the plain scaled
        // slop.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            impl = new PagingTouchSlopImpl();
        else
            impl = new BaseTouchSlopImpl();
    }

    public static int getTouchSlop(ViewConfiguration viewconfiguration)
    {
        return impl.getTouchSlop(viewconfiguration);
    }
}
