package unnamed;

import android.view.View;

/**
 * Defaults for a platform that lacks these View methods; the subclasses forward to the platform
 * where it has them.
 */
class DefaultViewCompatImpl
{

    public int getOverScrollMode(View view)
    {
        return View.OVER_SCROLL_NEVER;
    }

    long getFrameDelay()
    {
        return 10L;
    }

    public boolean canScrollHorizontally(View view, int i)
    {
        return false;
    }

    public void setAccessibilityDelegate(View view, AccessibilityDelegateWrapper wrapper)
    {
    }

    public void postInvalidateOnAnimation(View view)
    {
        view.postInvalidateDelayed(getFrameDelay());
    }

    public int getImportantForAccessibility(View view)
    {
        return 0;
    }

    public void setImportantForAccessibility(View view, int i)
    {
    }
}
