package com.my.esheeq.utils;

import app.items.ItemsFragment;

/** The downloads list's refresh listener; DispatchRunnable mode 5 refreshes the fragment it holds. */
public final class DownloadsRefreshListener {
    public final ItemsFragment fragment;

    public DownloadsRefreshListener(ItemsFragment fragment) {
        this.fragment = fragment;
    }
}
