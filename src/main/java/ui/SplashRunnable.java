package ui;

import android.content.Intent;

import com.my.esheeq.MainActivity;
import com.my.esheeq.SplashActivity;

// Kind 0: the 1500 ms step, fetching even while the splash is stopped (onStart fetches again for a result it
// missed). Kind 1: opens the main screen with the launch's data, nav_target and update_url, and closes the splash.
public final class SplashRunnable implements Runnable {

    public final SplashActivity activity;
    public final int kind;

    public SplashRunnable(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            if (!activity.isFinishing()) activity.fetchRemoteConfig();
            return;
        }
        Intent launch = activity.getIntent();
        Intent mainIntent = new Intent(activity, MainActivity.class);
        mainIntent.putExtra("from_splash", true);
        if (launch.getData() != null) mainIntent.setData(launch.getData());
        if (launch.hasExtra("nav_target")) mainIntent.putExtra("nav_target", launch.getStringExtra("nav_target"));
        if (launch.hasExtra("update_url")) mainIntent.putExtra("update_url", launch.getStringExtra("update_url"));
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
