// Stand-in for AndroidX Activity's OnBackPressedCallback.
package androidx.activity;

// CONTRACT (signatures fixed; owner: AndroidX stand-in helper)
public abstract class OnBackPressedCallback {
    public boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();
}
