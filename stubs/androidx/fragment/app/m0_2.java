// Stand-in for AndroidX FragmentManager.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.l_2;
import androidx.lifecycle.m_2;

import g.i_2;

import java.util.ArrayList;

public class m0_2 {
    // Fragment state each host state allows (DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED).
    private static final int[] LEVELS = {0, 0, 1, 5, 7};

    final i_2 host;
    /** The fragment owning this child manager; null for the activity's manager. */
    final v_2 parent;
    final ArrayList<v_2> added = new ArrayList<>();
    private boolean stateSaved, started;

    m0_2(i_2 host, v_2 parent) {
        this.host = host;
        this.parent = parent;
        if (parent == null) {
            host.d.a(event -> {
                if (event == l_2.ON_START) {
                    stateSaved = false;
                    started = true;
                }
                dispatch();
            });
        }
    }

    /** findFragmentByTag. */
    public final v_2 A(String tag) {
        for (v_2 f : added) {
            if (tag.equals(f.tag)) return f;
        }
        return null;
    }

    /** isStateSaved. */
    public final boolean J() {
        return parent != null ? ((y_2) host.v.e).k.J() : stateSaved;
    }

    final void add(v_2 f) {
        f.host = host;
        f.child = new m0_2(host, f);
        added.add(f);
    }

    /** Moves each fragment to the state its host (activity or parent fragment) and its cap allow. */
    public final void dispatch() {
        for (v_2 f : new ArrayList<>(added)) {
            // Once started, a stopped host keeps the views (4); they go when it is destroyed.
            int level = parent != null ? parent.d : LEVELS[host.d.c.ordinal()];
            int target = Math.min(level == 1 && started ? 4 : level, LEVELS[f.max.ordinal()]);
            int old = f.d;
            if (target != old) {
                if (target >= 4 && f.H == null) createView(f);
                f.d = target;
                f.child.dispatch();
                if (old == 7) f.onPause();
                if (target < 4 && f.H != null) {
                    f.onDestroyView();
                    if (f.H.getParent() != null) ((ViewGroup) f.H.getParent()).removeView(f.H);
                    f.H = null;
                }
                if (target == 7) f.onResume();
                f.getLifecycle().e(target == 7 ? m_2.RESUMED : target >= 5 ? m_2.STARTED : target > 0 ? m_2.CREATED : m_2.DESTROYED);
            }
            if (host.d.c == m_2.DESTROYED) f.host = null;
        }
    }

    // The container is looked up in the parent fragment's view for a child manager.
    private void createView(v_2 f) {
        View root = parent != null ? parent.H : host.getWindow().getDecorView();
        ViewGroup container = f.containerId != 0 && root != null ? root.findViewById(f.containerId) : null;
        f.H = f.w(LayoutInflater.from(host), container);
        if (f.H == null) return;
        if (f.hidden) f.H.setVisibility(View.GONE);
        if (container != null) container.addView(f.H);
        f.G();
    }

    /** Saves the added fragments' class, tag and container. */
    public final void save(Bundle out) {
        stateSaved = true;
        ArrayList<String> names = new ArrayList<>(), tags = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        for (v_2 f : added) {
            names.add(f.getClass().getName());
            tags.add(f.tag);
            ids.add(f.containerId);
        }
        out.putStringArrayList("fragments", names);
        out.putStringArrayList("fragment_tags", tags);
        out.putIntegerArrayList("fragment_ids", ids);
    }

    /** Re-creates and re-adds the saved fragments. */
    public final void restore(Bundle in) {
        ArrayList<String> names = in.getStringArrayList("fragments");
        for (int i = 0; names != null && i < names.size(); i++) {
            v_2 f;
            try {
                f = (v_2) Class.forName(names.get(i)).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + names.get(i), e);
            }
            f.tag = in.getStringArrayList("fragment_tags").get(i);
            f.containerId = in.getIntegerArrayList("fragment_ids").get(i);
            add(f);
        }
    }
}
