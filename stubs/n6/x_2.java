// Stand-in for kotlinx.coroutines' handleCoroutineException.
package n6;

public final class x_2 {
    /** Hands an uncaught coroutine error to the current thread's handler. */
    public static void i(Throwable error, Object context) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
