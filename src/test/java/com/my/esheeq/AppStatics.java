package com.my.esheeq;

import com.my.esheeq.utils.InternetManager;
import com.my.esheeq.utils.RemoteConfigManager;
import com.my.esheeq.utils.VideoDownloader;

// Robolectric keeps static fields between tests, while each test starts a new EsheeqApp: drop the singletons.
public final class AppStatics {

    public static void reset() {
        System.clearProperty("database.json");
        i4.g_2.instance = null;
        InternetManager.instance = null;
        RemoteConfigManager.instance = null;
        VideoDownloader.instance = null;
        MainActivity.splashDone = false;
    }
}
