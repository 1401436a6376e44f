// Stand-in for AdMob's interstitial: no network; a loaded ad is ready, and showing it shows a
// placeholder toast and uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAd {

	private final Context context;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Toast.makeText(context, "AdMob interstitial", Toast.LENGTH_SHORT).show();
		loaded = false;
	}
}
