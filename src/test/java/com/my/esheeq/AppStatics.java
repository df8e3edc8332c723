package com.my.esheeq;

import com.google.firebase.database.FirebaseDatabase;
import com.my.esheeq.utils.InternetManager;
import com.my.esheeq.utils.RemoteConfigManager;
import com.my.esheeq.utils.VideoDownloader;

// Robolectric keeps static fields between tests, while each test starts a new EsheeqApp: drop the singletons.
public final class AppStatics {

    public static void reset() {
        System.clearProperty("database.json");
        FirebaseDatabase.instance = null;
        InternetManager.instance = null;
        RemoteConfigManager.instance = null;
        VideoDownloader.instance = null;
        MainActivity.splashDone = false;
    }
}
