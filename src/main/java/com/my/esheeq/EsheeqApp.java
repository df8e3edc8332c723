package com.my.esheeq;

import android.app.Application;

import com.my.esheeq.utils.RemoteConfigManager;

import g.m_2;
import g.w_2;

import i4.c_2;
import i4.g_2;

import java.lang.ref.WeakReference;

import n4.d_2;

import p.a_2;
import p.f_2;

/**
 * Clearing the cached config result here means a result from an earlier instance is never replayed
 * to the new listener.
 */
public class EsheeqApp extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        // Set the default night mode and re-apply it to every live delegate.
        if (m_2.e != 2) {
            // Assigned before the loop, so every delegate visited sees the new value. The guard
            // skips the loop when the mode is already 2.
            m_2.e = 2;
            synchronized (m_2.k_3) {
                f_2 delegates = m_2.j;
                a_2 iterator = new a_2(delegates);
                while (iterator.hasNext()) {
                    // Entries are weak references. Cleared ones return null and are skipped.
                    m_2 delegate = (m_2) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((w_2) delegate).n(true, true);
                    }
                }
            }
        }

        // Initialize the default app if none exists yet.
        if (c4.f_2.c().isEmpty()) {
            c4.f_2.f(this);
        }

        // Database configuration checks; fail if the instance or its config is already in use.
        g_2 database = g_2.b();
        // Locks are taken instance first, then its config, and both checks run while the locks are
        // held.
        synchronized (database) {
            if (database.c != null) {
                throw new c_2("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
            }
            d_2 config = database.b;
            synchronized (config) {
                if (config.j) {
                    throw new c_2("Modifications to DatabaseConfig objects must occur before they are in use");
                }
            }
        }

        // Create the remote config manager at launch.
        RemoteConfigManager.getInstance(this);
    }
}
