/*
 * Configures the shared image loader singleton once at process start, so other code can call
 * ImageLoader.getInstance() without setting it up.
 */
package com.velvoro.pipcamera.pro;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class FuggaMyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		initImageLoader(getApplicationContext());
	}

	public static void initImageLoader(Context context) {

		// Keeps one cached size per image in memory, limits the memory cache and enables the
		// library's debug logs.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.denyCacheImageMultipleSizesInMemory().memoryCacheSize(2 * 1024 * 1024)
				.memoryCacheSizePercentage(13).writeDebugLogs().build();
		ImageLoader.getInstance().init(config);
	}

}
