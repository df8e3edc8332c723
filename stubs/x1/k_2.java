// Stand-in for WorkManager's Tracer.
package x1;

import android.os.Trace;

public final class k_2 {
    public final void a(String label) {
        // The label goes to the platform as is, so labels longer than 127 characters throw;
        // androidx.tracing would shorten them.
        Trace.beginSection(label);
    }

    public final void b() {
        Trace.endSection();
    }
}
