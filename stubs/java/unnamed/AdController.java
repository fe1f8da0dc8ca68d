// Stand-in for the ad SDK's ad controller, which the gmsg handlers get: it only hands out the
// click tracker it was given (null when the ad has none).
package unnamed;

public final class AdController {

	private AdClickTracker clickTracker;

	public AdController(AdClickTracker clickTracker) {
		this.clickTracker = clickTracker;
	}

	public final AdClickTracker getClickTracker() {
		return clickTracker;
	}
}
