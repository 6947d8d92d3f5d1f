/*
 * Stand-in for the Google Mobile Ads banner, whose SDK no registry here serves. The ad service is
 * not rebuilt: this is an empty view that the layouts can hold, and it serves no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
