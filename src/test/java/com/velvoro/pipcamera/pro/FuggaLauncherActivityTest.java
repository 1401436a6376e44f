/*
 * Runs the launcher under Robolectric through start(), which builds and resumes a fresh activity.
 * Shared preferences persist within a test, so several start calls count as several launches. The
 * tests cover application start-up, the rating dialog on the third launch, a one-time daily
 * reminder, the gallery and camera paths into the picture screen, and back presses that alternate
 * between two interstitial networks.
 */
package com.velvoro.pipcamera.pro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velvoro.pipcamera.pro.utils.FuggaAlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class FuggaLauncherActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	private FuggaLauncherActivity start() {
		return Robolectric.buildActivity(FuggaLauncherActivity.class).setup().get();
	}

	/**
	 * Idling after the click runs what the button handler posts, such as the dialog dismissal,
	 * before the next assertion.
	 */
	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void appStartConfiguresImageLoader() {
		assertTrue(app instanceof FuggaMyApplication);
		assertTrue(ImageLoader.getInstance().isInited());
	}

	@Test
	public void ratingDialogOnThirdRun() {
		start();
		start();
		assertNull(ShadowDialog.getLatestDialog());
		// All three buttons are clicked on this one dialog; performClick still runs each listener
		// after Later has dismissed it.
		ShadowActivity launcher = shadowOf(start());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		click(dialog, AlertDialog.BUTTON_NEGATIVE); // Later
		assertFalse(dialog.isShowing());

		click(dialog, AlertDialog.BUTTON_NEUTRAL); // Needs Work
		// Needs Work starts a chooser, so the mail intent is read from its EXTRA_INTENT.
		Intent send = launcher.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", send.getType());
		assertEquals("feedback@mail.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		click(dialog, AlertDialog.BUTTON_POSITIVE); // Love it!
		// Love it stores rated as 1 and opens the store page for this package.
		assertEquals(1, prefs.getInt("rated", 0));
		assertEquals("market://details?id=com.velvoro.pipcamera.pro",
				launcher.getNextStartedActivity().getDataString());
	}

	@Test
	public void firstRunSchedulesDailyReminderOnce() {
		start();
		AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());
		// The trigger is read in the default time zone, so it must fall at 21:05 local time.
		assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(5, at.get(Calendar.MINUTE));
		Intent fire = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(FuggaAlarmReceiver.class.getName(), fire.getComponent().getClassName());

		// Cancelling first means that an empty queue after the second launch shows that launch
		// scheduled nothing.
		alarmManager.cancel(alarm.operation);
		start();
		assertNull(shadowOf(alarmManager).getNextScheduledAlarm());

		// Firing the saved intent by hand runs the receiver once the looper idles; the
		// notification's tap must lead back to the launcher.
		app.sendBroadcast(fire);
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager notifications = app.getSystemService(NotificationManager.class);
		Intent open = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent)
				.getSavedIntent();
		assertEquals(FuggaLauncherActivity.class.getName(), open.getComponent().getClassName());
	}

	@Test
	public void pickedOrCapturedImageOpensPipScreen() {
		// Storage is reported mounted before the camera path, which must create the parent folder
		// of TEMP_IMAGE_PATH.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		FuggaLauncherActivity activity = start();
		ShadowActivity launcher = shadowOf(activity);

		activity.findViewById(R.id.from_gallery).performClick();
		ShadowActivity.IntentForResult pick = launcher.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// Gallery uses request code 101 and camera uses 102, apart from the sticker chooser's 103.
		assertEquals(101, pick.requestCode);
		Uri photo = Uri.parse("content://media/external/images/media/7");
		launcher.receiveResult(pick.intent, FuggaLauncherActivity.RESULT_OK, new Intent().setData(photo));
		Intent pip = launcher.getNextStartedActivity();
		assertEquals(FuggaPipActivity.class.getName(), pip.getComponent().getClassName());
		assertEquals(photo, pip.getData());

		activity.findViewById(R.id.from_camera).performClick();
		ShadowActivity.IntentForResult capture = launcher.getNextStartedActivityForResult();
		File file = new File(FuggaLauncherActivity.TEMP_IMAGE_PATH);
		assertTrue(file.getParentFile().isDirectory());
		Uri temp = Uri.fromFile(file);
		assertEquals(temp, capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		assertEquals(102, capture.requestCode);
		// Capture returns no data intent, so the launcher uses the temp file URI it passed as
		// EXTRA_OUTPUT.
		launcher.receiveResult(capture.intent, FuggaLauncherActivity.RESULT_OK, null);
		assertEquals(temp, launcher.getNextStartedActivity().getData());

		// Clearing first lets the null check prove that a cancelled capture starts nothing and
		// only shows a toast.
		launcher.clearNextStartedActivities();
		launcher.receiveResult(capture.intent, FuggaLauncherActivity.RESULT_CANCELED, null);
		assertEquals("Unable to load image", ShadowToast.getTextOfLatestToast());
		assertNull(launcher.getNextStartedActivity());
	}

	@Test
	public void firstBackShowsInterstitialAlternatingNetworksSecondLeaves() {
		FuggaLauncherActivity activity = start();
		// On a fresh install the first press shows the AdMob interstitial instead of leaving, and
		// sets the flag true.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertEquals("AdMob interstitial", ShadowToast.getTextOfLatestToast());
		assertTrue(prefs.getBoolean("SHOW_INTERSTITIAL", false));
		activity.onBackPressed();
		assertTrue(activity.isFinishing());

		// A new launcher's first press reads true, shows StartApp and sets the flag false, so the
		// networks alternate across launches.
		start().onBackPressed();
		assertEquals("StartApp interstitial", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs.getBoolean("SHOW_INTERSTITIAL", true));
	}
}
