/*
 * Deferred actions run later against a TelegramFragment, with kind choosing the action. Kind 0
 * resumes the fragment's WebView. Kind 1 loads content when online, or else shows the offline view
 * and hides the progress view. Any other kind loads content with no checks.
 */
package app.news.ui;

import android.view.View;
import android.webkit.WebView;

import com.my.esheeq.utils.InternetManager;

/**
 * Deferred actions on a {@link TelegramFragment}, selected by {@code kind}.
 */
public final class DelayedWebAction implements Runnable {
    public final int kind;
    public final TelegramFragment owner;

    public DelayedWebAction(TelegramFragment telegramFragment, int kind) {
        this.kind = kind;
        this.owner = telegramFragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                TelegramFragment telegramFragment = owner;
                // Checked because the task can run after the fragment has been detached; a
                // detached fragment or a null WebView makes the task a no-op.
                if (telegramFragment.isAdded()) {
                    WebView view = telegramFragment.webView;
                    if (view != null) {
                        view.onResume();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                TelegramFragment telegramFragment2 = owner;
                // Nothing happens unless the fragment is added and resumed (state 7).
                if (!telegramFragment2.isAdded() || telegramFragment2.mState < 7) {
                    return;
                }
                // Connectivity is read from the InternetManager flag when the task runs, not when
                // it was posted.
                if (InternetManager.getInstance(telegramFragment2.requireContext()).connected) {
                    telegramFragment2.loadContent();
                    return;
                }
                View view2 = telegramFragment2.offlineView;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                View view3 = telegramFragment2.progressView;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                // Unlike kinds 0 and 1, this path checks neither isAdded() nor connectivity.
                owner.loadContent();
                return;
        }
    }
}
