/*
 * Hosts three tab fragments under tags "1", "5" and "6": a WebViewFragment, an ItemsFragment and a
 * NewsFragment. Tabs are switched by hiding and showing them, with lifecycle caps rather than
 * replacement. A launch without the from_splash extra is redirected to SplashActivity. The static
 * splashDone flag marks that this screen passed that gate and is cleared again in onDestroy.
 * Version data from the RemoteConfigManager snapshot is written to the "AppPrefs" preferences,
 * where checkForUpdate compares it with the installed version code. Deep links arrive as a
 * nav_target extra or as intent data and are routed through handleIntent to the home tab.
 */
package com.my.esheeq;

import a.a_2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.i0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.j0_2;
import androidx.room.a0_2;
import androidx.room.z_2;

import app.items.ItemsFragment;
import app.news.ui.MainActivityCallbacks;
import app.news.ui.NewsFragment;

import browser.WebViewFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.my.esheeq.notifications.NotificationWorker;
import com.my.esheeq.utils.BackPressedHandler;
import com.my.esheeq.utils.InternetListener;
import com.my.esheeq.utils.InternetManager;
import com.my.esheeq.utils.InternetManagerRunnable;
import com.my.esheeq.utils.InternetStatusRunnable;
import com.my.esheeq.utils.MainActivityRunnable;
import com.my.esheeq.utils.RemoteConfigManager;

import d.c_2;

import g2.o_2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import x1.e;
import x1.w_2;

import y1.p_2;

// Main screen hosting the home, downloads and news tabs behind a bottom navigation bar.
public class MainActivity extends AppCompatActivity implements InternetListener {

    /**
     * Shared with SplashActivity, which forwards new launches here instead of showing itself while
     * this is true; it becomes true after the gate in onCreate passes and false again in
     * onDestroy.
     */
    public static boolean splashDone = false;
    public BottomNavigationView bottomNav;
    public Fragment homeFragment, downloadsFragment, newsFragment, currentFragment;
    /**
     * All tab transactions below are committed to this manager, taken from the fragment host when
     * the activity object is built.
     */
    public final FragmentManager fragmentManager = ((FragmentHostCallback) mFragments.mHost).mFragmentManager;
    /**
     * Set by handleIntent before the home tab is selected; the home fragment is told to act on it
     * through handlePendingNavUrl.
     */
    public String pendingNavUrl = null;
    public boolean versionChecked = false;
    /**
     * Limits the update prompt to one per activity instance; it also keeps the "what's new" dialog
     * from showing in the same launch as the prompt.
     */
    public boolean updateDialogShown = false;
    public android.widget.TextView noInternetBanner;
    /**
     * Set at the start of a real tab switch; the delayed runnable posted by switchTab runs 150 ms
     * later either way.
     */
    public boolean switchingFragment = false;
    /**
     * A single thread runs submitted tasks one at a time in submission order; it is shut down in
     * onDestroy.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Every delayed task is posted here so that onDestroy can cancel them all at once.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Launcher for the notification permission request.
    public final ActivityResultLauncher permissionLauncher;

    // Registers the permission launcher with the activity result registry.
    public MainActivity() {
        // Registration has to happen during construction, because the state check below throws
        // once the lifecycle has reached STARTED.
        i0_2 contract = new i0_2(2);
        MainActivityCallbacks callback = new MainActivityCallbacks(this);
        ActivityResultRegistry registry = this.mActivityResultRegistry;
        // The counter makes each registration key unique within this activity.
        String key = "activity_rq#" + mNextLocalRequestCode.getAndIncrement();
        LinkedHashMap lifecycleContainers = registry.mKeyToLifecycleContainers;
        LifecycleRegistry lifecycle = mLifecycleRegistry;
        if (lifecycle.mState.compareTo(Lifecycle.State.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.mState
                    + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message.toString());
        }
        registry.registerKey(key);
        // An existing container for the key is reused; otherwise a new one is bound to this
        // activity's lifecycle.
        ActivityResultRegistry.LifecycleContainer container = (ActivityResultRegistry.LifecycleContainer) lifecycleContainers.get(key);
        if (container == null) {
            container = new ActivityResultRegistry.LifecycleContainer(lifecycle);
        }
        c_2 observer = new c_2(registry, key, callback, contract);
        // The observer is attached both to the lifecycle and to the container's list, and the
        // container is stored under the key, so the registry can find and detach it later.
        container.mLifecycle.addObserver(observer);
        container.mObservers.add(observer);
        lifecycleContainers.put(key, container);
        // The launcher shares the registry, key and contract with the observer, so launch results
        // reach MainActivityCallbacks.
        permissionLauncher = new ActivityResultLauncher(registry, key, contract, 0);
    }

    // Connectivity callback; the UI update runs on the main thread.
    @Override
    public final void onInternetStatus(boolean isConnected) {
        runOnUiThread(new InternetStatusRunnable(this, isConnected, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Enforce splash screen display for fresh launches (not navigation returns).
        if (!getIntent().getBooleanExtra("from_splash", false) && !splashDone) {
            // super.onCreate must run even on this path, because Android throws if an activity
            // finishes without it.
            super.onCreate(savedInstanceState);
            Intent splashIntent = new Intent(this, SplashActivity.class);
            // The data URI and both extras are copied so that SplashActivity can pass them back
            // here when it forwards.
            if (getIntent().getData() != null) splashIntent.setData(getIntent().getData());
            if (getIntent().hasExtra("nav_target"))
                splashIntent.putExtra("nav_target", getIntent().getStringExtra("nav_target"));
            if (getIntent().hasExtra("update_url"))
                splashIntent.putExtra("update_url", getIntent().getStringExtra("update_url"));
            startActivity(splashIntent);
            finish();
            return;
        }
        // Set before any setup, so a later launch that goes through SplashActivity is forwarded
        // here while this instance lives.
        splashDone = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Startup work on the background executor.
        backgroundExecutor.execute(new MainActivityRunnable(this, 2));

        bottomNav = findViewById(R.id.bottomNavView);
        noInternetBanner = findViewById(R.id.no_internet_banner);
        // RESUMED is the cap for the visible tab; hidden tabs are capped at STARTED.
        Lifecycle.State fragState = Lifecycle.State.RESUMED;

        // Fresh start adds the home tab; otherwise the saved tabs are restored and the selected one shown.
        if (savedInstanceState == null) {
            homeFragment = new WebViewFragment();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            // The tag "1" is how the home fragment is found again after recreation.
            transaction.add(R.id.frameLayout, homeFragment, "1");
            transaction.setMaxLifecycle(homeFragment, fragState);
            // This commit does not allow state loss, unlike the restore and switch commits, which
            // pass true.
            transaction.commitInternal(false);
            currentFragment = homeFragment;
            // Posted on mainHandler, so it is cancelled if the activity is destroyed within 1200
            // ms.
            mainHandler.postDelayed(new MainActivityRunnable(this, 5), 1200);
        } else {
            homeFragment = fragmentManager.findFragmentByTag("1");
            // The downloads and news tabs are created only on first visit, so after recreation
            // either lookup can return null.
            downloadsFragment = fragmentManager.findFragmentByTag("5");
            newsFragment = fragmentManager.findFragmentByTag("6");
            // The bar restores its own selection only after onCreate, so the saved tab is read here.
            int sel = savedInstanceState.getInt("selected_tab", R.id.navHome);
            if (sel == R.id.navHome) currentFragment = homeFragment;
            else if (sel == R.id.navDownloads) currentFragment = downloadsFragment;
            else if (sel == R.id.navNews) currentFragment = newsFragment;
            if (currentFragment == null) currentFragment = homeFragment;
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            Lifecycle.State hideState = Lifecycle.State.STARTED;
            // Every restored tab is hidden and capped at STARTED first; only the current one is
            // then shown again and raised to RESUMED, all in one transaction.
            if (homeFragment != null && homeFragment.isAdded()) {
                transaction.hide(homeFragment);
                transaction.setMaxLifecycle(homeFragment, hideState);
            }
            if (downloadsFragment != null && downloadsFragment.isAdded()) {
                transaction.hide(downloadsFragment);
                transaction.setMaxLifecycle(downloadsFragment, hideState);
            }
            if (newsFragment != null && newsFragment.isAdded()) {
                transaction.hide(newsFragment);
                transaction.setMaxLifecycle(newsFragment, hideState);
            }
            if (currentFragment != null && currentFragment.isAdded()) {
                transaction.show(currentFragment);
                transaction.setMaxLifecycle(currentFragment, fragState);
            }
            transaction.commitInternal(true);
        }

        bottomNav.setOnItemSelectedListener(new MainActivityCallbacks(this));

        // Read the cached version info, then request the notification permission if needed.
        loadVersionInfo();
        // When the request is launched here, the check that follows fails and nothing is scheduled
        // in this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (a_2.k(this, "android.permission.POST_NOTIFICATIONS")
                    != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
        // Scheduling happens only below Android 13 or when the permission is already granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                a_2.k(this, "android.permission.POST_NOTIFICATIONS")
                        == PackageManager.PERMISSION_GRANTED) {
            scheduleNotifications();
        }

        // Connectivity listener registration and update availability check.
        InternetManager im = InternetManager.getInstance(this);
        im.addListener(this);
        InternetManager manager = InternetManager.instance;
        if (manager != null) {
            boolean connected = manager.connected;
            // Sets the banner from the manager's current state before any connectivity callback
            // arrives.
            if (noInternetBanner != null) noInternetBanner.setVisibility(connected ? View.GONE : View.VISIBLE);
            getOnBackPressedDispatcher().addCallback(new BackPressedHandler(this, 1), this);
            // loadVersionInfo may already have run the check; a second call returns early if the
            // prompt was shown.
            checkForUpdate();

            // "What's new" dialog, shown once per version code.
            try {
                SharedPreferences p = getSharedPreferences("AppPrefs", MODE_PRIVATE);
                PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
                // Example: version code 42 gives the key "whats_new_dialog_shown_42", so the
                // dialog appears once per installed version.
                int currentVC = (int) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pi.getLongVersionCode() : pi.versionCode);
                String versionName = pi.versionName;
                String dialogKey = "whats_new_dialog_shown_" + currentVC;
                boolean alreadyShown = p.getBoolean(dialogKey, false);
                // The flag is written even when isFinishing skips the dialog, so it is not retried
                // for that version. When the update prompt is already showing, nothing is written
                // and the dialog can appear on a later launch.
                if (!alreadyShown && !updateDialogShown) {
                    if (!isFinishing()) runOnUiThread(new z_2(14, this, versionName));
                    p.edit().putBoolean(dialogKey, true).apply();
                }
            } catch (Exception e) {
                android.util.Log.e("MainActivity", "Whats New dialog check failed: " + e.getMessage());
            }

            // Processing incoming intents for deep link navigation.
            handleIntent(getIntent());
        } else {
            androidx.fragment.app.a_2.o("InternetManager not initialized. Call getInstance(Context) first.");
        }
    }

    @Override
    public final void onDestroy() {
        // Cleared so that the next fresh launch goes through SplashActivity again.
        splashDone = false;
        InternetManager manager = InternetManager.getInstance(this);
        manager.handler.post(new InternetManagerRunnable(manager, this, 0));
        // A null token removes every pending callback and message, including the delayed tab and
        // startup runnables.
        mainHandler.removeCallbacksAndMessages(null);
        // Queued tasks may still finish, but no new ones are accepted.
        backgroundExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to pick the visible tab after recreation.
        outState.putInt("selected_tab", bottomNav.getSelectedItemId());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see this one; handleIntent then
        // strips its extra and data.
        setIntent(intent);
        handleIntent(intent);
    }

    // Loads app version metadata from the cached remote configuration to facilitate update prompts.
    public final void loadVersionInfo() {
        RemoteConfigManager rcm = RemoteConfigManager.getInstance(this);
        versionChecked = true;
        // Stays null when no snapshot has been loaded yet, and then nothing is stored.
        DataSnapshot versionSnap = rcm.configSnapshot != null ? rcm.configSnapshot.child("app_settings/version") : null;
        if (versionSnap != null && versionSnap.exists()) {
            try {
                SharedPreferences.Editor ed = getSharedPreferences("AppPrefs", MODE_PRIVATE).edit();
                DataSnapshot cSnap = versionSnap.child("code");
                if (cSnap.exists()) {
                    // The code may be stored as a number or as a string.
                    Object value = cSnap.a.d.getValue();
                    // Example: 57 or "57" both store 57. Any other type stores 0, which
                    // checkForUpdate never treats as newer. A non-numeric string throws before
                    // apply, so nothing from this call is saved, not even the URL.
                    ed.putLong("latest_version",
                            value instanceof Number ? ((Number) value).longValue()
                            : value instanceof String ? Long.parseLong((String) value) : 0L);
                }
                DataSnapshot uSnap = versionSnap.child("url");
                if (uSnap.exists()) {
                    String url = uSnap.getValue(String.class);
                    // An empty or missing URL keeps whatever value was stored before.
                    if (url != null && !url.isEmpty()) ed.putString("update_url", url);
                }
                ed.apply();
                // Runs the comparison at once with the values just stored.
                checkForUpdate();
            } catch (Exception ignored) {}
        }
    }

    // Compares the stored latest version code with the installed one and shows the update prompt once.
    public final void checkForUpdate() {
        if (updateDialogShown) return;
        if (isFinishing()) return;
        SharedPreferences prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        // With nothing stored the default 0 is never greater than the installed code, so no prompt
        // appears.
        long latestVersion = prefs.getLong("latest_version", 0);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            long currentVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pInfo.getLongVersionCode() : pInfo.versionCode;
            // Example: latest 12 with installed 10 shows the prompt; 10 with 10 does not.
            if (latestVersion > currentVersion && !isFinishing() && !updateDialogShown) {
                // The flag is set before posting, so a second call arriving before the runnable
                // runs does not post again.
                updateDialogShown = true;
                runOnUiThread(new MainActivityRunnable(this, 1));
            }
        } catch (Exception e) {
            android.util.Log.e("UpdateCheck", "Local update check failed: " + e.getMessage());
        }
    }

    // Parses intent data to trigger specific UI actions or content selections.
    public final void handleIntent(Intent intent) {
        if (intent == null) return;
        Log.d("MainActivity", "handleIntent: data=" + intent.getData() + ", extras=" + intent.getExtras());
        String link = null;

        if (intent.hasExtra("nav_target")) {
            link = intent.getStringExtra("nav_target");
            // The extra is removed so that handling the same intent again does not repeat the
            // navigation.
            intent.removeExtra("nav_target");
            // "downloads" only switches tabs and returns, ignoring any data URI on the intent.
            if ("downloads".equals(link)) {
                selectNavItem(R.id.navDownloads);
                return;
            }
            // An empty target becomes null, so only a data URI can still produce a link.
            if (link != null && link.isEmpty()) link = null;
        }

        android.net.Uri data = intent.getData();
        if (data != null) {
            // A data URI overrides any nav_target string read above, and it is cleared afterwards
            // for the same reason the extra is removed.
            link = data.toString();
            intent.setData(null);
        }

        if (link != null && !link.isEmpty()) {
            // The URL is stored before the home tab is selected; if home is already attached it is
            // told at once, otherwise it only has the stored value.
            pendingNavUrl = link;
            selectNavItem(R.id.navHome);
            if (homeFragment instanceof WebViewFragment && homeFragment.isAdded()) {
                ((WebViewFragment) homeFragment).handlePendingNavUrl();
            }
        }
    }

    // Switches the visible tab fragment.
    public final void switchTab(int itemId) {
        if (isFinishing()) return;

        Fragment target = null;
        String tag = "";
        if (itemId == R.id.navHome) {
            // Tabs are created lazily, with the same tags that onCreate uses to find them after
            // recreation.
            if (homeFragment == null) homeFragment = new WebViewFragment();
            target = homeFragment; tag = "1";
        } else if (itemId == R.id.navDownloads) {
            if (downloadsFragment == null) downloadsFragment = new ItemsFragment();
            target = downloadsFragment; tag = "5";
        } else if (itemId == R.id.navNews) {
            if (newsFragment == null) newsFragment = new NewsFragment();
            target = newsFragment; tag = "6";
        }
        // An unknown id or the tab already shown returns here, before switchingFragment is set and
        // before any runnable is posted.
        if (target == null || target == currentFragment) return;

        switchingFragment = true;

        // Hide the current tab, show or add the target and set the max lifecycle states.
        try {
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            // A transition value of 0 means the switch has no transition animation.
            transaction.mTransition = 0;
            if (currentFragment != null) {
                transaction.hide(currentFragment);
                // The hidden tab is paused but stays started, so its state remains in memory.
                transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED);
            }
            // A tab is added on its first visit and shown on later ones.
            if (!target.isAdded()) {
                transaction.add(R.id.frameLayout, target, tag);
            } else {
                transaction.show(target);
            }
            transaction.setMaxLifecycle(target, Lifecycle.State.RESUMED);
            transaction.commitInternal(true);
            // Updated only when the commit did not throw, so a failed switch keeps the old current
            // tab.
            currentFragment = target;
        } catch (Exception e) {
            android.util.Log.e("MainActivity", "Fragment switch error: " + e.getMessage());
        } finally {
            // Posted in finally, so it runs 150 ms later even when the switch failed.
            mainHandler.postDelayed(new MainActivityRunnable(this, 3), 150);
        }
    }

    // Cancels the previous named notification work and enqueues the notification worker.
    public final void scheduleNotifications() {
        // Cancelling work by the name "EsheeqNotifications" comes first; any exception from it is
        // swallowed so that the new work is still enqueued below.
        try {
            p_2 workManager = p_2.b(this);
            x1.k_2 tracer = workManager.b.m;
            String cancelName = "CancelWorkByName_".concat("EsheeqNotifications");
            a0_2 executor = (a0_2) workManager.d.d;
            s2.a_2.F(tracer, cancelName, executor, new j0_2(3, workManager));
        } catch (Exception ignored) {}
        // The trigger set starts empty before it is passed into the work constraints.
        LinkedHashSet triggers = new LinkedHashSet<>();
        h2.f_2 networkRequest = new h2.f_2(null);
        Set triggerSet = t5.i_2.h0(triggers);
        e constraints = new e(networkRequest, 2, false, false, false, false, -1L, -1L, triggerSet);
        androidx.fragment.app.h builder = new androidx.fragment.app.h(NotificationWorker.class);
        ((o_2) builder.f).j = constraints;
        w_2 rawWork = builder.j();
        p_2.b(this).a(2, rawWork);
    }

    // Programmatic selection of bottom navigation items to coordinate UI and logic states.
    public final void selectNavItem(int itemId) {
        // A different id is handed to the bar, whose listener from onCreate performs the switch.
        // The else path matters only when the bar already shows the id but currentFragment
        // differs, as after the restore fallback to home.
        if (bottomNav.getSelectedItemId() != itemId) {
            bottomNav.setSelectedItemId(itemId);
        } else {
            // If already selected, trigger the transition logic manually
            switchTab(itemId);
        }
    }
}
