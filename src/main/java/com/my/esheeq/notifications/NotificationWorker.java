/*
 * Reads the settings snapshot RemoteConfigManager already holds, without fetching it, and posts
 * one notification for each child of its notifications node. Ids already shown are kept as a
 * string set in the AppPrefs file under posted_notifications, and that set is saved once, after
 * the loop. Each notification opens SplashActivity and passes the entry's target as nav_target.
 */
package com.my.esheeq.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.database.DataSnapshot;
import com.my.esheeq.SplashActivity;
import com.my.esheeq.utils.RemoteConfigManager;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

// Background job: posts a notification for every settings entry under "notifications" not posted before.
public class NotificationWorker extends Worker {

    /**
     * Must match the channel AppHelper.setup creates on API 26 and up.
     */
    public static final String CHANNEL = "esheeq_notifications";

    public NotificationWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Context ctx = getApplicationContext();
        DataSnapshot config = RemoteConfigManager.getInstance(ctx).configSnapshot;
        DataSnapshot entries = config != null ? config.child("notifications") : null;
        // With no snapshot yet or no notifications node, nothing is posted and the stored set is
        // left as it is.
        if (entries == null || !entries.exists()) return Result.SUCCESS;
        SharedPreferences prefs = ctx.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        // Copied, because the set getStringSet returns must not be changed in place.
        Set<String> posted = new HashSet<>(prefs.getStringSet("posted_notifications", new HashSet<>()));
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        for (Object key : ((Map) entries.a.d.getValue()).keySet()) {
            String id = (String) key;
            // An entry posted before is skipped.
            if (!posted.add(id)) continue;
            DataSnapshot entry = entries.child(id);
            // The tap opens the app through the splash, which hands nav_target to the main screen.
            Intent open = new Intent(ctx, SplashActivity.class).putExtra("nav_target", entry.child("target").getValue(String.class))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(ctx, CHANNEL) : new Notification.Builder(ctx);
            // The id's hashCode keys both the notification and its PendingIntent, so two ids with
            // equal hashes replace each other, and an entry with no title or body shows that text
            // empty.
            nm.notify(id.hashCode(), builder.setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle(entry.child("title").getValue(String.class))
                    .setContentText(entry.child("body").getValue(String.class))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(ctx, id.hashCode(), open,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build());
        }
        // If the loop throws, this save is skipped and the same ids post again on the next run.
        prefs.edit().putStringSet("posted_notifications", posted).apply();
        return Result.SUCCESS;
    }
}
