// Stand-in for AndroidX FragmentManager.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class FragmentManager {
    // Fragment state each host state allows (DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED).
    private static final int[] LEVELS = {0, 0, 1, 5, 7};

    final AppCompatActivity host;
    /** The fragment owning this child manager; null for the activity's manager. */
    final Fragment parent;
    final ArrayList<Fragment> added = new ArrayList<>();
    private boolean stateSaved, started;

    FragmentManager(AppCompatActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
        if (parent == null) {
            host.mLifecycleRegistry.addObserver(event -> {
                if (event == Lifecycle.Event.ON_START) {
                    stateSaved = false;
                    started = true;
                }
                dispatch();
            });
        }
    }

    public final Fragment findFragmentByTag(String tag) {
        for (Fragment f : added) {
            // Returns the first match in add order; AndroidX searches the added fragments from the
            // most recent back, then the active ones.
            if (tag.equals(f.tag)) return f;
        }
        return null;
    }

    public final boolean isStateSaved() {
        return parent != null ? ((FragmentHostCallback) host.mFragments.mHost).mFragmentManager.isStateSaved() : stateSaved;
    }

    final void add(Fragment f) {
        f.host = host;
        f.child = new FragmentManager(host, f);
        // A fragment added twice is listed twice here; AndroidX throws when it is already added.
        added.add(f);
    }

    /** Moves each fragment to the state its host (activity or parent fragment) and its cap allow. */
    public final void dispatch() {
        for (Fragment f : new ArrayList<>(added)) {
            // Once started, a stopped host keeps the views (4); they go when it is destroyed.
            int level = parent != null ? parent.mState : LEVELS[host.mLifecycleRegistry.mState.ordinal()];
            int target = Math.min(level == 1 && started ? 4 : level, LEVELS[f.max.ordinal()]);
            int old = f.mState;
            if (target != old) {
                if (target >= 4 && f.mView == null) createView(f);
                f.mState = target;
                f.child.dispatch();
                if (old == 7) f.onPause();
                if (target < 4 && f.mView != null) {
                    f.onDestroyView();
                    if (f.mView.getParent() != null) ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                    f.mView = null;
                }
                if (target == 7) f.onResume();
                f.getLifecycle().setCurrentState(target == 7 ? Lifecycle.State.RESUMED : target >= 5 ? Lifecycle.State.STARTED : target > 0 ? Lifecycle.State.CREATED : Lifecycle.State.DESTROYED);
            }
            if (host.mLifecycleRegistry.mState == Lifecycle.State.DESTROYED) f.host = null;
        }
    }

    // The container is looked up in the parent fragment's view for a child manager.
    private void createView(Fragment f) {
        View root = parent != null ? parent.mView : host.getWindow().getDecorView();
        // A container id with no matching view leaves the view unattached here, where AndroidX
        // throws IllegalArgumentException.
        ViewGroup container = f.containerId != 0 && root != null ? root.findViewById(f.containerId) : null;
        f.mView = f.onCreateView(LayoutInflater.from(host), container);
        if (f.mView == null) return;
        if (f.hidden) f.mView.setVisibility(View.GONE);
        if (container != null) container.addView(f.mView);
        f.onViewCreated();
    }

    /** Saves the added fragments' class, tag and container. */
    public final void save(Bundle out) {
        stateSaved = true;
        ArrayList<String> names = new ArrayList<>(), tags = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        for (Fragment f : added) {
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
            Fragment f;
            try {
                f = (Fragment) Class.forName(names.get(i)).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + names.get(i), e);
            }
            f.tag = in.getStringArrayList("fragment_tags").get(i);
            f.containerId = in.getIntegerArrayList("fragment_ids").get(i);
            add(f);
        }
    }
}
