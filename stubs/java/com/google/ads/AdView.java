// Stand-in for the ad SDK's banner view: the ad service is not rebuilt here, so the banner keeps
// the slot of its size empty and loads no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

import unnamed.AdListener;
import unnamed.AdSize;

public class AdView extends View {

	private AdSize size;

	public AdView(Activity activity, AdSize size, String unitId) {
		super(activity);
		this.size = size;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (size.getWidth() * density), widthMeasureSpec),
				resolveSize((int) (size.getHeight() * density), heightMeasureSpec));
	}

	/** Takes an ad request; no ad is fetched. */
	public void loadAd(AdRequest request) {
	}

	/** Takes an ad listener; no ad event ever reaches it. */
	public void setAdListener(AdListener listener) {
	}
}
