package com.my.esheeq.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import app.news.ui.ArticleLinkClickListener;

import browser.WebViewFragment;

import com.my.esheeq.MainActivity;
import com.my.esheeq.R;

// MainActivity's deferred steps; kind selects which one.
public final class MainActivityRunnable implements Runnable {

    public final MainActivity activity;
    public final int kind;

    public MainActivityRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity a = activity;
        switch (kind) {
            case 1:
                // Update prompt: update opens the stored link, exit closes the app.
                Dialog dialog = new Dialog(a);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_update);
                dialog.setCancelable(false);
                dialog.findViewById(R.id.btnUpdate).setOnClickListener(new ArticleLinkClickListener(a, 0));
                dialog.findViewById(R.id.btnExit).setOnClickListener(new ArticleLinkClickListener(a, 1));
                dialog.show();
                return;
            case 2:
                // Startup work: keep an update link forwarded by the launch intent.
                String url = a.getIntent().getStringExtra("update_url");
                if (url != null && !url.isEmpty()) {
                    a.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit().putString("update_url", url).apply();
                }
                return;
            case 3:
                a.switchingFragment = false;
                return;
            case 4:
                a.scheduleNotifications();
                return;
            default:
                // Fresh start: hand a deep link still waiting to the home browser once it is added.
                if (a.pendingNavUrl != null && a.homeFragment instanceof WebViewFragment && a.homeFragment.isAdded()) {
                    ((WebViewFragment) a.homeFragment).handlePendingNavUrl();
                }
        }
    }
}
