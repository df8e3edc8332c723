// Stand-in for a Firebase background job run as a Callable whose result is always null.
package a5;

import java.util.concurrent.Callable;

public final class c_2 implements Callable<Object> {
    private final Runnable work;

    public c_2(Runnable work) {
        this.work = work;
    }

    @Override
    public final Object call() {
        work.run();
        return null;
    }
}
