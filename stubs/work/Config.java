// Stand-in for WorkManager's Configuration.
package work;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Config {
    public final x1.k_2 m = new x1.k_2();
    /**
     * This pool is unbounded, while WorkManager's default executor is a fixed-size pool.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
}
