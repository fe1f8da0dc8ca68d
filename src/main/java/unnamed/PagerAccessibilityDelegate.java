package unnamed;

import android.support.v4.view.ViewPager;

/**
 * Accessibility delegate wrapper built from a ViewPager; it adds no behavior of its own.
 */
public final class PagerAccessibilityDelegate extends AccessibilityDelegateWrapper
{

    public PagerAccessibilityDelegate(ViewPager viewpager)
    {
    }
}
