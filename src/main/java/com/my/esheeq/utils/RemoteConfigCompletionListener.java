package com.my.esheeq.utils;

import androidx.activity.result.ActivityResultCallback;
import androidx.room.z_2;

import com.google.firebase.database.DataSnapshot;

import org.json.JSONObject;

// End of a database root read: kind 0 is the splash's read, kind 1 the manager's own (z_2 kind 5); both store alike.
public final class RemoteConfigCompletionListener implements z2.a_2 {

    public final RemoteConfigManager manager;
    public final ActivityResultCallback callback;

    public RemoteConfigCompletionListener(RemoteConfigManager manager, ActivityResultCallback callback, int kind) {
        this.manager = manager;
        this.callback = callback;
    }

    // On success stores the snapshot, its settings and JSON text and tells the splash listeners; then reports
    // the outcome (Boolean) to the callback.
    @Override
    public final void b(z2.h task) {
        boolean ok = task.b() == null;
        if (ok) {
            DataSnapshot snapshot = (DataSnapshot) task.c();
            String json = String.valueOf(JSONObject.wrap(snapshot.a.d.getValue()));
            manager.configSnapshot = snapshot;
            manager.primaryTelegram = snapshot.child("app_settings/telegram/primary").getValue(String.class);
            manager.secondaryTelegram = snapshot.child("app_settings/telegram/secondary").getValue(String.class);
            manager.homeUrl = snapshot.child("app_settings/home_url").getValue(String.class);
            manager.result = json;
            manager.hasResult = true;
            manager.initialized = true;
            new z_2(4, manager, json).run();
        }
        callback.onActivityResult(ok);
    }
}
