package com.my.esheeq.utils;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import app.news.ui.ArticleLinkClickListener;

import browser.WebViewFragment;

import com.my.esheeq.MainActivity;
import com.my.esheeq.R;

// Back handlers: kind 1 the main screen, 2 the splash.
public final class BackPressedHandler extends OnBackPressedCallback {

    public final Object host;
    public final int kind;

    public BackPressedHandler(Object host, int kind) {
        super(true);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 1:
                MainActivity activity = (MainActivity) host;
                if (activity.currentFragment != activity.homeFragment) {
                    // Another tab goes back to home.
                    activity.selectNavItem(R.id.navHome);
                } else if (!(activity.homeFragment instanceof WebViewFragment)
                        || !((WebViewFragment) activity.homeFragment).goBack()) {
                    // Home with no page to go back to: exit toast and finish.
                    new ArticleLinkClickListener(activity, 1).onClick(null);
                }
                return;
            default:
                ((Activity) host).finish();
        }
    }
}
