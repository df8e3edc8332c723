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
        // Kind 0 resumes the WebView, kind 1 loads content or shows the offline state, and any
        // other kind loads unconditionally.
        switch (kind) {
            case 0:
                TelegramFragment telegramFragment = owner;
                if (telegramFragment.s()) {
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
                // Nothing happens unless s() is true and d is at least 7.
                if (!telegramFragment2.s() || telegramFragment2.d < 7) {
                    return;
                }
                if (InternetManager.getInstance(telegramFragment2.J()).connected) {
                    telegramFragment2.loadContent();
                    return;
                }
                // When offline, the offline view is shown and the progress view hidden. Each view
                // is skipped if null.
                View view2 = telegramFragment2.offlineView;
                if (view2 != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    view2.setVisibility(0);
                }
                View view3 = telegramFragment2.progressView;
                if (view3 != null) {
                    view3.setVisibility(8);
                    return;
                }
                return;
            default:
                owner.loadContent();
                return;
        }
    }
}
