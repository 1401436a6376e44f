/*
 * Builds a notification titled with the app name and posts it through the system
 * NotificationManager. Tapping it starts FuggaLauncherActivity and dismisses the notification.
 */
package com.velvoro.pipcamera.pro.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvoro.pipcamera.pro.FuggaLauncherActivity;
import com.velvoro.pipcamera.pro.R;

/** Posts the daily reminder, which opens the launcher. */
public class FuggaAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Request code 0 with no flags yields the same PendingIntent each time.
		PendingIntent open = PendingIntent.getActivity(context, 0,
				new Intent(context, FuggaLauncherActivity.class), 0);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText("Make a new picture in picture photo today!")
				.setContentIntent(open).setAutoCancel(true).build();
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 0 makes each new reminder replace one still showing, rather than adding
		// another.
		manager.notify(0, notification);
	}
}
