package com.velvoro.pipcamera.pro;

import android.app.Application;
import android.content.Context;

import com.b.a.b.d_2;
import com.b.a.b.e_2;

public class FuggaMyApplication extends Application {

	@Override
	public void onCreate() {
		// Runs once per process, before any activity, so the image loader is configured before
		// first use.
		super.onCreate();
		initImageLoader(getApplicationContext());
	}

	public static void initImageLoader(Context context) {

		e_2 config = new e_2.a(context).a()
				.a(2 * 1024 * 1024).b(13).b().c();
		d_2.a().a(config);
	}

}
