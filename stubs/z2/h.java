// Stand-in for Play services tasks' Task implementation.
package z2;

public final class h {
    private volatile boolean complete;
    private Object result;
    private Exception exception;
    /** Listener entries waiting for completion. */
    public final j1.d_2 b = new j1.d_2();

    /** Adds an on-complete listener, run on the main thread. */
    public final h a(a_2 listener) {
        b.e(new g_2(e.a, listener));
        h();
        return this;
    }

    public final synchronized Exception b() {
        return exception;
    }

    public final synchronized Object c() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public final void e(Exception error) {
        g(null, error);
    }

    public final void f(Object value) {
        g(value, null);
    }

    /** Completes the task once; later calls return false and change nothing. */
    final boolean g(Object value, Exception error) {
        synchronized (this) {
            if (complete) {
                return false;
            }
            result = value;
            exception = error;
            complete = true;
        }
        h();
        return true;
    }

    /** Runs the queued listeners once the task is complete. */
    public final void h() {
        if (complete) {
            b.a(this);
        }
    }
}
