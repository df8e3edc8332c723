/*
 * Drives SplashActivity from launch to hand-over: the online start, the offline start and its
 * recovery, a failed database read, a stop during the read, and launches forwarded between the
 * splash and MainActivity. Settings come from the app's database, read on another thread, so
 * waitFor alternates real sleeps with 10 ms main-looper steps until a splash flag or config field
 * changes. setOnline only fakes the network state; tests that need listeners to react send
 * CONNECTIVITY_ACTION themselves. resetStatics clears the singletons, the database.json property
 * and splashDone between tests.
 */
package com.my.esheeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import browser.WebViewFragment;

import com.my.esheeq.utils.RemoteConfigManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import ui.SplashRunnable;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetStatics() {
        AppStatics.reset();
    }

    // Runs the main looper 10 ms at a time until the condition holds (reads run on the database's thread).
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep plus 10 ms of looper time, then the final assert fails
        // a condition that never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idleFor(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Only sets the reported network; nothing is broadcast here.
     */
    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, online));
    }

    private static String text(SplashActivity splash, int id) {
        return ((TextView) splash.findViewById(id)).getText().toString();
    }

    /**
     * The offline state: the error text in red, the progress view gone and the downloads button
     * visible.
     */
    private static void assertOfflineError(SplashActivity splash) {
        assertEquals(splash.getString(R.string.offline_error), text(splash, R.id.loading_text));
        assertEquals(splash.getColor(android.R.color.holo_red_light),
                ((TextView) splash.findViewById(R.id.loading_text)).getCurrentTextColor());
        assertEquals(View.GONE, splash.findViewById(R.id.splash_progress).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn_splash_downloads).getVisibility());
    }

    @Test
    public void onlineStartReadsSettingsAndOpensMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Before any read the splash shows version 1.2 and the loading text.
        assertEquals(splash.getString(R.string.version_prefix, "1.2"), text(splash, R.id.version_info));
        assertEquals(splash.getString(R.string.loading_text), text(splash, R.id.loading_text));

        // The 1500 ms step reads the database; the result schedules the hand-over.
        waitFor(() -> splash.navigationScheduled);

        // Values from the sample database; result keeps the raw JSON, whose home_url must match
        // the parsed homeUrl.
        RemoteConfigManager manager = RemoteConfigManager.getInstance(app);
        assertEquals("https://home.example.org/", manager.homeUrl);
        assertEquals("https://t.me/example_channel", manager.primaryTelegram);
        assertEquals("example_group", manager.secondaryTelegram);
        assertEquals(manager.homeUrl, new JSONObject(manager.result).getJSONObject("app_settings").getString("home_url"));

        // Once navigation is scheduled, a further 2980 ms of looper time starts nothing and 30 ms
        // more hands over to MainActivity with from_splash, finishing the splash.
        idleFor(2980);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(30);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_splash", false));
        assertTrue(splash.isFinishing());

        // MainActivity built from that intent records the version check and stores latest_version
        // 12.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.versionChecked);
        assertEquals(12L, main.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getLong("latest_version", 0));
    }

    @Test
    public void offlineStartShowsErrorAndDownloadsAndFetchesWhenOnline() throws Exception {
        // Offline from the start, the 1500 ms step shows the error state.
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(1500);
        assertOfflineError(splash);

        // Going online and broadcasting retriggers the read, whose result schedules navigation.
        setOnline(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> RemoteConfigManager.getInstance(app).hasResult);
        assertTrue(splash.navigationScheduled);

        // The downloads button goes straight to MainActivity with nav_target "downloads" and
        // finishes the splash.
        splash.findViewById(R.id.btn_splash_downloads).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_splash", false));
        assertEquals("downloads", next.getStringExtra("nav_target"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchesAreForwardedBetweenMainScreenAndSplash() {
        Intent launch = new Intent(app, MainActivity.class).setData(Uri.parse("https://home.example.org/page"))
                .putExtra("nav_target", "downloads").putExtra("update_url", "https://u.example.org/a.apk");
        // Only create() runs: a launch without from_splash is forwarded to SplashActivity and
        // MainActivity finishes itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).create().get();
        Intent toSplash = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Android throws SuperNotCalledException when onCreate leaves this flag false.
        assertTrue(ReflectionHelpers.<Boolean>getField(main, "mCalled"));

        // With splashDone set, the splash skips its own sequence and forwards at once, copying the
        // data, nav_target and update_url and adding from_splash.
        MainActivity.splashDone = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).create().get();
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(toMain.getBooleanExtra("from_splash", false));
        assertEquals(launch.getData(), toMain.getData());
        assertEquals("downloads", toMain.getStringExtra("nav_target"));
        assertEquals("https://u.example.org/a.apk", toMain.getStringExtra("update_url"));
        assertTrue(splash.isFinishing());
        assertTrue(ReflectionHelpers.<Boolean>getField(splash, "mCalled"));
    }

    @Test
    public void linkFromAnotherAppReachesTheSplashAndOpensInTheHomeBrowser() {
        String url = "https://home.example.org/shared/3";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest's browsable VIEW filter must resolve such a link to SplashActivity.
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                link.setClassName(app, target.activityInfo.name)).setup().get();
        // Running a SplashRunnable by hand starts the next activity without idling the looper; the
        // shared URL must then reach the home web view.
        new SplashRunnable(splash, 1).run();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals(url, shadowOf(((WebViewFragment) main.homeFragment).webView).getLastLoadedUrl());
    }

    @Test
    public void splashStoppedBeforeTheReadStillHandsOver() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Stopped before the 1.5 s step (setup plays the 1 s logo animation); that step reads while the splash is
        // stopped, and the result skips it.
        controller.pause().stop();
        // The read finishes while stopped (updateInProgress clears) without scheduling navigation.
        idleFor(500);
        waitFor(() -> !splash.updateInProgress);
        assertFalse(splash.navigationScheduled);

        // Starting again reads once more, schedules navigation and hands over to MainActivity
        // within 3000 ms.
        controller.start();
        waitFor(() -> splash.navigationScheduled);
        idleFor(3000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedReadShowsOfflineErrorAndCanFetchAgain() throws Exception {
        // Pointing the database at a missing file makes the read fail, leaving the offline error
        // and no navigation.
        System.setProperty("database.json", "/nonexistent");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.getString(R.string.offline_error).equals(text(splash, R.id.loading_text)));
        assertOfflineError(splash);
        assertFalse(splash.navigationScheduled);

        // With the property cleared, calling fetchRemoteConfig again reads the sample database and
        // schedules navigation.
        System.clearProperty("database.json");
        splash.fetchRemoteConfig();
        waitFor(() -> splash.navigationScheduled);
    }
}
