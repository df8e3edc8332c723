// Stand-in for kotlinx.coroutines' executor dispatcher.
package n6;

import java.util.concurrent.Executor;

public final class n0_2 extends t_2 {
    private final Executor executor;

    public n0_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void J(Object context, Runnable block) {
        // A rejected task throws here, while kotlinx.coroutines cancels the job and runs the block
        // on its IO dispatcher instead.
        executor.execute(block);
    }
}
