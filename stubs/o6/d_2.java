// Stand-in for kotlinx.coroutines' Android HandlerContext.
package o6;

import android.os.Handler;

public final class d_2 extends n6.t_2 {
    private final Handler handler;

    public d_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void J(Object context, Runnable block) {
        // A false return from post is ignored here, while kotlinx.coroutines cancels the job when
        // the post is rejected.
        handler.post(block);
    }
}
