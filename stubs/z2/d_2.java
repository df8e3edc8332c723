// Stand-in for Play services tasks' TaskCompletionSource.
package z2;

public final class d_2 {
    public final h a = new h();

    /** Sets the result unless the task is already complete. */
    public final boolean a(Object result) {
        return a.g(result, null);
    }
}
