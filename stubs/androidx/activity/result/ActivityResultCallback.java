// Stand-in for AndroidX Activity's ActivityResultCallback (one-method result callback).
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object obj);
}
