/*
 * Runs one small piece of work picked by the kind code in run(), using primary and secondary as
 * that case's inputs. The cases include several jobs: storing a token on LifecycleCheckCallbacks
 * and later unregistering it, reflectively calling a stop method, removing an entry from a list,
 * caching a resource, running a runnable with cleanup under a lock, handling WebSocket text and
 * errors, draining a runnable queue, and completing or failing result objects. The three private
 * helpers lock the wrapper's c monitor before calling the stored listener. kind is fixed at
 * construction, and only case 18 reassigns primary.
 */
package app.tasks;

import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;

import androidx.emoji2.text.s_2;
import androidx.fragment.app.x0_2;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.Repo;

import java.io.EOFException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

import n4.d0_2;
import n4.e0_2;

import n6.n0_2;
import n6.t0_2;
import n6.t_2;
import n6.x_2;

import x1.v_2;
import x1.z_2;

import y1.a0_2;

/**
 * Runs one of several short tasks; {@code kind} selects the task, which works on {@code primary}
 * and {@code secondary}.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 22 have their own cases. Any other value takes the
     * default branch, which calls secondary and reports the outcome on primary.
     */
    public final int kind;
    /**
     * Kept non-final because case 18 swaps in the next runnable taken from the queue, so the same
     * instance can run it or hand itself to the scheduler.
     */
    public Object primary;
    public final Object secondary;

    /**
     * General form: the arguments go to kind, primary and secondary in that order.
     */
    public ActionRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Takes secondary before primary. DispatchRunnable mode 0 uses this form with kind 1, passing
     * the Application and the callbacks.
     */
    public ActionRunnable(Object secondary, Object primary, int i, boolean z3) {
        this.kind = i;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Fixes kind to 3, so run() removes secondary from the primary list.
     */
    public ActionRunnable(androidx.fragment.app.l_2 l_, ArrayList primary, x0_2 secondary) {
        this.kind = 3;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fixes kind to 14, the branch that completes the listener's source with null or fails it with
     * a DatabaseException built from secondary.
     */
    public ActionRunnable(q4.k_2 primary, i4.b_2 secondary, DatabaseReference e2) {
        this.kind = 14;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Used by kind 20. It passes primary to b on wrapper.d while holding wrapper.c, so it cannot
     * interleave with other code that locks the same object.
     */
    private final void completeTask() {
        z2.g_2 wrapper = (z2.g_2) this.secondary;
        synchronized (wrapper.c) {
            ((z2.a_2) wrapper.d).b((z2.h) this.primary);
        }
    }

    /**
     * Used by kind 21. It reads the exception from primary through b() and gives it to n2.o_2.c
     * before handing it to the listener, all under the wrapper.c monitor.
     */
    private final void failTask() {
        z2.g_2 wrapper = (z2.g_2) this.secondary;
        synchronized (wrapper.c) {
            z2.b_2 listener = (z2.b_2) wrapper.d;
            Exception exception = ((z2.h) this.primary).b();
            n2.o_2.c(exception);
            listener.b(exception);
        }
    }

    /**
     * Used by kind 22. It forwards primary's c() value to the listener's a under the same monitor
     * as the other two helpers.
     */
    private final void succeedTask() {
        z2.g_2 wrapper = (z2.g_2) this.secondary;
        synchronized (wrapper.c) {
            z2.c_2 listener = (z2.c_2) wrapper.d;
            listener.a(((z2.h) this.primary).c());
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Posted onto the main handler by DispatchRunnable mode 0 after it registers the
            // callbacks. It records the activity token read there.
            case 0:
                ((LifecycleCheckCallbacks) this.primary).currentlyRecreatingToken = this.secondary;
                return;
            // Posted by DispatchRunnable mode 0 after its relaunch attempt, whether that attempt
            // returned or threw, to detach the callbacks registered for it.
            case 1:
                ((Application) this.secondary).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) this.primary);
                return;
            // The three-parameter stop method is preferred and also receives a reason string. When
            // it is absent, the two-parameter one is called. Both calls get a false flag.
            case 2:
                Object activity = this.primary;
                Object owner = this.secondary;
                try {
                    Method method = ActivityRecreator.performStopActivity3ParamsMethod;
                    if (method != null) {
                        method.invoke(owner, activity, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStopActivity2ParamsMethod.invoke(owner, activity, Boolean.FALSE);
                        return;
                    }
                } catch (RuntimeException ex) {
                    // Only an exception whose class is exactly RuntimeException and whose message
                    // starts with "Unable to stop" is rethrown. Subclasses and any other message
                    // end the case quietly. For example, an IllegalArgumentException from invoke
                    // is swallowed without logging.
                    if (ex.getClass() == RuntimeException.class) {
                        if (ex.getMessage() != null && ex.getMessage().startsWith("Unable to stop")) {
                            throw ex;
                        }
                        return;
                    }
                    return;
                } catch (Throwable err) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", err);
                    return;
                }
                return;
            case 3:
                ArrayList list = (ArrayList) this.primary;
                x0_2 item = (x0_2) this.secondary;
                // The entry is removed and z_2.a applied only if it is still in the list. A second
                // run with the same pair therefore does nothing.
                if (list.contains(item)) {
                    list.remove(item);
                    z_2.a(item.c.mView, item.a);
                    return;
                }
                return;
            case 4:
                y1.d_2 manager = ((f2.a_2) this.secondary).d.f;
                String path = (String) this.primary;
                Object lock = manager.k;
                g2.o_2 resource;
                // The lock on manager.k is held only for the lookup. The resource is inspected
                // afterwards without it.
                synchronized (lock) {
                    a0_2 entry = manager.c(path);
                    if (entry != null) {
                        resource = entry.a_3;
                    } else {
                        resource = null;
                    }
                }
                // Only a resource whose c() is true is cached. Both maps are keyed by
                // e7.d_2.r(resource) and are written together while holding f.
                if (resource != null && resource.c()) {
                    Object cacheLock = ((f2.a_2) this.secondary).f;
                    synchronized (cacheLock) {
                        ((f2.a_2) this.secondary).i.put(e7.d_2.r(resource), resource);
                        f2.a_2 owner2 = (f2.a_2) this.secondary;
                        t0_2 wrapper = c2.p_2.a(owner2.k, resource, (t_2) owner2.e_2.e_2, owner2);
                        ((f2.a_2) this.secondary).j.put(e7.d_2.r(resource), wrapper);
                    }
                    return;
                }
                return;
            case 5:
                // The finally block runs owner3.a() under owner3.h even when the runnable throws.
                // The exception still propagates after that cleanup.
                try {
                    ((Runnable) this.secondary).run();
                    return;
                } finally {
                    androidx.room.a0_2 owner3 = (androidx.room.a0_2) this.primary;
                    synchronized (owner3.h) {
                        owner3.a();
                    }
                }
            case 6:
                c5.c_2 holder = (c5.c_2) this.primary;
                Typeface typeface = (Typeface) this.secondary;
                c0.b_2 callback = (c0.b_2) holder.e;
                // A null callback in holder.e drops the typeface without error.
                if (callback != null) {
                    callback.h(typeface);
                    return;
                }
                return;
            case 7:
                ((i0.f_2) this.primary).a(this.secondary);
                return;
            case 8:
                Repo dispatcher = ((DatabaseReference) this.secondary).repo;
                d0_2 request = (d0_2) this.primary;
                // The request's result type is compared with n4.c_2.a. A match goes through m,
                // while a null or different type goes through n. Either way the value of
                // c(request, false) is handed to h.
                dispatcher.getClass();
                v4.c_2 resultType = request.f.a.u();
                dispatcher.h(resultType != null && resultType.equals(n4.c_2.a) ? dispatcher.m.c(request, false) : dispatcher.n.c(request, false));
                return;
            case 9:
                // Rethrows on whatever thread runs this, with primary as the message and secondary
                // as the cause.
                throw new RuntimeException((String) this.primary, (Throwable) this.secondary);
            case 10:
                l4.t_2 session = (l4.t_2) ((s_2) this.secondary).f;
                String message = (String) this.primary;
                // Nothing happens once session.c is true. Otherwise e() always runs first, and a
                // non-null session.e forwards the message unchanged through b.
                if (!session.c) {
                    session.e();
                    if (session.e != null) {
                        session.b(message);
                    } else {
                        l1: {
                            // A message of at most six characters that parses as an integer is
                            // consumed here. For example, "3" calls d(3) and is not forwarded,
                            // while "0" or "-5" is dropped entirely. Other text, such as "hello"
                            // or "1234567", calls d(1) and then goes to b.
                            if (message.length() <= 6) {
                                try {
                                    int parseInt = Integer.parseInt(message);
                                    if (parseInt > 0) {
                                        session.d(parseInt);
                                    }
                                    message = null;
                                    break l1;
                                } catch (NumberFormatException ignored) {
                                }
                            }
                            session.d(1);
                        }
                        if (message != null) {
                            session.b(message);
                        }
                    }
                }
                return;
            case 11:
                l4.t_2 session2 = (l4.t_2) ((s_2) this.secondary).f;
                Throwable error = (w4.d_2) this.primary;
                // An error caused by EOFException is logged without the throwable, and any other
                // error is logged with it. l4.t_2.a(session2) runs in both cases.
                if (error.getCause() != null && error.getCause() instanceof EOFException) {
                    session2.j.k("WebSocket reached EOF.", null);
                } else {
                    session2.j.k("WebSocket error.", error);
                }
                l4.t_2.a(session2);
                return;
            case 12:
                m2.k_2 helper = (m2.k_2) this.secondary;
                com.google.android.gms.common.internal.a_2 broker = helper.d;
                m2.i_2 apiInstance = (m2.i_2) helper.i.j.get(helper.e);
                // Does nothing if helper.e no longer maps to an instance in helper.i.j.
                if (apiInstance != null) {
                    k2.a_2 event = (k2.a_2) this.primary;
                    // An e value of 0 sets h and then asks the broker through f. This uses the
                    // stored f and g pair when l() is true and f is non-null.
                    if (event.e == 0) {
                        helper.h = true;
                        if (broker.l()) {
                            if (helper.h) {
                                n2.e keyHandle = helper.f;
                                if (keyHandle != null) {
                                    broker.f(keyHandle, helper.g);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        // Reached when l() was false. A SecurityException here is logged and
                        // reported through broker.b, then converted into a k2.a_2 with code 10
                        // that is passed to o.
                        try {
                            broker.f(null, broker.l() ? broker.w : Collections.EMPTY_SET);
                            return;
                        } catch (SecurityException se) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", se);
                            broker.b("Failed to get service from broker.");
                            apiInstance.o(new k2.a_2(10), null);
                            return;
                        }
                    }
                    // Any nonzero e is passed to o unchanged.
                    apiInstance.o((k2.a_2) this.primary, null);
                    return;
                }
                return;
            case 13:
                m4.a_2 wrapper2 = (m4.a_2) this.secondary;
                // h is cleared before the DispatchRunnable runs, so code inside that run sees the
                // field empty.
                wrapper2.h = null;
                ((DispatchRunnable) this.primary).run();
                return;
            case 14:
                q4.k_2 listener = (q4.k_2) this.primary;
                i4.b_2 error2 = (i4.b_2) this.secondary;
                z2.d_2 taskSource = listener.a;
                // A non-null error fails the source's result with a DatabaseException whose
                // message ends with error2.b. Otherwise the source is completed with null.
                if (error2 != null) {
                    DatabaseException dbError = new DatabaseException("Firebase Database error: " + error2.b);
                    taskSource.a.e(dbError);
                    return;
                }
                taskSource.a(null);
                return;
            // Cases 15 and 16 both call E on an n6.h and differ only in which field holds it.
            case 15:
                ((n6.h) this.secondary).E((n0_2) this.primary);
                return;
            case 16:
                ((n6.h) this.primary).E((o6.d_2) this.secondary);
                return;
            case 17:
                e0_2 dispatcher2 = (e0_2) this.secondary;
                ArrayList listeners = (ArrayList) this.primary;
                // The size is read once, so entries appended during the loop are not visited. The
                // G() check decides per listener whether to log before a() runs, in list order.
                int size = listeners.size();
                int i = 0;
                while (i < size) {
                    Object item2 = listeners.get(i);
                    i++;
                    s4.e listener2 = (s4.e) item2;
                    if (((androidx.fragment.app.h) dispatcher2.e_2).G()) {
                        ((androidx.fragment.app.h) dispatcher2.e_2).k("Raising " + listener2.toString(), null);
                    }
                    listener2.a();
                }
                return;
            case 18:
                s6.g_2 queue = (s6.g_2) this.secondary;
                t_2 scheduler = queue.g;
                int count = 0;
                do {
                    // A throwing runnable is reported to x_2.i and does not stop the loop. The
                    // next runnable comes from N(), and a null result ends the case without
                    // calling the scheduler.
                    try {
                        ((Runnable) this.primary).run();
                    } catch (Throwable taskError) {
                        x_2.i(taskError, w5.h.d);
                    }
                    Runnable next = queue.N();
                    if (next == null) {
                        return;
                    }
                    this.primary = next;
                    count++;
                } while (count < 16 || !scheduler.L(queue));
                scheduler.J(queue, this);
                return;
            case 19:
                v_2 log = v_2.d();
                String str = z1.a_2.e;
                g2.o_2 work = (g2.o_2) this.primary;
                // Logs the work's a field before handing the work to the secondary's a.d.
                log.a(str, "Scheduling work " + work.a);
                ((z1.a_2) this.secondary).a.d(work);
                return;
            case 20:
                completeTask();
                return;
            case 21:
                failTask();
                return;
            case 22:
                succeedTask();
                return;
            default:
                // A normal return from call() completes primary with f(null). An Exception goes to
                // e unchanged, and any other Throwable, such as an Error, is wrapped in
                // RuntimeException first.
                z2.h task = (z2.h) this.primary;
                try {
                    ((a5.c_2) this.secondary).call();
                    task.f(null);
                    return;
                } catch (Exception ex) {
                    task.e(ex);
                    return;
                } catch (Throwable err2) {
                    task.e(new RuntimeException(err2));
                    return;
                }
        }
    }
}
