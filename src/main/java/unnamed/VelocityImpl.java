/*
 * Strategy interface for reading horizontal velocity from a tracker, given a pointer id.
 */
package unnamed;

import android.view.VelocityTracker;

interface VelocityImpl
{

    public abstract float getVelocity(VelocityTracker velocitytracker, int i);
}
