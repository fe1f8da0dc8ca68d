/*
 * Animation curve that starts fast and slows sharply toward the end.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator
    implements Interpolator
{

    public final float getInterpolation(float f)
    {
        f -= 1.0F;
        // Computes (f - 1)^5 + 1. So 0 maps to 0, 1 maps to 1, and 0.5 maps to 0.96875.
        return f * (f * f * f * f) + 1.0F;
    }
}
