package web;

import android.webkit.ValueCallback;
import android.webkit.WebView;

// Reloads the browser once its cookies are cleared, so the page drops its session.
public final class CookieCallback implements ValueCallback<Boolean> {

    public final WebView webView;

    public CookieCallback(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onReceiveValue(Boolean removed) {
        webView.reload();
    }
}
