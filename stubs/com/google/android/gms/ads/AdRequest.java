/*
 * Stand-in for the Google Mobile Ads request, whose SDK no registry here serves. The ad service is
 * not rebuilt: a request carries nothing and AdView serves no ad for it.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
