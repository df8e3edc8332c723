// Stand-in for kotlinx.coroutines' CoroutineDispatcher.
package n6;

public abstract class t_2 {
    /** Whether block must be dispatched rather than run in place. */
    public boolean L(Object context) {
        return true;
    }

    public abstract void J(Object context, Runnable block);
}
