// Stand-in for AndroidX SwipeRefreshLayout: a container whose pull-down shows a spinner and asks for a refresh.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    /** LAYOUT_ATTRS. */
    public static final int[] O = {android.R.attr.enabled};
    /** mRefreshing. */
    public boolean f;
    private final ProgressBar spinner;
    private OnRefreshListener listener;
    private OnChildScrollUpCallback scrollUpCheck;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new ProgressBar(context);
        spinner.setVisibility(View.GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public final void setOnRefreshListener(OnRefreshListener refreshListener) {
        listener = refreshListener;
    }

    public final void setOnChildScrollUpCallback(OnChildScrollUpCallback check) {
        scrollUpCheck = check;
    }

    /** Shows or hides the spinner without calling the listener. */
    public final void setRefreshing(boolean refreshing) {
        f = refreshing;
        spinner.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        if (refreshing) {
            spinner.bringToFront();
        }
    }

    /** Simulates a completed pull-down: ignored while the content can scroll up or a refresh runs. */
    public final void pull() {
        if (!isEnabled() || f || (scrollUpCheck != null && scrollUpCheck.canScrollUp())) {
            return;
        }
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /** reset: the spinner is taken away once its hide animation ends. */
    public final void l() {
        setRefreshing(false);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnChildScrollUpCallback {
        /** True while the content can still scroll up, so a pull scrolls it instead of refreshing. */
        boolean canScrollUp();
    }
}
