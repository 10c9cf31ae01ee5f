// Stand-in for the Google mobile ads SDK's AdView: an empty View that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(final Context pContext) {
		super(pContext);
	}

	/**
	 * Ignores the request, unlike the SDK, which fetches an ad.
	 */
	public void loadAd(final AdRequest pAdRequest) {
	}
}
