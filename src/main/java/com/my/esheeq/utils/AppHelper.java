package com.my.esheeq.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.my.esheeq.R;
import com.my.esheeq.notifications.NotificationWorker;

// One-time app setup run from the splash.
public final class AppHelper {

    private static final AppHelper INSTANCE = new AppHelper();

    public static AppHelper getInstance() {
        return INSTANCE;
    }

    // Creates the channel NotificationWorker posts to (creating it again changes nothing).
    public final void setup(Activity activity) {
        if (Build.VERSION.SDK_INT >= 26) {
            activity.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    NotificationWorker.CHANNEL, activity.getString(R.string.notification_channel),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
