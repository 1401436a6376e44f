/*
 * Entry screen that takes a photo or picks one from the gallery and hands its URI to
 * FuggaPipActivity. onCreate starts the ads, bumps a run counter in default SharedPreferences, may
 * show a rating dialog and schedules a daily alarm once. Picking and capture use
 * startActivityForResult with codes 101 and 102. onActivityResult maps each code to where its
 * image lives. The first Back press shows an interstitial instead of leaving, and a stored flag
 * alternates which of two ad sources is tried first.
 */
package com.velvoro.pipcamera.pro;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velvoro.pipcamera.pro.utils.FuggaAlarmReceiver;
import com.velvoro.pipcamera.pro.utils.InterstitialAdHelper;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.util.Calendar;

public class FuggaLauncherActivity extends Activity {

	/**
	 * Camera capture writes to this fixed path and onActivityResult reads it back for code 102.
	 */
	static final String TEMP_IMAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "PipCameraTemp" + File.separator + "temp.jpg";

	/**
	 * Assigned in incrementRunCounter, so that call must come before maybeShowRatingDialog and the
	 * alarmset check.
	 */
	private SharedPreferences prefs;
	// admob ads
	private AdView adView;
	private StartAppAd startAppAd;

	private Uri imageUri;
	/**
	 * Back presses for this activity instance, starting from 0.
	 */
	private int backPressCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launcher);
		overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
		initAds();

		incrementRunCounter();
		maybeShowRatingDialog();

		// The flag is written before scheduling, so the alarm is set up only on the first run that
		// reaches here.
		if (!prefs.getBoolean("alarmset", false)) {
			Editor editor = prefs.edit();
			editor.putBoolean("alarmset", true);
			editor.commit();
			scheduleAlarm();
		}
	}

	private void scheduleAlarm() {
		Intent intent = new Intent(this, FuggaAlarmReceiver.class);
		PendingIntent pIntent = PendingIntent.getBroadcast(this, 0, intent, 0);

		// Set the alarm to repeat daily at approximately 9:05 p.m.
		AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// Only hour and minute are replaced, so the date, seconds and milliseconds come from now:
		// at 14:30:12 the first trigger is 21:05:12 today. setInexactRepeating lets the system
		// shift delivery around that time.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, 21);
		calendar.set(Calendar.MINUTE, 5);

		alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY, pIntent);
	}

	private void incrementRunCounter() {
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// A missing key reads as 0, so the first launch stores 1.
		int counter = prefs.getInt("appRunCounter", 0);

		Editor editor = prefs.edit();
		editor.putInt("appRunCounter", counter + 1);
		// commit writes synchronously, so the new count is saved before maybeShowRatingDialog
		// reads it.
		editor.commit();
	}

	private void maybeShowRatingDialog() {
		int count = prefs.getInt("appRunCounter", 0);

		// The counter is read after the increment, so the dialog appears on runs 3, 6, 9 and so
		// on, until the user rates.
		if (count % 3 == 0 && prefs.getInt("rated", 0) == 0) {
			// "rated" is set to 1 only by the dialog's positive button, so Later and Needs Work
			// keep the dialog coming back.
			showRatingDialog();
		}
	}

	private void initAds() {
		// start app ads
		StartAppSDK.init(this,
				getResources().getString(R.string.startapp_dev_id),
				getResources().getString(R.string.startapp_app_id), true);
		startAppAd = new StartAppAd(this);
		startAppAd.loadAd();

		// Preloads the other interstitial source that showInterstitialAd falls back to or tries
		// first.
		InterstitialAdHelper.loadAd(this);
		// AdMob Banner
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	public void onClick(View v) {

		// Views other than the two source buttons are ignored.
		switch (v.getId()) {

		case R.id.from_gallery:
			pickFromGallery();
			break;

		case R.id.from_camera:
			captureFromCamera();
			break;
		}
	}

	private void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 101);
	}

	private void captureFromCamera() {

		try {
			boolean isSDPresent = Environment.getExternalStorageState()
					.equals(Environment.MEDIA_MOUNTED);
			// If external storage is not mounted, no camera intent is sent and nothing visible
			// happens.
			if (isSDPresent) {
				File imgFile = new File(TEMP_IMAGE_PATH);
				// mkdirs creates the PipCameraTemp folder if needed, and deleting an old temp.jpg
				// means the file is there after return only if the camera wrote it.
				imgFile.getParentFile().mkdirs();
				if (imgFile.exists()) {
					imgFile.delete();
				}

				imageUri = Uri.fromFile(imgFile);
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				startActivityForResult(intent, 102);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		Log.i("check1", "img uri" + requestCode + "  " + RESULT_OK);
		// Any result other than RESULT_OK, including a cancelled pick or capture, shows the toast
		// and opens nothing.
		if (resultCode != RESULT_OK) {
			Toast.makeText(getApplicationContext(), "Unable to load image", Toast.LENGTH_SHORT)
					.show();
		} else {
			Intent intent = new Intent(this, FuggaPipActivity.class);
			switch (requestCode) {

			case 101:
				// For a gallery pick the chosen image's content URI arrives in the result intent's
				// data.
				imageUri = data.getData();
				intent.setData(imageUri);
				startActivity(intent);
				break;

			case 102:
				// The camera result intent is not read; the image comes from the fixed path passed
				// as EXTRA_OUTPUT.
				File img = new File(TEMP_IMAGE_PATH);
				intent.setData(Uri.fromFile(img));
				startActivity(intent);
				break;
			}
		}
	}

	@Override
	protected void onPause() {
		// The banner calls are null-checked, so pause, resume and destroy skip them if adView is
		// null.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		backPressCount++;
		// The first press shows an ad and stays on screen; every later press in this instance
		// leaves normally.
		if (backPressCount == 1) {
			showInterstitialAd();
		} else {
			super.onBackPressed();
		}
	}

	private void showInterstitialAd() {

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// The flag flips on every call even when no ad is ready: false means try the helper first
		// and store true, true means try StartApp first and store false. Whichever ad is shown is
		// reloaded for the next time.
		if (pref.getBoolean("SHOW_INTERSTITIAL", false)) {
			// === start app first ===
			Editor edit = pref.edit();
			edit.putBoolean("SHOW_INTERSTITIAL", false);
			edit.commit();

			if (startAppAd.isReady()) {
				startAppAd.showAd();
				startAppAd.loadAd();
			} else if (InterstitialAdHelper.isAdLoaded()) {
				InterstitialAdHelper.showAd();
				InterstitialAdHelper.loadAd(this);
			}

		} else {
			// === interstitial helper first ===
			Editor edit = pref.edit();
			edit.putBoolean("SHOW_INTERSTITIAL", true);
			edit.commit();

			if (InterstitialAdHelper.isAdLoaded()) {
				InterstitialAdHelper.showAd();
				InterstitialAdHelper.loadAd(this);
			} else if (startAppAd.isReady()) {
				startAppAd.showAd();
				startAppAd.loadAd();
			}
		}
	}

	private void showRatingDialog() {

		try {
			// setCancelable(false) means only a button closes the dialog.
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
			alertDialog.setIcon(R.drawable.icon);
			alertDialog.setTitle(getResources().getString(R.string.app_name));
			alertDialog.setMessage("We are constantly working to improve this app for you. \n"
					+ "If you enjoy using "
					+ getString(R.string.app_name)
					+ ", please take a moment to rate it. Thank You!").setCancelable(false);

			alertDialog.setNegativeButton("Later", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});

			// Opens an email chooser addressed for feedback but leaves "rated" at 0, so the dialog
			// still returns on later multiples of three.
			alertDialog.setNeutralButton("Needs Work", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("message/rfc822");
					intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
					intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for "
							+ getResources().getString(R.string.app_name));
					startActivity(Intent.createChooser(intent, "Choose"));
					dialog.cancel();
				}
			});

			alertDialog.setPositiveButton("Love it!", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					Editor editor = prefs.edit();
					editor.putInt("rated", 1);
					editor.commit();

					// The market: URI opens the store page for this app's own package name.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + getPackageName())));
					dialog.cancel();
				}
			});
			// Errors while building or showing the dialog are swallowed, so a failure here does
			// not stop onCreate.
			alertDialog.create().show();

		} catch (Exception e) {

		}

	}

}
