// Stand-in for Firebase's FirebaseApp.
package c4;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    private static final ArrayList<f_2> apps = new ArrayList<>();
    public final Context a;

    private f_2(Context a) {
        this.a = a;
    }

    public static synchronized List<f_2> c() {
        return new ArrayList<>(apps);
    }

    /** Initializes the default app. */
    public static synchronized f_2 f(Context context) {
        f_2 app = new f_2(context.getApplicationContext());
        apps.add(app);
        return app;
    }
}
