package n0;

import androidx.activity.result.ActivityResultCallback;

import com.my.esheeq.SplashActivity;

// Merged (kind, captured) callbacks. Kind 8: the splash's settings read ended; other kinds only hold e_2
// (DispatchRunnable mode 15).
public final class h implements ActivityResultCallback {

    public final int d;
    public final Object e_2;

    public h(int kind, Object captured) {
        this.d = kind;
        this.e_2 = captured;
    }

    // Kind 8: a new fetch may start; a failed read (Boolean false) shows the offline error.
    @Override
    public final void onActivityResult(Object ok) {
        if (d != 8) return;
        SplashActivity activity = (SplashActivity) e_2;
        activity.updateInProgress = false;
        if (!(Boolean) ok) activity.showOfflineError();
    }
}
