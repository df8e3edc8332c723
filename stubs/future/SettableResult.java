// Stand-in for AndroidX's AbstractResolvableFuture.
package future;

public class SettableResult {
    private boolean done;
    /** The value or the Throwable it completed with. */
    private Object outcome;

    /** Completes with a value; false when already complete. */
    public synchronized boolean set(Object value) {
        if (done) {
            return false;
        }
        done = true;
        outcome = value;
        return true;
    }

    public boolean setException(Throwable error) {
        return set(error);
    }
}
