package com.my.esheeq.utils;

import android.content.Context;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.room.z_2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

// Holds the settings read from the database root and the splash screens waiting for them.
public final class RemoteConfigManager {

    public static RemoteConfigManager instance;
    public final FirebaseDatabase database = FirebaseDatabase.getInstance();
    // Splash screens (ui.SplashVersionListener) told when a result arrives (z_2 kind 4).
    public final ArrayList listeners = new ArrayList();
    public String result;
    public boolean hasResult = false;
    public boolean initialized = false;
    public DataSnapshot configSnapshot;
    public String primaryTelegram;
    public String secondaryTelegram;
    public String homeUrl;

    public static synchronized RemoteConfigManager getInstance(Context context) {
        if (instance == null) instance = new RemoteConfigManager();
        return instance;
    }

    // Reads the database root again (z_2 kind 5), so the main screen gets the latest settings.
    public final void start() {
        new z_2(5, this, (ActivityResultCallback) ok -> Log.d("RemoteConfigManager", "Settings refreshed: " + ok)).run();
    }
}
