/*
 * Acts as the launch gate. If MainActivity is already running, it forwards the launch intent's
 * data and extras there and finishes. Otherwise it builds the splash UI, animates the logo, and
 * registers a connectivity listener and a config listener. fetchRemoteConfig clears the config
 * manager's stored result and reads the database root, handing the outcome to a completion
 * listener. startLoading runs at most once and blocks later fetches. isStarted follows onStart and
 * onStop and decides whether results are dispatched. onDestroy removes both listeners and every
 * pending delayed task.
 */
package com.my.esheeq;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.DispatchRunnable;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.core.Repo;
import com.my.esheeq.utils.AppHelper;
import com.my.esheeq.utils.BackPressedHandler;
import com.my.esheeq.utils.InternetManager;
import com.my.esheeq.utils.InternetManagerRunnable;
import com.my.esheeq.utils.RemoteConfigCompletionListener;
import com.my.esheeq.utils.RemoteConfigManager;

import java.util.ArrayList;

import ui.SplashClickListener;
import ui.SplashInternetListener;
import ui.SplashRunnable;
import ui.SplashVersionListener;

import z2.d_2;

// Splash screen: shows the logo, checks connectivity and loads the remote configuration.
public class SplashActivity extends AppCompatActivity {

    public static final int FLAG_NONE = 0;
    public View progressView;
    public TextView loadingText;
    public View downloadsButton;

    public RemoteConfigManager remoteConfigManager;
    public InternetManager internetManager;
    public SplashInternetListener internetListener;
    public SplashVersionListener versionListener;
    /**
     * Set when a fetch starts; while true, fetchRemoteConfig returns at once and onCreate's early
     * fetch is skipped.
     */
    public boolean updateInProgress = false;
    /**
     * True only between onStart and onStop.
     */
    public boolean isStarted = false;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set once by startLoading; it also stops any later fetchRemoteConfig call.
     */
    public boolean navigationScheduled = false;

    // Shows the loading state once, starts the config manager and schedules the next step.
    public static void startLoading(SplashActivity activity) {
        // A second call returns here, so the loading step and its 3000 ms runnable happen only
        // once.
        if (activity.navigationScheduled) return;
        activity.navigationScheduled = true;

        String loading = activity.getString(R.string.loading_text);
        if (activity.loadingText != null) {
            activity.loadingText.setTextColor(activity.getColor(android.R.color.white));
            activity.loadingText.setText(loading);
        }
        activity.remoteConfigManager.start();
        // Cancelled by onDestroy if the activity dies before it runs.
        activity.handler.postDelayed(new SplashRunnable(activity, 1), 3000);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // If the main screen is already running, forward this launch to it.
        if (MainActivity.splashDone) {
            super.onCreate(savedInstanceState);
            Intent mainIntent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP delivers the intent to the existing MainActivity through
            // onNewIntent instead of creating a second instance.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets MainActivity skip its redirect back to this screen.
            mainIntent.putExtra("from_splash", true);
            if (getIntent().getData() != null) mainIntent.setData(getIntent().getData());
            if (getIntent().hasExtra("nav_target"))
                mainIntent.putExtra("nav_target", getIntent().getStringExtra("nav_target"));
            if (getIntent().hasExtra("update_url"))
                mainIntent.putExtra("update_url", getIntent().getStringExtra("update_url"));
            startActivity(mainIntent);
            finish();
            return;
        }

        // The forwarding branch above returns after super.onCreate, so none of the splash UI is
        // built in that case.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Lays content out behind the system bars.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        loadingText = findViewById(R.id.loading_text);
        progressView = findViewById(R.id.splash_progress);
        downloadsButton = findViewById(R.id.btn_splash_downloads);
        android.view.View logoContainer = findViewById(R.id.logo_container);

        TextView versionInfo = findViewById(R.id.version_info);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionInfo.setText(getString(R.string.version_prefix, pInfo.versionName));
        } catch (Exception e) {
            // A failed package lookup leaves the version line empty instead of failing onCreate.
            versionInfo.setText("");
        }

        // The logo starts transparent and 50 pixels lower, then fades and slides up over one
        // second.
        logoContainer.setAlpha(0f);
        logoContainer.setTranslationY(50f);
        logoContainer.animate()
                .alpha(1f).translationY(0f)
                .setDuration(1000)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
        AppHelper.getInstance().setup(this);

        if (downloadsButton != null) {
            downloadsButton.setOnClickListener(new SplashClickListener(this, 0));
        }

        internetManager = InternetManager.getInstance(this);
        // Initializing Firebase configuration management.
        remoteConfigManager = RemoteConfigManager.getInstance(this);
        // Clears any result stored by an earlier splash, so an old outcome is not replayed to the
        // new listener.
        remoteConfigManager.hasResult = false;
        remoteConfigManager.result = null;

        if (loadingText != null) loadingText.setText(getString(R.string.loading_text));

        internetListener = new SplashInternetListener(this);
        internetManager.addListener(internetListener);

        // Register for config results; fetch at once if the manager is ready and replay a stored result.
        versionListener = new SplashVersionListener(this);
        RemoteConfigManager manager = remoteConfigManager;
        ArrayList listeners = manager.listeners;
        // The contains check keeps the listener from being registered twice.
        if (!listeners.contains(versionListener)) {
            listeners.add(versionListener);
            // During onCreate isStarted is still false, because onStart has not run yet, so
            // neither the fetch nor the replay happens here; onStart's dispatch covers that case.
            if (manager.initialized && isStarted && !updateInProgress && !isFinishing()) {
                fetchRemoteConfig();
            }
            if (manager.hasResult) {
                String result = manager.result;
                if (isStarted) {
                    runOnUiThread(new DispatchRunnable(versionListener, result));
                }
            }
        }

        getOnBackPressedDispatcher().addCallback(new BackPressedHandler(this, 2), this);
        // Cancelled by onDestroy if the activity is destroyed within 1500 ms.
        handler.postDelayed(new SplashRunnable(this, 0), 1500);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Set before the dispatch below, so listener callbacks it triggers see the activity as
        // started.
        isStarted = true;
        // A result dropped while the splash was stopped is fetched again now.
        new DispatchRunnable(7, RemoteConfigManager.getInstance(this)).run();
    }

    @Override
    public final void onStop() {
        // Cleared before super.onStop, so no result is dispatched while the screen is stopping.
        isStarted = false;
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        if (internetManager != null && internetListener != null) {
            internetManager.handler.post(new InternetManagerRunnable(internetManager, internetListener, 0));
        }
        if (remoteConfigManager != null && versionListener != null) {
            // Removed directly from the list, so no config result reaches the destroyed activity.
            remoteConfigManager.listeners.remove(versionListener);
        }
        // Cancels every pending splash runnable, including the 1500 ms and 3000 ms steps.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // Goes online and reads the database root, or shows the offline error.
    public final void fetchRemoteConfig() {
        // Returns when a fetch is already in flight or navigation has already been scheduled.
        if (updateInProgress || navigationScheduled) return;
        // Offline, the error is shown and nothing is fetched; no retry is scheduled here.
        if (!internetManager.connected) {
            showOfflineError();
            return;
        }

        // Set before any work, so a second call made during this one returns early.
        updateInProgress = true;

        String loading = getString(R.string.loading_text);
        if (loadingText != null) {
            loadingText.setTextColor(getColor(android.R.color.white));
            loadingText.setText(loading);
        }

        RemoteConfigManager manager = remoteConfigManager;
        n0.h callback = new n0.h(8, this);
        // The stored result is cleared before the read, so listeners cannot act on a stale value.
        manager.hasResult = false;
        manager.result = null;
        FirebaseDatabase database = manager.database;
        if (database != null) {
            database.ensureRepo();
            Repo repo = database.repo;
            repo.scheduleNow(new n4.g_2(repo, 2));
        }
        FirebaseDatabase rootDatabase = manager.database;
        rootDatabase.ensureRepo();
        Repo rootRepo = rootDatabase.repo;
        // The reference is built on the same repo that runs the read task scheduled below.
        DatabaseReference rootRef = new DatabaseReference(rootRepo, n4.f_2.g);
        d_2 completion = new d_2();
        rootRepo.scheduleNow(new i4.d_2(rootRepo, rootRef, completion, rootRepo));
        // The listener is attached after the task has been scheduled; it receives the manager and
        // the activity callback.
        completion.a.a(new RemoteConfigCompletionListener(manager, callback, 0));
    }

    // Provides user feedback when essential resources are inaccessible due to internet failure.
    public final void showOfflineError() {
        if (loadingText != null) {
            loadingText.setText(getString(R.string.offline_error));
            loadingText.setTextColor(getColor(android.R.color.holo_red_light));
        }
        // Offline, the downloads button is revealed and the progress indicator is hidden.
        if (downloadsButton != null) downloadsButton.setVisibility(View.VISIBLE);
        if (progressView != null) progressView.setVisibility(View.GONE);
    }
}
