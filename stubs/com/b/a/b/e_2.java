// Stand-in for the image loader's configuration (shrunk name): hands on to universal-image-loader's
// ImageLoaderConfiguration.
package com.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e_2 {

	final ImageLoaderConfiguration configuration;

	private e_2(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}

	public static class a extends ImageLoaderConfiguration.Builder {

		public a(Context context) {
			super(context);
		}

		/** Keeps one size of each image in the memory cache. */
		public a a() {
			denyCacheImageMultipleSizesInMemory();
			return this;
		}

		public a a(int memoryCacheBytes) {
			memoryCacheSize(memoryCacheBytes);
			return this;
		}

		public a b(int memoryCachePercentage) {
			memoryCacheSizePercentage(memoryCachePercentage);
			return this;
		}

		/** Logs the loader's work. */
		public a b() {
			writeDebugLogs();
			return this;
		}

		public e_2 c() {
			return new e_2(build());
		}
	}
}
