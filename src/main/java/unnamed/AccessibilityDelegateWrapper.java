package unnamed;

import android.view.View;

/**
 * Holds the platform accessibility delegate that AccessibilityImpl sets on a view.
 */
public class AccessibilityDelegateWrapper
{

    private final View.AccessibilityDelegate delegate = new View.AccessibilityDelegate();

    public final Object getDelegate()
    {
        return delegate;
    }
}
