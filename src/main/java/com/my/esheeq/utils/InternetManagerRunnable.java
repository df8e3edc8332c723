package com.my.esheeq.utils;

// Kind 0 (the only kind): removes a listener from the manager, on the manager's handler.
public final class InternetManagerRunnable implements Runnable {

    public final InternetManager manager;
    public final InternetListener listener;

    public InternetManagerRunnable(InternetManager manager, InternetListener listener, int kind) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        manager.listeners.remove(listener);
    }
}
