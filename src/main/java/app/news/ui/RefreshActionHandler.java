/*
 * Connects a TelegramFragment's pull-to-refresh. A pull reloads the WebView when online, and the
 * scroll-up check lets a pull start only when the WebView is at its top.
 */
package app.news.ui;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.my.esheeq.R;
import com.my.esheeq.utils.InternetManager;

import helpers.Toasts;

public final class RefreshActionHandler implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnChildScrollUpCallback {

    public final TelegramFragment fragment;

    public RefreshActionHandler(TelegramFragment telegramFragment) {
        this.fragment = telegramFragment;
    }

    @Override
    public void onRefresh() {
        TelegramFragment telegramFragment = this.fragment;
        if (InternetManager.getInstance(telegramFragment.requireContext()).connected) {
            telegramFragment.webView.reload();
        } else {
            // Offline, the spinner started by the pull is stopped at once and a warning toast is
            // shown.
            telegramFragment.swipeRefresh.setRefreshing(false);
            Toasts.show(telegramFragment.getContext(), telegramFragment.getString(R.string.no_internet_warning));
        }
    }

    @Override
    public boolean canScrollUp() {
        View view = this.fragment.webView;
        // Direction -1 asks about scrolling toward the top; a null WebView counts as at the top,
        // so a pull is allowed.
        return view != null && view.canScrollVertically(-1);
    }
}
