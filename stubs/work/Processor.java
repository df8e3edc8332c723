// Stand-in for WorkManager's Processor (its execution listeners).
package work;

import java.util.ArrayList;

public final class Processor {
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();
}
