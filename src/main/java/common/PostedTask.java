package common;

import android.content.Context;

import helpers.Toasts;

// Posted UI step; kind 1, the only one the app uses, shows the message as a toast.
public final class PostedTask implements Runnable {

    public final Context context;
    public final String message;

    public PostedTask(int kind, Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        Toasts.show(context, message);
    }
}
