/*
 * Compatibility layer that reads the animation frame delay from ValueAnimator's shared setting.
 */
package unnamed;

import android.animation.ValueAnimator;

class FrameDelayImpl extends ViewCompatBase
{

    @Override
    final long getFrameDelay()
    {
        return ValueAnimator.getFrameDelay();
    }
}
