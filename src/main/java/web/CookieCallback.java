package web;

import android.webkit.ValueCallback;

// Reloads the browser once its cookies are cleared, so the page drops its session.
public final class CookieCallback implements ValueCallback<Boolean> {

    public final WebSession webView;

    public CookieCallback(WebSession webView) {
        this.webView = webView;
    }

    @Override
    public final void onReceiveValue(Boolean removed) {
        webView.reload();
    }
}
