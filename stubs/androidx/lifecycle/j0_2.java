// Stand-in for a merged lambda class; kind 3 is WorkManager's cancel-unique-work block.
package androidx.lifecycle;

public final class j0_2 implements Runnable {
    private final int kind;
    private final Object target;

    public j0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 3 (the only kind built): cancel the work named EsheeqNotifications.
        if (kind == 3) {
            ((y1.p_2) target).f.e("EsheeqNotifications");
        }
    }
}
