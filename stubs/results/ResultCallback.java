// Stand-in for AndroidX Activity's ActivityResultCallback (one-method result callback).
package results;

public interface ResultCallback {
    void onResult(Object obj);
}
