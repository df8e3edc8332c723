package app.news.ui;

import android.content.pm.ActivityInfo;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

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
    public final Fragment host;

    public BrowserChromeClient(int kind, Fragment fragment) {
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
                // only while the fragment is added.
                if (progress >= 80 && telegramFragment.isAdded()) {
                    View view = telegramFragment.progressView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            default:
                WebViewFragment webViewFragment = (WebViewFragment) host;
                if (progress >= 80 && webViewFragment.isAdded()) {
                    // Uses the same 80 percent threshold as kind 0, also gated on isAdded().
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
                webViewFragment.fullscreenContainer.setVisibility(View.VISIBLE);
                if (webViewFragment.getActivity() != null) {
                    // When getActivity() is null, all of this is skipped and the custom view
                    // stays shown without it.
                    webViewFragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    webViewFragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    View findViewById = webViewFragment.getActivity().findViewById(R.id.bottomNavView);
                    if (findViewById != null) {
                        findViewById.setVisibility(View.GONE);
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
