/*
 * Holds one interstitial for the whole process: each loadAd replaces it with a new request,
 * isAdLoaded is false before the first load, and showAd needs a prior loadAd.
 */
package com.velvoro.pipcamera.pro.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdHelper {

	private static InterstitialAd interstitialAd;

	public static void loadAd(Context context) {
		interstitialAd = new InterstitialAd(context);
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public static boolean isAdLoaded() {
		return interstitialAd != null && interstitialAd.isLoaded();
	}

	public static void showAd() {
		interstitialAd.show();
	}
}
