/*
 * Loads the launching intent's photo URI into the photo view. A click starts the sticker chooser
 * for a result, and the returned sticker URI is loaded into the sticker view. Both loads go
 * through the shared ImageLoader, which must already be initialised.
 */
package com.velvoro.pipcamera.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** Shows the photo given as the intent data, with the chosen sticker on top. */
public class FuggaPipActivity extends Activity {

	/**
	 * Request code that onActivityResult matches, so only the chooser's result is handled.
	 */
	private static final int CHOOSE_STICKER = 103;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pip);
		ImageLoader.getInstance().displayImage(getIntent().getDataString(), (ImageView) findViewById(R.id.photo));
	}

	public void onClick(View v) {
		startActivityForResult(new Intent(this, FuggaChooseStickerActivity.class), CHOOSE_STICKER);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or unrelated results are ignored, which keeps any earlier sticker.
		if (requestCode == CHOOSE_STICKER && resultCode == RESULT_OK) {
			ImageLoader.getInstance().displayImage(data.getDataString(), (ImageView) findViewById(R.id.sticker));
		}
	}
}
