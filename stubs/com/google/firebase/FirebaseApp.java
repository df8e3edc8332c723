// Stand-in for Firebase's FirebaseApp.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseApp {
    private static final ArrayList<FirebaseApp> apps = new ArrayList<>();
    public final Context applicationContext;

    private FirebaseApp(Context a) {
        this.applicationContext = a;
    }

    public static synchronized List<FirebaseApp> getApps() {
        return new ArrayList<>(apps);
    }

    /** Initializes the default app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        FirebaseApp app = new FirebaseApp(context.getApplicationContext());
        // Each call adds another app, where Firebase returns the existing default app.
        apps.add(app);
        return app;
    }
}
