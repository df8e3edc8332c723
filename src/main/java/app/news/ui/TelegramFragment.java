package app.news.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.my.esheeq.R;
import com.my.esheeq.utils.InternetListener;
import com.my.esheeq.utils.InternetManager;
import com.my.esheeq.utils.InternetManagerRunnable;
import com.my.esheeq.utils.RemoteConfigManager;

import helpers.Toasts;

import java.util.List;

// One page of the news tab: the Telegram channel (sourceType 0) or group (1) from the settings in a web view.
public class TelegramFragment extends Fragment implements InternetListener {

    public int sourceType;
    public WebView webView;
    public View progressView;
    public View offlineView;
    public SwipeRefreshLayout swipeRefresh;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_telegram, container, false);
        webView = view.findViewById(R.id.telegramWebView);
        progressView = view.findViewById(R.id.telegramProgress);
        offlineView = view.findViewById(R.id.offlineView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        view.findViewById(R.id.btnRetry).setOnClickListener(new TelegramActionClickListener(this, 0));
        view.findViewById(R.id.btnOpenTelegram).setOnClickListener(new TelegramActionClickListener(this, 1));
        return view;
    }

    @Override
    public final void onViewCreated() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new BrowserWebViewClient(0, this));
        webView.setWebChromeClient(new BrowserChromeClient(0, this));
        RefreshActionHandler refresh = new RefreshActionHandler(this);
        swipeRefresh.setOnRefreshListener(refresh);
        swipeRefresh.setOnChildScrollUpCallback(refresh);
        InternetManager.getInstance(requireContext()).addListener(this);
    }

    // The page loads the first time it is the shown page (DelayedWebAction kind 1); later it only resumes.
    @Override
    public final void onResume() {
        handler.post(new DelayedWebAction(this, 0));
        if (webView.getUrl() == null) {
            handler.postDelayed(new DelayedWebAction(this, 1), 300L);
        }
    }

    @Override
    public final void onPause() {
        webView.onPause();
    }

    @Override
    public final void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        InternetManager manager = InternetManager.getInstance(requireContext());
        manager.handler.post(new InternetManagerRunnable(manager, this, 0));
    }

    // Back online while the offline view shows: the page loads.
    @Override
    public final void onInternetStatus(boolean isConnected) {
        if (isConnected && offlineView.getVisibility() == View.VISIBLE) {
            handler.post(new DelayedWebAction(this, 2));
        }
    }

    /** Loads the configured channel or group (a bare group name is a t.me name), if set. */
    public final void loadContent() {
        RemoteConfigManager config = RemoteConfigManager.getInstance(requireContext());
        String link = sourceType == 0 ? config.primaryTelegram : config.secondaryTelegram;
        offlineView.setVisibility(View.GONE);
        if (link == null || link.isEmpty()) {
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        webView.loadUrl(sourceType == 1 && !link.startsWith("http") ? "https://t.me/" + link : link);
    }

    /** Opens a target of telegramTarget in the Telegram app; a toast when it is not installed. */
    public final void openTelegram(String target) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        } catch (ActivityNotFoundException e) {
            Toasts.show(getContext(), getString(R.string.telegram_not_installed));
        }
    }

    /** The Telegram app's target for a t.me link, or "" when it has none. */
    public static String telegramTarget(String uri) {
        Uri parsed = Uri.parse(uri);
        List<String> path = parsed.getPathSegments();
        if (!"t.me".equals(parsed.getHost()) || path.isEmpty()) {
            return "";
        }
        String name = path.get(0);
        if (name.startsWith("+")) {
            return "tg://join?invite=" + name.substring(1);
        }
        return "tg://resolve?domain=" + name + (path.size() > 1 ? "&post=" + path.get(1) : "");
    }
}
