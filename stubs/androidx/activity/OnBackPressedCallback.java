// Stand-in for AndroidX Activity's OnBackPressedCallback.
package androidx.activity;

public abstract class OnBackPressedCallback {
    /**
     * A public field here; AndroidX exposes isEnabled and setEnabled instead.
     */
    public boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();
}
