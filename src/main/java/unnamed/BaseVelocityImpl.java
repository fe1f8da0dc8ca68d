/*
 * Velocity strategy that returns the tracker's overall horizontal velocity without using the
 * pointer id.
 */
package unnamed;

import android.view.VelocityTracker;

final class BaseVelocityImpl implements VelocityImpl
{

    @Override
    public final float getVelocity(VelocityTracker velocitytracker, int i)
    {
        return velocitytracker.getXVelocity();
    }
}
