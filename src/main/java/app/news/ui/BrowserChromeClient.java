package app.news.ui;

import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.v_2;

import browser.WebViewFragment;

import com.my.esheeq.R;

/**
 * {@link WebChromeClient} shared by {@link TelegramFragment} (kind 0) and
 * {@link WebViewFragment} (kind 1).
 */
public final class BrowserChromeClient extends WebChromeClient {
    /**
     * Kind 0 casts host to TelegramFragment. Kind 1 casts it to WebViewFragment, and so does every
     * non-zero kind in onProgressChanged. A host of the wrong type throws ClassCastException.
     */
    public final int kind;
    public final v_2 host;

    public BrowserChromeClient(int kind, v_2 fragment) {
        this.kind = kind;
        this.host = fragment;
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        // Both kinds return false, so the WebView never opens a new window for window.open or
        // target="_blank".
        switch (kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onHideCustomView() {
        switch (kind) {
            case 1:
                ((WebViewFragment) host).exitFullscreen();
                return;
            default:
                super.onHideCustomView();
                return;
        }
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        switch (kind) {
            case 0:
                TelegramFragment telegramFragment = (TelegramFragment) host;
                // The progress view is hidden at 80 percent, before the page fully finishes, and
                // only while s() is true.
                if (progress >= 80 && telegramFragment.s()) {
                    View view = telegramFragment.progressView;
                    if (view != null) {
                        view.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            default:
                WebViewFragment webViewFragment = (WebViewFragment) host;
                if (progress >= 80 && webViewFragment.s()) {
                    // Uses the same 80 percent threshold as kind 0, also gated on s().
                    webViewFragment.showLoading(false);
                    return;
                }
                return;
        }
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        switch (kind) {
            case 1:
                // Show the video full screen in landscape and hide the bottom navigation
                WebViewFragment webViewFragment = (WebViewFragment) host;
                // The view and callback are stored on the fragment, and onHideCustomView hands
                // kind 1 to exitFullscreen.
                webViewFragment.customView = view;
                webViewFragment.customViewCallback = customViewCallback;
                webViewFragment.fullscreenContainer.addView(view);
                webViewFragment.fullscreenContainer.setVisibility(0);
                if (webViewFragment.m() != null) {
                    // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN and orientation 0 is
                    // landscape. When m() is null, all of this is skipped and the custom view
                    // stays shown without it.
                    webViewFragment.m().getWindow().addFlags(1024);
                    webViewFragment.m().setRequestedOrientation(0);
                    View findViewById = webViewFragment.m().findViewById(R.id.bottomNavView);
                    if (findViewById != null) {
                        findViewById.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onShowCustomView(view, customViewCallback);
                return;
        }
    }
}
