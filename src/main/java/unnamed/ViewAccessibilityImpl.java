/*
 * Last layer of the view compatibility chain. It passes animation-timed invalidation, and getting
 * and setting accessibility importance, straight to the platform View.
 */
package unnamed;

import android.view.View;

final class ViewAccessibilityImpl extends AccessibilityImpl
{

    @Override
    public final void postInvalidateOnAnimation(View view)
    {
        // The invalidation is posted to run on the next animation frame.
        view.postInvalidateOnAnimation();
    }

    @Override
    public final int getImportantForAccessibility(View view)
    {
        return view.getImportantForAccessibility();
    }

    @Override
    public final void setImportantForAccessibility(View view, int i)
    {
        view.setImportantForAccessibility(i);
    }
}
