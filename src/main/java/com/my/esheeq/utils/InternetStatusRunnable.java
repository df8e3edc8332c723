/*
 * Carries a target and a connection value into run; kind 1 treats the target as MainActivity, and
 * every other kind treats it as InternetManager.
 */
package com.my.esheeq.utils;

import android.view.View;

import com.my.esheeq.MainActivity;

import java.util.ArrayList;

// Kind 0: the manager stores a changed state and tells its listeners. Kind 1: the main screen's banner follows it.
public final class InternetStatusRunnable implements Runnable {

    public final Object target;
    public final boolean connected;
    public final int kind;

    public InternetStatusRunnable(Object target, boolean connected, int kind) {
        this.target = target;
        this.connected = connected;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            ((MainActivity) target).noInternetBanner.setVisibility(connected ? View.GONE : View.VISIBLE);
            return;
        }
        InternetManager manager = (InternetManager) target;
        // An unchanged value stops here, so listeners hear only real changes.
        if (manager.connected == connected) return;
        manager.connected = connected;
        // Iterates a copy, so a listener that removes itself mid-loop cannot break the iteration.
        for (InternetListener listener : new ArrayList<>(manager.listeners)) {
            listener.onInternetStatus(connected);
        }
    }
}
