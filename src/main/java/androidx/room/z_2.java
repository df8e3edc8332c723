/*
 * Packs one small action and its two arguments into a Runnable, so a caller can hand it to an
 * executor, a UI thread or a task queue and have it carried out later. The int kind picks a branch
 * in run(). That branch casts the two stored objects to the types it needs and then acts on them.
 * Kinds 0 to 15 have their own branches, and any other value falls to the launcher submit branch.
 * Branches share nothing but the three final fields, and each run() uses exactly one branch.
 */
package androidx.room;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.StrictMode;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;

import app.tasks.DispatchRunnable;

import callbacks.LauncherCallback;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.core.Repo;
import com.my.esheeq.MainActivity;
import com.my.esheeq.R;
import com.my.esheeq.SplashActivity;
import com.my.esheeq.model.DownloadModel;
import com.my.esheeq.utils.DialogClickListener;
import com.my.esheeq.utils.RemoteConfigCompletionListener;
import com.my.esheeq.utils.RemoteConfigManager;

import components.DeferredProvider;
import components.LazySet;

import constraints.ConstraintState;
import constraints.Met;
import constraints.Unmet;

import controllers.Controller;
import controllers.Subscription;

import core.WorkLauncher;

import dispatch.Callback;
import dispatch.CallbackEntry;

import executors.ResultFuture;
import executors.ThreadSettings;

import flow.Sink;

import font.TypefaceCallback;

import future.SettableResult;

import helpers.Toasts;

import holders.FutureHolder;

import host.CallbackHost;

import inject.Provider;
import inject.ProviderHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import model.WorkId;

import ops.IdActions;

import tracking.StateTracker;

import ui.SplashVersionListener;

import work.ExecutionListener;
import work.Processor;
import work.WorkRuntime;
import work.WorkToken;

/** Runs one of several small deferred actions; {@code d} selects which one. */
public final class z_2 implements Runnable {
    /**
     * Branch selector, read once at the start of run(). Kinds 0 to 15 have their own case, and
     * every other value takes the default.
     */
    public final int d;
    /**
     * First argument, whose type depends on d: for example the Runnable in kinds 0 and 7, or the
     * Context in kind 3.
     */
    public final Object e;
    /**
     * Second argument, cast in run() to the type its branch expects. A wrong type for the chosen
     * kind fails with ClassCastException when run() executes, not at construction.
     */
    public final Object f;

    public z_2(int kind, Object firstArg, Object secondArg) {
        this.d = kind;
        this.e = firstArg;
        this.f = secondArg;
    }

    @Override
    public final void run() {
        int kind = this.d;
        // Shared loop counter for the index-based loops in kinds 4 and 15. It starts at 0, and
        // each run() uses it for at most one loop.
        int index = 0;
        switch (kind) {
            case 0:
                Runnable runnable = (Runnable) this.e;
                a0_2 invalidationTracker = (a0_2) this.f;
                // The call on the second argument sits in finally, so it runs whether the runnable
                // returns or throws. A thrown exception still propagates after it.
                try {
                    runnable.run();
                    return;
                } finally {
                    invalidationTracker.a();
                }
            case 1:
                CallbackHost fileChange = (CallbackHost) this.e;
                Callback scAnswer = (Callback) this.f;
                fileChange.registry.add(new CallbackEntry(scAnswer, fileChange));
                return;
            case 2:
                TypefaceCallback existingCallback = (TypefaceCallback) this.e;
                Typeface typeface = (Typeface) this.f;
                existingCallback.deliver(typeface);
                return;
            case 3:
                Context context = (Context) this.e;
                DownloadModel download = (DownloadModel) this.f;
                Toasts.show(context, context.getString(R.string.download_complete_toast, download.getTitle()));
                return;
            case 4:
                RemoteConfigManager remoteConfigManager = (RemoteConfigManager) this.e;
                String json = (String) this.f;
                // Iterates a copy of the listener list, so listeners added or removed while
                // callbacks are being posted do not disturb this loop.
                ArrayList updateCallbacks = new ArrayList<>(remoteConfigManager.listeners);
                int size2 = updateCallbacks.size();
                while (index < size2) {
                    Object next = updateCallbacks.get(index);
                    index++;
                    SplashVersionListener callback = (SplashVersionListener) next;
                    SplashActivity splashActivity = callback.activity;
                    // Activities that are not started are skipped; SplashActivity.onStart fetches
                    // again for them (DispatchRunnable mode 7).
                    if (splashActivity.isStarted) {
                        // Each started activity gets its own DispatchRunnable posted to its UI
                        // thread, carrying the same json string.
                        splashActivity.runOnUiThread(new DispatchRunnable(callback, json));
                    }
                }
                return;
            case 5:
                RemoteConfigManager updateCallbacks2 = (RemoteConfigManager) this.e;
                ActivityResultCallback multiCallback = (ActivityResultCallback) this.f;
                FirebaseDatabase remoteConfig = updateCallbacks2.database;
                // ensureRepo() comes first, so the repo field is read only after that call has
                // run.
                remoteConfig.ensureRepo();
                Repo activateTask = remoteConfig.repo;
                // The reference is built on that repo with the path value n4.f_2.g.
                DatabaseReference newSettings = new DatabaseReference(activateTask, n4.f_2.g);
                activateTask.getClass();
                z2.d_2 addOnCompleteTask = new z2.d_2();
                activateTask.scheduleNow(new i4.d_2(activateTask, newSettings, addOnCompleteTask, activateTask));
                // A fresh z2.d_2 is handed to the task scheduled on the repo. The completion
                // listener is then registered through that object's a field; it is built in mode 1
                // and holds the manager and the result callback.
                addOnCompleteTask.a.a(new RemoteConfigCompletionListener(updateCallbacks2, multiCallback, 1));
                return;
            case 6:
                List list = (List) this.e;
                StateTracker key = (StateTracker) this.f;
                Iterator<Subscription> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Subscription entry = iterator.next();
                    Controller controller = entry.controller;
                    // A controller that reports a constraint under the tracker's current state
                    // yields an Unmet carrying its reason; otherwise the shared Met instance is
                    // sent.
                    ConstraintState result = controller.isConstrained(key.state) ? new Unmet(controller.reason()) : Met.INSTANCE;
                    Sink sink = entry.sink;
                    // getClass() here only forces a NullPointerException on a null sink before
                    // send is reached.
                    sink.getClass();
                    sink.send(result);
                }
                return;
            case 7:
                a0_2 invalidationTracker2 = (a0_2) this.f;
                Runnable runnable2 = (Runnable) this.e;
                try {
                    runnable2.run();
                    return;
                } finally {
                    invalidationTracker2.a();
                }
            case 8:
                DeferredProvider registration = (DeferredProvider) this.e;
                Provider component = (Provider) this.f;
                // Only a provider whose delegate is still EMPTY is resolved. Afterwards the
                // delegate is the component, so a repeat call takes the else branch.
                if (registration.delegate == DeferredProvider.EMPTY) {
                    ProviderHandler onDeferredComponentRegistered;
                    synchronized (registration) {
                        onDeferredComponentRegistered = registration.handler;
                        registration.handler = null;
                        registration.delegate = component;
                    }
                    // The handler is invoked after the lock is released, when the handler field
                    // has already been cleared to null.
                    onDeferredComponentRegistered.handle(component);
                } else {
                    androidx.fragment.app.a_2.o("provide() can be called only once.");
                }
                return;
            case 9:
                LazySet deferred = (LazySet) this.e;
                Provider provider = (Provider) this.f;
                synchronized (deferred) {
                    // While values is still null, the provider is queued unresolved in pending.
                    // Once values exists, get() is called at once and its result is added. Both
                    // paths run under the set's lock.
                    if (deferred.values == null) {
                        deferred.pending.add(provider);
                    } else {
                        deferred.values.add(provider.get());
                    }
                }
                return;
            case 10:
                WorkRuntime db2 = (WorkRuntime) this.e;
                UUID id = (UUID) this.f;
                // The work id is passed on in its string form.
                String id2 = id.toString();
                id2.getClass();
                IdActions.runFor(db2, id2);
                return;
            case 11:
                ThreadSettings command2 = (ThreadSettings) this.f;
                Runnable command = (Runnable) this.e;
                // Priority and, when present, the StrictMode policy are applied to the thread
                // executing run() before the command starts. A null policy leaves the thread's
                // current policy as it is, and neither setting is restored after the command.
                android.os.Process.setThreadPriority(command2.priority);
                StrictMode.ThreadPolicy policy = command2.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                command.run();
                return;
            case 12:
                Callable callable = (Callable) this.e;
                // The holder's future is read as a ResultFuture and settled once, either with the
                // Callable's return value or with the Exception it throws. An Error is not caught
                // and leaves the future unset.
                Object newState = ((FutureHolder) this.f).future;
                SettableResult taskDelegate = (ResultFuture) newState;
                try {
                    taskDelegate.set(callable.call());
                    return;
                } catch (Exception exception) {
                    taskDelegate.setException(exception);
                    return;
                }
            case 13:
                z2.d_2 event = (z2.d_2) this.e;
                DataSnapshot state2 = (DataSnapshot) this.f;
                event.a(state2);
                return;
            case 14:
                MainActivity activity = (MainActivity) this.e;
                String version = (String) this.f;
                try {
                    // Any Exception while building or showing the dialog is logged under the
                    // MainActivity tag and swallowed, so the calling thread continues.
                    Dialog dialog = new Dialog(activity);
                    // The no-title feature must be requested before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_whats_new);
                    dialog.setCancelable(true);
                    // getWindow() can return null, so the transparent background and the
                    // full-width, content-height layout are applied only when a window exists.
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    TextView textView = dialog.findViewById(R.id.dialogSubtitle);
                    // Missing views are tolerated. The subtitle gets a fixed prefix followed by
                    // the version string, and the dismiss button gets a mode 1 DialogClickListener
                    // that holds the dialog.
                    if (textView != null) {
                        textView.setText("الإصدار الجديد " + version);
                    }
                    Button button = dialog.findViewById(R.id.btnDismiss);
                    if (button != null) {
                        button.setOnClickListener(new DialogClickListener(dialog, 1));
                    }
                    dialog.show();
                    return;
                } catch (Exception e) {
                    Log.e("MainActivity", "Error showing Whats New dialog: " + e.getMessage());
                    return;
                }
            case 15:
                Processor workerWrapper = (Processor) this.e;
                WorkId result2 = (WorkId) this.f;
                // Listeners are called in list order while the processor's lock is held, each with
                // the work id and false.
                synchronized (workerWrapper.lock) {
                    ArrayList arrayList = workerWrapper.listeners;
                    int size = arrayList.size();
                    while (index < size) {
                        Object obj = arrayList.get(index);
                        index++;
                        ((ExecutionListener) obj).onExecuted(result2, false);
                    }
                }
                return;
            default:
                // Every kind outside 0 to 15 lands here. The callback's launcher is cast to
                // WorkLauncher, and the token is submitted with the value 3.
                LauncherCallback scheduler = (LauncherCallback) this.e;
                WorkToken task = (WorkToken) this.f;
                ((WorkLauncher) scheduler.launcher).submit(task, 3);
                return;
        }
    }

    /**
     * Alternate argument order for callers whose first argument is a Runnable. It fills the same
     * three fields and stores the Runnable in e.
     */
    public z_2(Object secondArg, Runnable firstArg, int kind) {
        this.d = kind;
        this.f = secondArg;
        this.e = firstArg;
    }
}
