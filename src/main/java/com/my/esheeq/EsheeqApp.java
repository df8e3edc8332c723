/*
 * Runs process-wide setup once when the application starts. It forces night mode for the whole app
 * and reapplies it to activity delegates that are already alive. It creates the default Firebase
 * app only when none exists yet. It then checks that the default database instance has not been
 * used and that its configuration is not frozen, throwing DatabaseException otherwise. Finally it
 * creates the RemoteConfigManager singleton, after those database checks in the same call.
 */
package com.my.esheeq;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.collection.ArraySet;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.core.DatabaseConfig;
import com.my.esheeq.utils.RemoteConfigManager;

import java.lang.ref.WeakReference;

public class EsheeqApp extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        // Set the default night mode and re-apply it to every live delegate.
        if (AppCompatDelegate.sDefaultNightMode != AppCompatDelegate.MODE_NIGHT_YES) {
            // This branch is reached only when the mode differs, so a repeat with night mode
            // already set skips the reapply loop.
            AppCompatDelegate.sDefaultNightMode = AppCompatDelegate.MODE_NIGHT_YES;
            // The lock guards the shared delegate set while it is walked, since activities add and
            // remove their delegates on their own.
            synchronized (AppCompatDelegate.sActivityDelegatesLock) {
                ArraySet delegates = AppCompatDelegate.sActivityDelegates;
                ArraySet.ElementIterator iterator = new ArraySet.ElementIterator(delegates);
                while (iterator.hasNext()) {
                    // Entries are weak references; a delegate whose activity has been collected
                    // comes back as null and is skipped.
                    AppCompatDelegate delegate = (AppCompatDelegate) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((AppCompatDelegateImpl) delegate).applyApplicationSpecificConfig(true, true);
                    }
                }
            }
        }

        // Initialize the default app if none exists yet.
        if (FirebaseApp.getApps().isEmpty()) {
            // Firebase throws if the default app is initialized a second time, hence the emptiness
            // check.
            FirebaseApp.initializeApp(this);
        }

        // Database configuration checks; fail if the instance or its config is already in use.
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        synchronized (database) {
            // A non-null repo means the instance has already been used for database work, so
            // configuration changes are refused.
            if (database.repo != null) {
                throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
            }
            DatabaseConfig config = database.config;
            // The config lock is taken inside the database lock, so both are held while the frozen
            // flag is read.
            synchronized (config) {
                if (config.frozen) {
                    throw new DatabaseException("Modifications to DatabaseConfig objects must occur before they are in use");
                }
            }
        }

        // Create the remote config manager at launch.
        RemoteConfigManager.getInstance(this);
    }
}
