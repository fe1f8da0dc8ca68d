/*
 * When run, shows the held activity's R.string.cin text as a toast through showToast.
 */
package unnamed;

import day.musicplayer.R;
import day.musicplayer.app;

public final class ShowMessageRunnable implements Runnable{
	private app activity;
	public ShowMessageRunnable(app activity)
	{
		this.activity = activity; 
	}
	
	@Override
	public final void run() {
		activity.showToast(activity.getResourceString(R.string.cin));
	}
}
