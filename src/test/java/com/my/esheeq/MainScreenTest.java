/*
 * Exercises MainActivity after a splash hand-over: tab switching and recreation, the no-internet
 * banner, the update and what's-new dialogs, deep links and nav_target extras, the notification
 * worker, and back handling. Tests share the app's "AppPrefs" preferences and get settings either
 * from the sample database or through loadSettings, which points the database at a temporary JSON
 * file via the database.json system property. waitFor mixes real sleeps with main-looper idles
 * because some results arrive off the main thread. resetStatics clears the singletons, that
 * property and splashDone after each test.
 */
package com.my.esheeq;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.items.ItemsFragment;
import app.news.ui.NewsFragment;

import browser.WebViewFragment;

import com.my.esheeq.utils.RemoteConfigManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The same preferences file the app reads by the name "AppPrefs", so tests can seed or inspect
     * stored values.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);

    @After
    public void resetStatics() {
        AppStatics.reset();
    }

    /**
     * Polls at most 500 times, 10 ms apart (about 5 s), then asserts, so a condition that never
     * holds fails instead of looping forever.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Reads the settings the way the app does, from the given database document (null: the sample one).
    private void loadSettings(String json) throws Exception {
        if (json != null) {
            // With no json the property stays unset and the sample document is read; the temp path
            // set here is cleared by AppStatics.reset after the test.
            File file = File.createTempFile("settings", ".json");
            Files.writeString(file.toPath(), json);
            System.setProperty("database.json", file.getPath());
        }
        RemoteConfigManager manager = RemoteConfigManager.getInstance(app);
        manager.start();
        // A non-null configSnapshot marks the read as complete.
        waitFor(() -> manager.configSnapshot != null);
    }

    // Starts the main screen as the splash does; the notification permission request is taken off the queue.
    private ActivityController<MainActivity> start(Intent intent) {
        // setClass lets callers pass a bare Intent; from_splash marks the launch as coming from
        // the splash.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                intent.setClass(app, MainActivity.class).putExtra("from_splash", true)).setup();
        // Clearing it means later getNextStartedActivity checks only see launches the test itself
        // caused.
        shadowOf(app).getNextStartedActivity();
        return controller;
    }

    /**
     * A fragment counts as shown only if it exists, has a view and that view is VISIBLE.
     */
    private static boolean shown(Fragment fragment) {
        return fragment != null && fragment.mView != null && fragment.mView.getVisibility() == View.VISIBLE;
    }

    /**
     * The given tab must be the only visible one of the three and also be currentFragment.
     */
    private static void assertOnlyShown(MainActivity main, Fragment tab) {
        for (Fragment f : new Fragment[] {main.homeFragment, main.downloadsFragment, main.newsFragment}) {
            assertEquals(f == tab, shown(f));
        }
        assertEquals(tab, main.currentFragment);
    }

    /**
     * Fakes the active Wi-Fi network state, then broadcasts CONNECTIVITY_ACTION so registered
     * listeners re-check it.
     */
    private void setOnline(boolean online) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, online));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void bottomBarSwitchesTabsAndRecreationKeepsTheSelectedOne() {
        ActivityController<MainActivity> controller = start(new Intent());
        MainActivity main = controller.get();
        assertOnlyShown(main, main.homeFragment);
        // Bottom bar child 1 opens the downloads tab (an ItemsFragment) and child 2 the news tab.
        main.bottomNav.getChildAt(1).performClick();
        assertTrue(main.currentFragment instanceof ItemsFragment);
        assertOnlyShown(main, main.downloadsFragment);
        main.bottomNav.getChildAt(2).performClick();
        assertTrue(main.currentFragment instanceof NewsFragment);
        assertOnlyShown(main, main.newsFragment);
        // switchingFragment is still set right after a switch and is cleared within 150 ms of
        // looper time.
        assertTrue(main.switchingFragment);
        idleFor(150);
        assertFalse(main.switchingFragment);

        // Recreation must keep navNews selected and the news tab the only visible one.
        main = controller.recreate().get();
        assertEquals(R.id.navNews, main.bottomNav.getSelectedItemId());
        assertTrue(main.currentFragment instanceof NewsFragment);
        assertOnlyShown(main, main.newsFragment);
    }

    @Test
    public void bannerFollowsTheConnection() throws Exception {
        // The banner starts hidden and then tracks each connectivity change.
        View banner = start(new Intent()).get().noInternetBanner;
        assertEquals(View.GONE, banner.getVisibility());
        setOnline(false);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        setOnline(true);
        waitFor(() -> banner.getVisibility() == View.GONE);
    }

    @Test
    public void newerVersionCodeShowsUpdateDialogOnceWithWorkingButtons() throws Exception {
        // A settings document whose version code is above the app's own.
        loadSettings("{\"app_settings\":{\"version\":{\"code\":13,\"url\":\"https://u.example.org/a.apk\"}}}");
        MainActivity main = start(new Intent()).get();
        // Calling loadVersionInfo again after start must still leave only one dialog shown.
        main.loadVersionInfo();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnUpdate).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://u.example.org/a.apk"), view.getData());

        // Exit finishes the activity; the exit toast only appears once the looper runs, hence
        // idleFor(0).
        dialog.findViewById(R.id.btnExit).performClick();
        assertTrue(main.isFinishing());
        idleFor(0);
        assertEquals(main.getString(R.string.exit_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateWithoutUrlToastsNonNumericCodeChangesNothingForwardedUrlIsKept() throws Exception {
        // A stored latest_version of 13 makes start show the update dialog with no update_url
        // saved, so the button starts nothing and only toasts.
        prefs.edit().putLong("latest_version", 13).commit();
        MainActivity main = start(new Intent()).get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdate).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("رابط التحديث غير متوفر حالياً", ShadowToast.getTextOfLatestToast());

        // A non-numeric code changes nothing: latest_version stays 5, no update_url is stored and
        // no update dialog is flagged.
        prefs.edit().putLong("latest_version", 5).commit();
        loadSettings("{\"app_settings\":{\"version\":{\"code\":\"abc\",\"url\":\"https://u.example.org/b.apk\"}}}");
        main = start(new Intent()).get();
        assertEquals(5, prefs.getLong("latest_version", 0));
        assertFalse(prefs.contains("update_url"));
        assertFalse(main.updateDialogShown);

        // An update_url extra is saved to preferences, but not synchronously, hence waitFor.
        start(new Intent().putExtra("update_url", "https://u.example.org/c.apk"));
        waitFor(() -> "https://u.example.org/c.apk".equals(prefs.getString("update_url", null)));
    }

    @Test
    public void whatsNewShowsOncePerVersionCodeAndDismisses() {
        // The first start shows the what's-new dialog with the version name 1.2 in its subtitle.
        start(new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("الإصدار الجديد 1.2", ((TextView) dialog.findViewById(R.id.dialogSubtitle)).getText().toString());
        dialog.findViewById(R.id.btnDismiss).performClick();
        assertFalse(dialog.isShowing());
        // Dismissing stores a flag keyed by version code 12, so the second start adds no dialog
        // and the shown count stays 1.
        assertTrue(prefs.getBoolean("whats_new_dialog_shown_12", false));
        start(new Intent());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void deepLinksOpenInHomeBrowserOrDownloads() {
        // A URL in the launch data loads in the home web view and pendingNavUrl is cleared once
        // used.
        String url = "https://home.example.org/article/7";
        ActivityController<MainActivity> controller = start(new Intent().setData(Uri.parse(url)));
        MainActivity main = controller.get();
        WebViewFragment home = (WebViewFragment) main.homeFragment;
        assertEquals(url, shadowOf(home.webView).getLastLoadedUrl());
        assertNull(main.pendingNavUrl);

        // nav_target "downloads" switches to the downloads tab, while a URL in nav_target switches
        // to home and loads it.
        controller.newIntent(new Intent().putExtra("nav_target", "downloads"));
        assertOnlyShown(main, main.downloadsFragment);
        controller.newIntent(new Intent().putExtra("nav_target", "https://home.example.org/n/1"));
        assertOnlyShown(main, main.homeFragment);
        assertEquals("https://home.example.org/n/1", shadowOf(home.webView).getLastLoadedUrl());

        // nav_target is honoured on a fresh launch, not only through newIntent.
        main = start(new Intent().putExtra("nav_target", "downloads")).get();
        assertOnlyShown(main, main.downloadsFragment);
    }

    @Test
    public void permissionGrantSchedulesWorkerThatPostsEachNewEntryOnce() throws Exception {
        loadSettings(null);
        MainActivity main = start(new Intent()).get();
        // The launch's last permission request must be for notifications.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // Taken before the grant so its runs counter can be watched from zero.
        y1.p_2 work = y1.p_2.b(app);
        // A result of 0 is PERMISSION_GRANTED.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        // The work must not run within 1999 ms of looper time and must run once by 2000 ms.
        idleFor(1999);
        assertEquals(0, work.runs.get());
        idleFor(1);
        waitFor(() -> work.runs.get() == 1);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Set<String> posted = new HashSet<>();
        // Every notification must open SplashActivity; each title is paired with its nav_target,
        // expecting one pointing at the home news URL and one at downloads.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            Intent tap = shadowOf(n.contentIntent).getSavedIntent();
            assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
            posted.add(n.extras.getString(Notification.EXTRA_TITLE) + "|" + tap.getStringExtra("nav_target"));
        }
        assertEquals(Set.of("مرحباً بك|https://home.example.org/news", "التنزيلات|downloads"), posted);

        // With the permission already granted, a new launch runs the work a second time but posts
        // nothing, since both entries were already posted.
        nm.cancelAll();
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS);
        start(new Intent());
        waitFor(() -> work.runs.get() == 2);
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void backGoesBackInBrowserThenToHomeThenExitsAndFinishesSplash() {
        MainActivity main = start(new Intent()).get();
        WebView web = ((WebViewFragment) main.homeFragment).webView;
        // Two history entries give the web view exactly one step back.
        shadowOf(web).pushEntryToHistory("https://home.example.org/a");
        shadowOf(web).pushEntryToHistory("https://home.example.org/b");
        main.bottomNav.getChildAt(1).performClick();
        // Back from the downloads tab returns to the home tab first.
        main.onBackPressed();
        assertOnlyShown(main, main.homeFragment);
        // On home, back goes back in the web view once and leaves the activity open.
        main.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(main.isFinishing());
        // With no earlier entry left, back finishes the activity and the exit toast follows after
        // the looper runs.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        idleFor(0);
        assertEquals(main.getString(R.string.exit_toast), ShadowToast.getTextOfLatestToast());

        // On the splash, back simply finishes it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }
}
