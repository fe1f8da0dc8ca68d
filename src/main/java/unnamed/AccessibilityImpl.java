/*
 * Adds two direct View calls to the frame-delay layer: a horizontal scroll check and delegate
 * installation.
 */
package unnamed;

import android.view.View;

class AccessibilityImpl extends FrameDelayImpl
{

    @Override
    public final boolean canScrollHorizontally(View view, int i)
    {
        return view.canScrollHorizontally(i);
    }

    @Override
    public final void setAccessibilityDelegate(View view, AccessibilityDelegateWrapper wrapper)
    {
        // The wrapper's delegate is cast, so it must be a platform View.AccessibilityDelegate or
        // this throws ClassCastException.
        view.setAccessibilityDelegate((android.view.View.AccessibilityDelegate)wrapper.getDelegate());
    }
}
