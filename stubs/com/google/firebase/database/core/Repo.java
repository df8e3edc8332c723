// Stand-in for Firebase Realtime Database's Repo.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import n4.d0_2;
import n4.e0_2;

public final class Repo {
    /** The run loop: one background thread. */
    private final ExecutorService loop = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FirebaseDatabaseWorker");
        thread.setDaemon(true);
        return thread;
    });
    public volatile boolean online = true;
    /** Info (.info) and server sync trees. */
    public final Tree m = new Tree();
    public final Tree n = new Tree();
    private final e0_2 raiser = new e0_2();

    public final void scheduleNow(Runnable runnable) {
        loop.execute(runnable);
    }

    /** Posts events to the event raiser. */
    public final void h(List events) {
        if (!events.isEmpty()) {
            raiser.a(events);
        }
    }

    /** A sync tree: keeps event registrations; with no cached data a new one raises no events. */
    public static final class Tree {
        private final ArrayList<d0_2> registrations = new ArrayList<>();

        public final synchronized List c(d0_2 registration, boolean skipListenSetup) {
            registrations.add(registration);
            return new ArrayList();
        }
    }
}
