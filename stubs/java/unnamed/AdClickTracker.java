// Stand-in for the ad SDK's click tracker: it keeps the click id that AdClickHandler records.
package unnamed;

public final class AdClickTracker {

	private String clickId;

	public final void setClickId(String clickId) {
		this.clickId = clickId;
	}

	public final String getClickId() {
		return clickId;
	}
}
