package com.my.esheeq.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import app.tasks.DispatchRunnable;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

// Keeps the connection state current and tells its listeners when it changes.
public final class InternetManager extends BroadcastReceiver {

    public static InternetManager instance;
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean checking = new AtomicBoolean(false);
    // Changed and read on the main looper only.
    public final ArrayList<InternetListener> listeners = new ArrayList<>();
    public boolean connected;

    private InternetManager(Context context) {
        this.context = context;
    }

    // Creates the manager with the current state and watches the connectivity broadcasts.
    public static synchronized InternetManager getInstance(Context context) {
        if (instance == null) {
            instance = new InternetManager(context.getApplicationContext());
            instance.connected = checkInternet();
            instance.context.registerReceiver(instance, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        return instance;
    }

    // Whether the connectivity service reports a connected active network.
    public static boolean checkInternet() {
        ConnectivityManager cm = (ConnectivityManager) instance.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public final void addListener(InternetListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    // A connectivity change starts one check at a time on a background thread (DispatchRunnable mode 8).
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (checking.compareAndSet(false, true)) new Thread(new DispatchRunnable(8, this)).start();
    }
}
