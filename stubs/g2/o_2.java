// Stand-in for WorkManager's WorkSpec.
package g2;

import java.util.Collections;

public final class o_2 {
    public final String a;
    public final Class worker;
    public x1.e j = new x1.e(h2.f_2.b, 1, false, false, false, false, -1L, -1L, Collections.emptySet());

    public o_2(String id, Class worker) {
        this.a = id;
        this.worker = worker;
    }

    /** Whether any constraint is set. */
    public final boolean c() {
        return j.b != 1 || j.c || j.d || j.e || j.f || !j.i.isEmpty();
    }
}
