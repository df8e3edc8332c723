package ui;

import com.my.esheeq.SplashActivity;
import com.my.esheeq.utils.InternetListener;

// On the UI thread: a connection fetches the settings unless navigation is scheduled; a loss shows the offline error.
public final class SplashInternetListener implements InternetListener {

    public final SplashActivity activity;

    public SplashInternetListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInternetStatus(boolean isConnected) {
        activity.runOnUiThread(() -> {
            if (!isConnected) {
                activity.showOfflineError();
            } else if (!activity.navigationScheduled) {
                activity.fetchRemoteConfig();
            }
        });
    }
}
