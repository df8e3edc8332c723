package browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.download.ActionClickListener;
import app.news.ui.BrowserChromeClient;
import app.news.ui.BrowserWebViewClient;

import com.my.esheeq.MainActivity;
import com.my.esheeq.R;
import com.my.esheeq.utils.RemoteConfigManager;
import com.my.esheeq.utils.VideoDownloader;

// The home tab: a browser on the home page from the settings; also the page script's "AndroidDownload" object.
public class WebViewFragment extends Fragment {

    /** Host of the last fully loaded page other than home; "" until one loads. */
    public String siteHost = "";
    public String homeHost = "";
    /** A deep link waiting for the loading page to finish. */
    public String pendingUrl;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public WebView webView;
    /** Ends a load not finished 10 s after it started. */
    public final Runnable loadTimeout = () -> {
        webView.stopLoading();
        endLoad();
    };
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public FrameLayout fullscreenContainer;
    public View loadingView;
    public boolean loading;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_browser, container, false);
        webView = view.findViewById(R.id.browserWebView);
        loadingView = view.findViewById(R.id.browserLoading);
        fullscreenContainer = view.findViewById(R.id.fullscreenContainer);
        view.findViewById(R.id.btnClearCookies).setOnClickListener(v -> showClearCookiesDialog());
        return view;
    }

    // Wires the clients and the download object, loads the home page, then a waiting deep link.
    @Override
    public final void onViewCreated() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new BrowserWebViewClient(1, this));
        webView.setWebChromeClient(new BrowserChromeClient(1, this));
        webView.addJavascriptInterface(this, "AndroidDownload");
        String homeUrl = RemoteConfigManager.getInstance(requireContext()).homeUrl;
        homeHost = hostOf(homeUrl);
        if (homeUrl != null && !homeUrl.isEmpty()) {
            webView.loadUrl(homeUrl);
        }
        handlePendingNavUrl();
    }

    @Override
    public final void onResume() {
        webView.onResume();
    }

    @Override
    public final void onPause() {
        webView.onPause();
    }

    @Override
    public final void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        webView.destroy();
    }

    /** Opens the main screen's deep link now or after the loading page; kept until the view exists. */
    public final void handlePendingNavUrl() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null || webView == null || activity.pendingNavUrl == null) {
            return;
        }
        String url = activity.pendingNavUrl;
        activity.pendingNavUrl = null;
        if (loading) {
            pendingUrl = url;
        } else {
            webView.loadUrl(url);
        }
    }

    public final void showLoading(boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Records that a load started. */
    public static void beginLoad(WebViewFragment fragment) {
        fragment.loading = true;
    }

    // Ends the load: hides the loading view and opens a deep link that came in meanwhile.
    final void endLoad() {
        loading = false;
        showLoading(false);
        if (pendingUrl != null) {
            String url = pendingUrl;
            pendingUrl = null;
            webView.loadUrl(url);
        }
    }

    /** The host of a URL, "" when it has none. */
    public static String hostOf(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /** Leaves full-screen video: the bar and the orientation come back. */
    public final void exitFullscreen() {
        if (customView == null) {
            return;
        }
        fullscreenContainer.removeView(customView);
        fullscreenContainer.setVisibility(View.GONE);
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            View bottomNav = activity.findViewById(R.id.bottomNavView);
            if (bottomNav != null) {
                bottomNav.setVisibility(View.VISIBLE);
            }
        }
        WebChromeClient.CustomViewCallback callback = customViewCallback;
        customView = null;
        customViewCallback = null;
        callback.onCustomViewHidden();
    }

    /** Back: leaves full-screen video, else goes back in the history; false when neither applies. */
    public final boolean goBack() {
        if (customView != null) {
            exitFullscreen();
            return true;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    // Asks before clearing the cookies; the confirm button clears them and closes the dialog.
    public final void showClearCookiesDialog() {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.clear_cookies)
                .setMessage(R.string.clear_cookies_message)
                .setPositiveButton(R.string.clear_cookies_confirm, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(1, webView, dialog));
    }

    // A quality link from the page script: named after the page title, or "Video_" and the epoch ms.
    @JavascriptInterface
    public final void startDownloadWithQuality(String url, String title, String quality) {
        String name = title == null || title.isEmpty() ? "Video_" + System.currentTimeMillis() : title;
        VideoDownloader.getInstance().download(requireContext(), url, name, quality);
    }
}
