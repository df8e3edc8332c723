// Stand-in for Play services' main-thread task executor.
package g;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class c0_2 implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
