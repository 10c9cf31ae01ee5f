// Stand-in for the Google mobile ads SDK's AdRequest: an empty request; nothing is fetched or shown.
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
