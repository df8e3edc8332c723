/*
 * Runs one small task picked by mode in run(), each working on the single payload object. Several
 * cases pass work onward. Mode 0 posts ActionRunnable kinds 0 and 1 around an activity relaunch,
 * and mode 5 reposts itself as mode 14 on the UI thread. Mode 8 posts an InternetStatusRunnable,
 * and mode 9 starts two token fetches whose combined result is handled on the client's executor.
 * Other cases update lifecycle state, build emoji metadata, delete a download file, notify splash
 * listeners, or change views.
 */
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;

import androidx.emoji2.text.s_2;
import androidx.emoji2.text.t_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.items.ItemsFragment;
import app.news.ui.BrowserWebViewClient;
import app.news.ui.TelegramFragment;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.my.esheeq.SplashActivity;
import com.my.esheeq.model.DownloadModel;
import com.my.esheeq.utils.DownloadsRefreshListener;
import com.my.esheeq.utils.InternetManager;
import com.my.esheeq.utils.InternetStatusRunnable;
import com.my.esheeq.utils.RefreshNotifier;
import com.my.esheeq.utils.RemoteConfigManager;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import n6.z0_2;

import ui.SplashVersionListener;

/**
 * Runs one of several short tasks; {@code mode} selects the task and {@code payload} is its target.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 15 have their own cases, and every other value goes
     * to default, which calls k(null) on a non-null payload.
     */
    public final int mode;
    public final Object payload;

    public DispatchRunnable(int i, Object obj) {
        this.mode = i;
        this.payload = obj;
    }

    /**
     * Fixes mode to 9, so run() starts fetching both tokens for the client.
     */
    public DispatchRunnable(l4.o_2 payload, boolean z, boolean z1) {
        this.mode = 9;
        this.payload = payload;
    }

    /**
     * Fixes mode to 12, so run() starts loading for the listener's activity.
     */
    public DispatchRunnable(SplashVersionListener payload, String s) {
        this.mode = 12;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        // Loop index used only by case 7.
        int i = 0;
        switch (currentMode) {
            case 0:
                Activity activity = (Activity) this.payload;
                // A finishing activity is left alone. On API 28 and above, recreate() is called
                // directly.
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRecreator.mainHandler;
                    Method method = ActivityRecreator.requestRelaunchActivityMethod;
                    int sdkVersion = Build.VERSION.SDK_INT;
                    if (sdkVersion >= 28) {
                        activity.recreate();
                    } else {
                        l1: {
                            // The reflective path needs a stop method, and on API 26 and 27 it
                            // also needs the relaunch method. Otherwise control falls through to
                            // the plain recreate() at the end.
                            if ((sdkVersion != 26 && sdkVersion != 27 || method != null)
                                    && (ActivityRecreator.performStopActivity2ParamsMethod != null
                                            || ActivityRecreator.performStopActivity3ParamsMethod != null)) {
                                l2: {
                                    Throwable ex1;
                                    Object first;
                                    Object second;
                                    int useInvoke;
                                    Application application;
                                    LifecycleCheckCallbacks callbacks;
                                    try {
                                        // A null token or main-thread object also falls back to
                                        // plain recreate().
                                        first = ActivityRecreator.tokenField.get(activity);
                                        if (first == null) {
                                            break l1;
                                        }
                                        second = ActivityRecreator.mainThreadField.get(activity);
                                        if (second == null) {
                                            break l1;
                                        }
                                        application = activity.getApplication();
                                        // The callbacks are registered before the token is posted
                                        // through the main handler. ActionRunnable kind 0 sets the
                                        // token when that handler processes it.
                                        callbacks = new LifecycleCheckCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        handler.post(new ActionRunnable(0, callbacks, first));
                                        // API 26 and 27 relaunch through the reflected method,
                                        // while other levels call recreate() inside this guarded
                                        // block.
                                        useInvoke = sdkVersion != 26 && sdkVersion != 27 ? 0 : 1;
                                    } catch (Throwable ex2) {
                                        ex1 = ex2;
                                        break l2;
                                    }
                                    l3: {
                                        Throwable ex2;
                                        if (useInvoke != 0) {
                                            try {
                                                try {
                                                    Integer integer = 0;
                                                    Boolean flag = Boolean.FALSE;
                                                    // Calls the relaunch method on the main-thread
                                                    // object with the token and fixed null, 0 and false
                                                    // arguments.
                                                    method.invoke(second, first, null, null, integer, flag, null, null, flag, flag);
                                                    break l3;
                                                } catch (Throwable ex3) {
                                                    ex2 = ex3;
                                                }
                                            } catch (Throwable ex3) {
                                                ex1 = ex3;
                                                break l2;
                                            }
                                        } else {
                                            try {
                                                try {
                                                    activity.recreate();
                                                    break l3;
                                                } catch (Throwable ex3) {
                                                    ex2 = ex3;
                                                }
                                            } catch (Throwable ex3) {
                                                ex1 = ex3;
                                                break l2;
                                            }
                                        }
                                        try {
                                            // After a failed relaunch or recreate, the callbacks
                                            // are still unregistered through ActionRunnable kind
                                            // 1. The error is then rethrown, caught just below,
                                            // and ends in the fallback recreate().
                                            handler.post(new ActionRunnable(application, callbacks, 1, false));
                                            throw ex2;
                                        } catch (Throwable ex3) {
                                            ex1 = ex3;
                                            break l2;
                                        }
                                    }
                                    try {
                                        // On success the callbacks are unregistered the same way,
                                        // and the method returns without recreating again. Only a
                                        // failure of this post reaches the fallback.
                                        handler.post(new ActionRunnable(application, callbacks, 1, false));
                                        return;
                                    } catch (Throwable ex2) {
                                        ex1 = ex2;
                                    }
                                }
                            }
                        }
                        // Reached whenever a reflective precondition is missing or any step above
                        // threw.
                        activity.recreate();
                    }
                }
                return;
            case 1:
                t_2 loader = (t_2) this.payload;
                // The check on loader.h is made under loader.d. Once h has been cleared, no fetch
                // is made.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                Throwable error;
                l4: {
                    i0.i_2 fontInfo;
                    int resultCode;
                    try {
                        fontInfo = loader.c();
                        resultCode = fontInfo.e;
                        if (resultCode == 2) {
                            synchronized (loader.d) {
                            }
                        }
                    } catch (Throwable ex3) {
                        error = ex3;
                        break l4;
                    }
                    // Only a result code of 0 builds metadata. Any other code becomes a
                    // RuntimeException that names it, such as "fetchFonts result is not OK. (1)",
                    // and goes to G.
                    if (resultCode == 0) {
                        try {
                            MetadataRepo metadataRepo;
                            try {
                                int traceFlag1 = h0.h.a;
                                // Every beginSection is matched by an endSection on both the
                                // normal and the throwing path, so nested sections close innermost
                                // first.
                                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                                n2.g_2 config = loader.c;
                                Context context = loader.a;
                                config.getClass();
                                i0.i_2[] fontInfos = { fontInfo };
                                s2.a_2 provider = d0.e.a_3;
                                Trace.beginSection(a.a_2.S("TypefaceCompat.createFromFontInfo"));
                                Typeface typeface;
                                try {
                                    typeface = d0.e.a_3.h(context, fontInfos, 0);
                                } finally {
                                    Trace.endSection();
                                }
                                MappedByteBuffer buffer = a.a_2.H(loader.a, fontInfo.a);
                                // Both the mapped buffer and the typeface are required, and either
                                // one missing fails the load through G.
                                if (buffer == null || typeface == null) {
                                    throw new RuntimeException("Unable to open file.");
                                }
                                try {
                                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                    metadataRepo = new MetadataRepo(typeface, s2.a_2.J(buffer));
                                } catch (Throwable ex3) {
                                    int traceFlag2 = h0.h.a;
                                    Trace.endSection();
                                    throw ex3;
                                }
                                Trace.endSection();
                            } catch (Throwable ex3) {
                                int traceFlag1 = h0.h.a;
                                Trace.endSection();
                                throw ex3;
                            }
                            Trace.endSection();
                            // Success and failure are both delivered under loader.d and only while
                            // h is still set. loader.b() runs after either outcome.
                            synchronized (loader.d) {
                                e7.l_2 listener = loader.h;
                                if (listener != null) {
                                    listener.H(metadataRepo);
                                }
                            }
                            loader.b();
                            return;
                        } catch (Throwable ex3) {
                            error = ex3;
                        }
                    } else {
                        try {
                            throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                        } catch (Throwable ex3) {
                            error = ex3;
                        }
                    }
                }
                synchronized (loader.d) {
                    e7.l_2 listener = loader.h;
                    if (listener != null) {
                        listener.G(error);
                    }
                }
                loader.b();
                return;
            case 2:
                ProcessLifecycleOwner lifecycle = (ProcessLifecycleOwner) this.payload;
                LifecycleRegistry registry = lifecycle.i;
                // Pause is dispatched when e is zero, and f is set at that point. Stop is
                // dispatched only if d is zero and f has been set, now or earlier, after which g
                // is set.
                if (lifecycle.e == 0) {
                    lifecycle.f = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycle.d == 0 && lifecycle.f) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycle.g = true;
                }
                return;
            case 3:
                b.i_2 holder = (b.i_2) this.payload;
                Runnable pending = holder.e;
                // The pending runnable runs once and is then cleared. If it throws, e keeps its
                // value.
                if (pending != null) {
                    pending.run();
                    holder.e = null;
                }
                return;
            case 4:
                g.h.b((g.h) this.payload);
                return;
            case 5:
                DownloadsRefreshListener refreshListener = ((RefreshNotifier) this.payload).listener;
                if (refreshListener != null) {
                    Fragment owner = refreshListener.fragment;
                    if (owner.getActivity() != null) {
                        // The refresh is re-run as mode 14 on the activity's UI thread. It is
                        // skipped when getActivity() returns null.
                        owner.getActivity().runOnUiThread(new DispatchRunnable(14, owner));
                    }
                }
                return;
            case 6:
                DownloadModel model = (DownloadModel) this.payload;
                // A null path or a missing file does nothing, and the result of delete() is not
                // checked.
                if (model.getFilePath() != null) {
                    File file = new File(model.getFilePath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
                return;
            case 7:
                RemoteConfigManager manager = (RemoteConfigManager) this.payload;
                // The listeners are copied first, so changes to manager.listeners made during the
                // loop do not affect it.
                ArrayList list = new ArrayList(manager.listeners);
                int size = list.size();
                while (i < size) {
                    Object item = list.get(i);
                    i++;
                    SplashVersionListener entry = (SplashVersionListener) item;
                    boolean flag = manager.initialized;
                    SplashActivity activity2 = entry.activity;
                    // Each splash activity fetches only if the manager is initialized and the
                    // activity is started, not updating and not finishing.
                    if (flag && activity2.isStarted && !activity2.updateInProgress && !activity2.isFinishing()) {
                        activity2.fetchRemoteConfig();
                    }
                }
                return;
            case 8:
                InternetManager internetManager = (InternetManager) this.payload;
                AtomicBoolean busy = internetManager.checking;
                try {
                    // checkInternet() runs on the calling thread and its result is posted to the
                    // manager's handler. The finally block clears checking even when the check
                    // throws.
                    boolean connected = InternetManager.checkInternet();
                    internetManager.handler.post(new InternetStatusRunnable(internetManager, connected, 0));
                    return;
                } finally {
                    busy.set(false);
                }
            case 9:
                l4.o_2 client = (l4.o_2) this.payload;
                ScheduledExecutorService x = client.x;
                androidx.fragment.app.h logger = client.y;
                l4.j_2 j2_2 = client.h;
                l4.j_2 expectedState = l4.j_2.Disconnected;
                // The client must be Disconnected, or the z check fails with the current state in
                // its message. It then moves to GettingToken, and B is incremented so the handlers
                // created below carry this attempt number. For example, B of 4 gives attempt 5.
                e7.l_2.z(j2_2 == expectedState, "Not in disconnected state: %s", j2_2);
                client.h = l4.j_2.GettingToken;
                long attempt = client.B + 1;
                client.B = attempt;
                // Two fetches are started, each completing its own source through an l4.d_2 tagged
                // 0 or 1. Their results fill the array in that order.
                z2.h[] arr = new z2.h[2];
                z2.d_2 sourceA = new z2.d_2();
                logger.k("Trying to fetch auth token", null);
                c5.d_2 authProvider = client.v;
                l4.d_2 callbackA = new l4.d_2(sourceA, 0);
                j4.b_2 tokenFetcher = (j4.b_2) authProvider.e;
                ScheduledExecutorService service = (ScheduledExecutorService) authProvider.f;
                tokenFetcher.b(new s_2(service, callbackA, 27, false));
                z2.h taskA = sourceA.a;
                arr[0] = taskA;
                z2.d_2 sourceB = new z2.d_2();
                logger.k("Trying to fetch app check token", null);
                c5.d_2 appCheckProvider = client.w;
                l4.d_2 callbackB = new l4.d_2(sourceB, 1);
                j4.b_2 appCheckFetcher = (j4.b_2) appCheckProvider.e;
                ScheduledExecutorService appCheckService = (ScheduledExecutorService) appCheckProvider.f;
                appCheckFetcher.b(new s_2(appCheckService, callbackB, 27, false));
                z2.h taskB = sourceB.a;
                arr[1] = taskB;
                Collection collection = Arrays.asList(arr);
                z2.h compositeTask;
                // A null element raises NullPointerException, and an empty collection yields an
                // already completed result. Otherwise a z2.f_2 built with collection.size(), here
                // 2, is added to each element's queue three times, each followed by h().
                if (collection != null && !collection.isEmpty()) {
                    Iterator iterator = collection.iterator();
                    while (iterator.hasNext()) {
                        if (((z2.h) iterator.next()) == null) {
                            throw new NullPointerException("null tasks are not accepted");
                        }
                    }
                    compositeTask = new z2.h();
                    z2.f_2 latch = new z2.f_2(collection.size(), compositeTask);
                    Iterator iterator2 = collection.iterator();
                    while (iterator2.hasNext()) {
                        z2.h currentTask = (z2.h) iterator2.next();
                        g.c0_2 executor = z2.e.b;
                        currentTask.getClass();
                        j1.d_2 queue = currentTask.b;
                        queue.e(new z2.g_2((Executor) executor, (z2.c_2) latch));
                        currentTask.h();
                        queue.e(new z2.g_2((Executor) executor, (z2.b_2) latch));
                        currentTask.h();
                        queue.e(new z2.g_2(executor, latch));
                        currentTask.h();
                    }
                } else {
                    compositeTask = new z2.h();
                    compositeTask.f(null);
                }
                // Both handlers run on executor x. The first receives the attempt number and both
                // element results, and the second receives the attempt number.
                j1.d_2 taskQueue = compositeTask.b;
                h4.b_2 fetchHandler = new h4.b_2(client, attempt, taskA, taskB);
                taskQueue.e(new z2.g_2(x, fetchHandler));
                compositeTask.h();
                l4.b_2 errorHandler = new l4.b_2(client, attempt);
                taskQueue.e(new z2.g_2(x, errorHandler));
                compositeTask.h();
                return;
            case 10:
                l4.d_2 callback = (l4.d_2) this.payload;
                // Both values of callback.a complete callback.b with null.
                switch (callback.a) {
                    case 0:
                        callback.b.a(null);
                        return;
                    default:
                        callback.b.a(null);
                        return;
                }
            case 11:
                TelegramFragment fragment = (TelegramFragment) ((BrowserWebViewClient) this.payload).host;
                if (fragment.isAdded()) {
                    View placeholder = fragment.progressView;
                    if (placeholder != null) {
                        // The view is hidden only when the fragment is added and the view exists.
                        placeholder.setVisibility(View.GONE);
                    }
                }
                return;
            case 12:
                SplashActivity.startLoading(((SplashVersionListener) this.payload).activity);
                return;
            case 13:
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.payload;
                int[] colors = SwipeRefreshLayout.O;
                refreshLayout.l();
                return;
            case 14:
                // Reloads the data, then calls a.b() on the adapter only if one exists. A null
                // adapter leaves just the reload.
                ItemsFragment fragment2 = (ItemsFragment) this.payload;
                fragment2.loadData();
                RecyclerView.Adapter pending2 = fragment2.adapter;
                if (pending2 != null) {
                    pending2.a.b();
                    return;
                }
                return;
            case 15:
                SideSheetBehavior sideSheet = (SideSheetBehavior) ((n0.h) this.payload).e_2;
                int mode2 = sideSheet.d;
                // d is reset to 0 only when it is currently 2, and every other value is left
                // unchanged.
                if (mode2 != 2 || mode2 == 0) {
                    return;
                }
                sideSheet.d = 0;
                return;
            default:
                z0_2 callback2 = (z0_2) this.payload;
                // A null payload is skipped. Otherwise k is called with null.
                if (callback2 != null) {
                    callback2.k(null);
                    return;
                }
                return;
        }
    }
}
