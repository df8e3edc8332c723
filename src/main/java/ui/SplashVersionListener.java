package ui;

import com.my.esheeq.SplashActivity;

// A splash screen waiting for the settings; RemoteConfigManager.listeners holds it (delivery: DispatchRunnable mode 12).
public final class SplashVersionListener {

    public final SplashActivity activity;

    public SplashVersionListener(SplashActivity activity) {
        this.activity = activity;
    }
}
