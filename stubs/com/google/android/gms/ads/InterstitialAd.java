// Stand-in for the Google mobile ads SDK's InterstitialAd: shows nothing; it only counts show calls.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private int mShowCount;

	public InterstitialAd(final Context pContext) {
	}

	public void loadAd(final AdRequest pAdRequest) {
	}

	/**
	 * Only counts here; the SDK shows a full-screen ad once one has loaded.
	 */
	public void show() {
		this.mShowCount++;
	}

	public int getShowCount() {
		return this.mShowCount;
	}
}
