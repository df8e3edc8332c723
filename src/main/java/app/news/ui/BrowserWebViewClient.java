/*
 * Drives page loading for two browser fragments, chosen by kind: 0 serves TelegramFragment and
 * other values serve WebViewFragment. Each callback casts host to the matching type, so a kind
 * that disagrees with the host class throws ClassCastException. For the browser, handleUrl sends
 * video links to the downloader and confines browsing to the site and home hosts. onPageStarted
 * arms a 10-second timeout, and onPageFinished cancels it at full progress, records the site host,
 * injects a click hook and loads any pending URL. For Telegram, channel links stay in the WebView,
 * other t.me links go to the Telegram opener and the join button is hidden with injected CSS.
 */
package app.news.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.tasks.DispatchRunnable;

import browser.PageTask;
import browser.WebViewFragment;

import com.my.esheeq.utils.RemoteConfigManager;
import com.my.esheeq.utils.VideoDownloader;

/** {@link WebViewClient} shared by {@link TelegramFragment} (kind 0) and {@link WebViewFragment} (kind 1). */
public final class BrowserWebViewClient extends WebViewClient {
    /**
     * Selects the path in every callback: 0 is Telegram and other values take the WebViewFragment
     * paths. The string shouldOverrideUrlLoading and onPageCommitVisible act only on exactly 1.
     */
    public final int kind;
    /**
     * Cast on each call to TelegramFragment or WebViewFragment according to kind; never checked
     * with instanceof.
     */
    public final Fragment host;

    public BrowserWebViewClient(int kind, Fragment fragment) {
        this.kind = kind;
        this.host = fragment;
    }

    /** Decides how a navigation in the browser fragment is handled. Returns true when the URL was consumed. */
    public boolean handleUrl(WebView webView, String loading) {
        // The cast comes first, so this method must only be reached with a WebViewFragment host.
        WebViewFragment webViewFragment = (WebViewFragment) host;
        // Returning false leaves the URL to the WebView; javascript: URLs are never intercepted.
        if (loading == null || loading.startsWith("javascript:")) {
            return false;
        }

        // Matching is case-insensitive and by substring anywhere in the URL, so a query such as
        // ?f=a.MP4 also counts as a video.
        String lowerCase = loading.toLowerCase();
        if (lowerCase.contains(".mp4") || lowerCase.contains(".mkv")
                || lowerCase.contains(".m3u8")) {
            // A missing, empty or about:blank title becomes "Video_" plus the current epoch
            // milliseconds.
            String name = webView.getTitle();
            if (name == null || name.isEmpty() || name.equals("about:blank")) {
                name = "Video_" + System.currentTimeMillis();
            }
            // Returning true consumes the navigation, so the WebView does not also load the video
            // file.
            VideoDownloader.getInstance().download(webViewFragment.requireContext(), loading, name, null);
            return true;
        }

        // Until onPageFinished has recorded a siteHost, every non-video URL loads normally.
        if (!webViewFragment.siteHost.isEmpty()) {
            String currentHost = WebViewFragment.hostOf(webView.getUrl());
            String targetHost = WebViewFragment.hostOf(loading);
            boolean targetIsHome = false;
            // A host is on the site when it is empty, equal to siteHost or a subdomain of it; the
            // same rule with homeHost decides home.
            boolean currentIsSite = currentHost.isEmpty() || currentHost.equals(webViewFragment.siteHost)
                    || (!webViewFragment.siteHost.isEmpty() && currentHost.endsWith("." + webViewFragment.siteHost));
            boolean currentIsHome = currentHost.equals(webViewFragment.homeHost)
                    || (!webViewFragment.homeHost.isEmpty() && currentHost.endsWith("." + webViewFragment.homeHost));
            boolean targetIsSite = targetHost.isEmpty() || targetHost.equals(webViewFragment.siteHost)
                    || (!webViewFragment.siteHost.isEmpty() && targetHost.endsWith("." + webViewFragment.siteHost));
            if (targetHost.equals(webViewFragment.homeHost)
                    || (!webViewFragment.homeHost.isEmpty()
                    && targetHost.endsWith("." + webViewFragment.homeHost))) {
                targetIsHome = true;
            }
            // Example: siteHost example.com, homeHost empty, current page on m.example.com. A link
            // to cdn.example.com is on the site, so the spinner shows and the WebView loads it. A
            // link to other.org returns true and is dropped without opening anything.
            if (currentIsSite) {
                if (targetIsSite || targetIsHome) {
                    webViewFragment.showLoading(true);
                    return false;
                }
                return true;
            }
            // From a home-host page, off-site links go to an external viewer instead of being
            // dropped.
            if (currentIsHome) {
                if (targetIsSite || targetIsHome) {
                    webViewFragment.showLoading(true);
                    return false;
                }
                try {
                    Intent intent = new Intent(
                            "android.intent.action.VIEW", Uri.parse(loading));
                    // NEW_TASK starts the viewer in its own task instead of on this activity's
                    // back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    webViewFragment.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    // A failed start still counts as consumed, so the WebView never loads the
                    // off-site URL.
                    return true;
                }
            }
            // From a page on neither host, only links back to the site or home hosts load; all
            // others are blocked.
            if (targetIsSite || targetIsHome) {
                webViewFragment.showLoading(true);
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (kind) {
            case 1:
                // Only kind 1 filters this string overload; other kinds get the default behaviour.
                return handleUrl(webView, url);
            default:
                return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String uri;
        switch (kind) {
            case 0:
                // Subframe navigations are never intercepted.
                if (!webResourceRequest.isForMainFrame()
                        || (uri = webResourceRequest.getUrl().toString()) == null) {
                    return false;
                }
                TelegramFragment telegramFragment = (TelegramFragment) host;

                String channelLink = RemoteConfigManager.getInstance(telegramFragment.requireContext()).primaryTelegram;
                String groupLink = RemoteConfigManager.getInstance(telegramFragment.requireContext()).secondaryTelegram;
                String groupUrl = (groupLink == null || groupLink.isEmpty()) ? ""
                        : groupLink.startsWith("http") ? groupLink : "https://t.me/" + groupLink;
                // The configured channel and group pages, and any t.me/s/ preview page, stay
                // inside the WebView.
                if (uri.equals(channelLink) || uri.equals(groupUrl)
                        || uri.contains("t.me/s/")) {
                    return false;
                }
                // Other t.me links go to openTelegram when telegramTarget extracts a target;
                // otherwise they fall through.
                if (uri.contains("t.me/")) {
                    String target = TelegramFragment.telegramTarget(uri);
                    if (!target.isEmpty()) {
                        telegramFragment.openTelegram(target);
                        return true;
                    }
                }
                // Non-http schemes are offered to another app; when startActivity throws, false
                // hands the URL back to the WebView.
                if (!uri.startsWith("http")) {
                    try {
                        telegramFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
                        return true;
                    } catch (Exception
                            e) {
                        return false;
                    }
                }
                return false;
            default:
                // Kind 1 only filters main-frame navigations, through the same handleUrl as the
                // string overload.
                return !webResourceRequest.isForMainFrame() ? false
                        : handleUrl(webView, webResourceRequest.getUrl().toString());
        }
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {
        switch (kind) {
            case 1:
                ((WebViewFragment) host).handler.postDelayed(new PageTask(this, 1), 250L);
                return;
            default:
                super.onPageCommitVisible(webView, url);
                return;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String urlToShow) {
        switch (kind) {
            case 0:
                super.onPageFinished(webView, urlToShow);
                TelegramFragment telegramFragment = (TelegramFragment) host;
                // A finished load ends a pull-to-refresh spinner before the follow-up task is
                // posted 200 ms later.
                telegramFragment.swipeRefresh.setRefreshing(false);
                telegramFragment.handler.postDelayed(new DispatchRunnable(11, this), 200L);
                // The CSS goes into each newly finished document, because every load starts with a
                // fresh page.
                webView.evaluateJavascript("var style = document.createElement('style');style.innerHTML = 'a.tgme_channel_join_telegram { display: none !important; }';document.head.appendChild(style);", null);
                return;
            default:
                WebViewFragment webViewFragment = (WebViewFragment) host;
                Handler mHandler = webViewFragment.handler;
                // Below 100 percent nothing happens, so the timeout armed in onPageStarted stays
                // pending.
                if (webView.getProgress() >= 100) {
                    mHandler.postDelayed(new PageTask(this, 0), 500L);
                    // Cancels the 10-second loadTimeout posted by onPageStarted.
                    mHandler.removeCallbacks(webViewFragment.loadTimeout);
                    String host = WebViewFragment.hostOf(urlToShow);
                    // An empty host, the home host, or any host containing google or facebook
                    // never replaces siteHost, which handleUrl uses to confine navigation.
                    if (!host.isEmpty() && !host.equals(webViewFragment.homeHost)
                            && !host.contains("google") && !host.contains("facebook")) {
                        webViewFragment.siteHost = host;
                    }

                    // Clicks on video links with a quality label go to the download bridge
                    String script = "document.addEventListener('click', function(e) {\n" +
                            "    var anchor = e.target.closest('a');\n" +
                            "    if (anchor) {\n" +
                            "        var href = anchor.getAttribute('href') || '';\n" +
                            "        if (href.indexOf('.mp4') !== -1 || href.indexOf('.mkv') !== -1 || href.indexOf('.m3u8') !== -1) {\n" +
                            "            var qualityLabel = '';\n" +
                            "            var qualitySpan = anchor.querySelector('.quality-label');\n" +
                            "            if (qualitySpan) {\n" +
                            "                qualityLabel = qualitySpan.innerText.trim();\n" +
                            "            } else {\n" +
                            "                var group = anchor.closest('.quality-group');\n" +
                            "                if (group) {\n" +
                            "                    var titleSpan = group.querySelector('.quality-title span');\n" +
                            "                    if (titleSpan) {\n" +
                            "                        qualityLabel = titleSpan.innerText.trim();\n" +
                            "                    }\n" +
                            "                }\n" +
                            "            }\n" +
                            "            if (qualityLabel) {\n" +
                            "                e.preventDefault();\n" +
                            "                e.stopPropagation();\n" +
                            "                window.AndroidDownload.startDownloadWithQuality(href, document.title, qualityLabel);\n" +
                            "            }\n" +
                            "        }\n" +
                            "    }\n" +
                            "}, true);";
                    // The listener runs in the capture phase (the final true), so it sees clicks
                    // before page handlers. It calls the AndroidDownload JavaScript interface,
                    // which must be registered on this WebView. Video links without a quality
                    // label are not intercepted and reach handleUrl as normal navigations.
                    webView.evaluateJavascript(script, null);

                    String pendingUrl = webViewFragment.pendingUrl;
                    if (pendingUrl != null && !pendingUrl.isEmpty()) {
                        String urlToLoad = webViewFragment.pendingUrl;
                        // Cleared before loading, so the load's own onPageFinished does not load
                        // the same URL again.
                        webViewFragment.pendingUrl = null;
                        webView.loadUrl(urlToLoad);
                    }
                }
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (kind) {
            case 0:
                super.onPageStarted(view, url, favicon);
                TelegramFragment telegramFragment = (TelegramFragment) host;
                if (!telegramFragment.swipeRefresh.f) {
                    View view2 = telegramFragment.progressView;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            default:
                WebViewFragment webViewFragment = (WebViewFragment) host;
                webViewFragment.showLoading(true);
                Handler mHandler = webViewFragment.handler;
                // Removing before posting leaves at most one pending timeout when loads start back
                // to back.
                mHandler.removeCallbacks(webViewFragment.loadTimeout);
                mHandler.postDelayed(webViewFragment.loadTimeout, 10000L);
                WebViewFragment.beginLoad(webViewFragment);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        TelegramFragment telegramFragment;
        switch (kind) {
            case 0:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                telegramFragment = (TelegramFragment) host;
                // This callback also fires for failed subresources, so one failed resource stops
                // the spinner and hides the progress view.
                telegramFragment.swipeRefresh.setRefreshing(false);
                View view = telegramFragment.progressView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }
}
