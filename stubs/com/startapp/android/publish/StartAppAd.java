// Stand-in for StartApp's interstitial: no network; a loaded ad is ready, and showing it shows a
// placeholder toast and uses it up.
package com.startapp.android.publish;

import android.content.Context;
import android.widget.Toast;

public class StartAppAd {

	private final Context context;
	private boolean ready;

	public StartAppAd(Context context) {
		this.context = context;
	}

	public void loadAd() {
		ready = true;
	}

	public boolean isReady() {
		return ready;
	}

	public void showAd() {
		Toast.makeText(context, "StartApp interstitial", Toast.LENGTH_SHORT).show();
		ready = false;
	}
}
