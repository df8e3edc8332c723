package com.my.esheeq.utils;

import app.tasks.DispatchRunnable;

/** Tells the registered downloads list to reload; callable from any thread. */
public final class RefreshNotifier {
    public volatile DownloadsRefreshListener listener;

    public final void notifyChanged() {
        new DispatchRunnable(5, this).run();
    }
}
