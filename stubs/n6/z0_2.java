// Stand-in for kotlinx.coroutines' JobSupport.
package n6;

import java.util.concurrent.CancellationException;

public class z0_2 implements t0_2 {
    public volatile boolean cancelled;

    /**
     * Only sets the flag: no child jobs or completion handlers are notified, unlike JobSupport.
     */
    public final void k(CancellationException cause) {
        cancelled = true;
    }
}
