/*
 * Strategy interface for reading a touch slop from a ViewConfiguration.
 */
package unnamed;

import android.view.ViewConfiguration;

interface TouchSlopImpl
{

    public abstract int getTouchSlop(ViewConfiguration viewconfiguration);
}
