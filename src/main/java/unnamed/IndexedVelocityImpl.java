/*
 * Velocity strategy that returns the horizontal velocity of the pointer whose id is passed in.
 */
package unnamed;

import android.view.VelocityTracker;

final class IndexedVelocityImpl implements VelocityImpl
{

    @Override
    public final float getVelocity(VelocityTracker velocitytracker, int i)
    {
        return velocitytracker.getXVelocity(i);
    }
}
