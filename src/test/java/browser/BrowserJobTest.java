/*
 * Drives the home browser tab of the main screen under Robolectric and checks how its web view
 * client and chrome client handle page loads, link clicks, video downloads, full-screen video and
 * the cookie-clearing dialog. Each test calls start, which builds MainActivity as the splash
 * would, with the remote home URL forced to HOME, and keeps the fragment, its web view and both
 * clients in fields. finishPage and idle replay the page events and timed callbacks that a real
 * web view and clock would deliver. tearDown clears the app's static singletons so each test
 * begins from a fresh state.
 */
package browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewProvider;

import app.news.ui.BrowserChromeClient;
import app.news.ui.BrowserWebViewClient;

import com.my.esheeq.AppStatics;
import com.my.esheeq.MainActivity;
import com.my.esheeq.R;
import com.my.esheeq.utils.RemoteConfigManager;
import com.my.esheeq.utils.VideoDownloader;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BrowserJobTest {
    /**
     * Home URL injected into the remote config; tests compare loaded URLs with it and build
     * same-host links from it.
     */
    private static final String HOME = "https://home.example.org/";
    private ActivityController<MainActivity> controller;
    private WebViewFragment fragment;
    private WebView web;
    private BrowserWebViewClient client;
    private BrowserChromeClient chrome;

    /**
     * Granting the notification permission up front keeps launch from requesting it, and setting
     * homeUrl before setup matters because the home fragment loads it during setup when no deep
     * link is given.
     */
    private void start(String deepLink) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        RemoteConfigManager.getInstance(null).homeUrl = HOME;
        // With a null deepLink the intent is ACTION_VIEW with no data, and the fragment is then
        // expected to load HOME.
        Intent intent = new Intent(Intent.ACTION_VIEW, deepLink == null ? null : Uri.parse(deepLink));
        controller = Robolectric.buildActivity(MainActivity.class, intent.putExtra("from_splash", true)).setup();
        fragment = (WebViewFragment) controller.get().homeFragment;
        web = fragment.webView;
        // The casts hold only while the fragment installs the app's own clients; the shadow just
        // returns whatever was set on the web view.
        client = (BrowserWebViewClient) shadowOf(web).getWebViewClient();
        chrome = (BrowserChromeClient) shadowOf(web).getWebChromeClient();
    }

    // Plays a page that starts and fully finishes (Robolectric's web view reports no progress by itself).
    private void finishPage(String url) {
        web.loadUrl(url);
        client.onPageStarted(web, url, null);
        // Swaps the web view's provider for a proxy that answers getProgress with 100 and forwards
        // every other call to the saved original, so code that asks for progress during
        // onPageFinished sees a finished page; the proxy stays in place for the rest of the test.
        Object provider = ReflectionHelpers.getField(web, "mProvider");
        ReflectionHelpers.setField(web, "mProvider", Proxy.newProxyInstance(WebViewProvider.class.getClassLoader(),
                new Class<?>[] {WebViewProvider.class},
                (p, m, a) -> m.getName().equals("getProgress") ? 100 : m.invoke(provider, a)));
        // Must follow the swap, or the finish would see Robolectric's default progress.
        client.onPageFinished(web, url);
    }

    /**
     * Advances the paused main looper's clock, running every callback posted for that span.
     */
    private void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @After
    public void tearDown() {
        AppStatics.reset();
    }

    @Test
    public void homeAndDeepLinksLoad() {
        // A link given at launch is loaded in place of the home page.
        start("https://home.example.org/news");
        assertEquals("https://home.example.org/news", shadowOf(web).getLastLoadedUrl());

        start(null);
        assertEquals(HOME, shadowOf(web).getLastLoadedUrl());
        // While the home page is still loading, a link arriving through newIntent is held back:
        // the last URL stays HOME until the page finishes, then the queued link loads.
        client.onPageStarted(web, HOME, null);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example.org/v")));
        assertEquals(HOME, shadowOf(web).getLastLoadedUrl());
        finishPage(HOME);
        assertEquals("https://site.example.org/v", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void hostRules() {
        start(null);
        finishPage("https://site.example.org/a");
        // From a page on site.example.org, a subdomain of it and the home host both stay in the
        // web view (false).
        assertFalse(client.shouldOverrideUrlLoading(web, "https://m.site.example.org/b"));
        assertFalse(client.shouldOverrideUrlLoading(web, HOME + "x"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://badsite.example.org/"));
        // javascript: URLs are left to the web view.
        assertFalse(client.shouldOverrideUrlLoading(web, "javascript:void(0)"));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // From the home page, a link to an outside host is intercepted and handed to another
        // activity with that exact URL.
        web.loadUrl(HOME);
        assertTrue(client.shouldOverrideUrlLoading(web, "https://other.example.net/p"));
        assertEquals("https://other.example.net/p", shadowOf(controller.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void videoLinksDownload() {
        start(null);
        // An upper-case video extension followed by a query string still counts as a video; it is
        // intercepted and queued as a download titled with the page title.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:9/a.MKV?x=1"));
        assertEquals(web.getTitle(), VideoDownloader.getInstance().downloads.get(0).getTitle());
        ((WebViewFragment) shadowOf(web).getJavascriptInterface("AndroidDownload"))
                .startDownloadWithQuality("http://127.0.0.1:9/b.m3u8", "", "720p");
        // The fragment itself is the AndroidDownload JavaScript interface; an empty title plus a
        // quality yields a "Video_<digits> - <quality>" name, and the newer download sits at index
        // 0.
        assertTrue(VideoDownloader.getInstance().downloads.get(0).getTitle().matches("Video_\\d+ - 720p"));
    }

    @Test
    public void loadingAndTimeout() {
        start(null);
        // The loading view appears on page start and is already hidden at 80 percent progress.
        client.onPageStarted(web, HOME, null);
        assertEquals(View.VISIBLE, fragment.loadingView.getVisibility());
        chrome.onProgressChanged(web, 80);
        assertEquals(View.GONE, fragment.loadingView.getVisibility());

        // After a finished page, nothing re-shows the loading view 500 ms later.
        finishPage(HOME);
        idle(Duration.ofMillis(500));
        assertEquals(View.GONE, fragment.loadingView.getVisibility());

        // A start with no finish keeps the loading view up through 9 s and drops it by 10 s.
        client.onPageStarted(web, HOME, null);
        idle(Duration.ofSeconds(9));
        assertEquals(View.VISIBLE, fragment.loadingView.getVisibility());
        idle(Duration.ofSeconds(1));
        assertEquals(View.GONE, fragment.loadingView.getVisibility());
    }

    @Test
    public void fullScreenVideo() {
        start(null);
        // While a custom view is shown the bottom navigation bar is hidden; hiding it restores the
        // bar, empties the full-screen container and calls the callback passed with the view.
        View bar = controller.get().findViewById(R.id.bottomNavView);
        boolean[] hidden = {false};
        chrome.onShowCustomView(new View(web.getContext()), () -> hidden[0] = true);
        assertEquals(View.GONE, bar.getVisibility());
        chrome.onHideCustomView();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(0, fragment.fullscreenContainer.getChildCount());
        assertTrue(hidden[0]);
    }

    @Test
    public void clearCookiesDialog() {
        start(null);
        // Confirming the dialog should remove HOME's cookie, close the dialog and reload the page
        // exactly once.
        CookieManager.getInstance().setCookie(HOME, "session=1");
        controller.get().findViewById(R.id.btnClearCookies).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNull(CookieManager.getInstance().getCookie(HOME));
        assertFalse(dialog.isShowing());
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }
}
