package browser;

import app.news.ui.BrowserWebViewClient;

// Posted by the browser's client: kind 0 ends a fully loaded page, kind 1 hides the loading view once it shows.
public final class PageTask implements Runnable {

    public final BrowserWebViewClient client;
    public final int kind;

    public PageTask(BrowserWebViewClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WebViewFragment fragment = (WebViewFragment) client.host;
        if (!fragment.isAdded()) {
            return;
        }
        if (kind == 0) {
            fragment.endLoad();
        } else {
            fragment.showLoading(false);
        }
    }
}
