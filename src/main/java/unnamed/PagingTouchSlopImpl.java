/*
 * Touch-slop strategy that returns the scaled paging touch slop from the view configuration.
 */
package unnamed;

import android.view.ViewConfiguration;

final class PagingTouchSlopImpl implements TouchSlopImpl
{

    @Override
    public final int getTouchSlop(ViewConfiguration viewconfiguration)
    {
        return viewconfiguration.getScaledPagingTouchSlop();
    }
}
