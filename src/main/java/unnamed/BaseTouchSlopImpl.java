/*
 * Touch-slop strategy that returns the standard scaled touch slop of the view configuration.
 */
package unnamed;

import android.view.ViewConfiguration;

final class BaseTouchSlopImpl implements TouchSlopImpl
{

    @Override
    public final int getTouchSlop(ViewConfiguration viewconfiguration)
    {
        return viewconfiguration.getScaledTouchSlop();
    }
}
