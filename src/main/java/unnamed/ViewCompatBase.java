/*
 * Compatibility layer that reads a view's over-scroll mode directly from the platform.
 */
package unnamed;

import android.view.View;

class ViewCompatBase extends DefaultViewCompatImpl
{

    @Override
    public final int getOverScrollMode(View view)
    {
        return view.getOverScrollMode();
    }
}
