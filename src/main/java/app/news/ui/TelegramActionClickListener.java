/*
 * Handles two buttons of a TelegramFragment, chosen by kind. Kind 0 retries by showing progress
 * and reloading the WebView when online. Any other kind opens the channel or group link from
 * RemoteConfigManager, picked by the fragment's sourceType. Problems are reported with toasts
 * instead of exceptions.
 */
package app.news.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.my.esheeq.R;
import com.my.esheeq.utils.InternetManager;
import com.my.esheeq.utils.RemoteConfigManager;

import helpers.Toasts;

public final class TelegramActionClickListener implements View.OnClickListener {

    public final int kind;
    public final TelegramFragment owner;

    public TelegramActionClickListener(TelegramFragment telegramFragment, int kind) {
        this.kind = kind;
        this.owner = telegramFragment;
    }

    @Override
    public final void onClick(View view) {
        String primaryTele;
        switch (this.kind) {
            case 0:
                // Retry loading the page
                TelegramFragment telegramFragment = this.owner;
                // Offline, nothing reloads and the progress view is left as it was; only a warning
                // toast appears.
                if (InternetManager.getInstance(telegramFragment.requireContext()).connected) {
                    View view2 = telegramFragment.progressView;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                    telegramFragment.webView.reload();
                } else {
                    Toasts.show(telegramFragment.getContext(), telegramFragment.getString(R.string.no_internet_warning));
                }
                break;
            default:
                // Open the configured Telegram link
                TelegramFragment telegramFragment2 = this.owner;
                int sourceType = telegramFragment2.sourceType;
                // sourceType 0 picks the primary link; every other value picks the secondary one.
                if (sourceType == 0) {
                    primaryTele = RemoteConfigManager.getInstance(telegramFragment2.requireContext()).primaryTelegram;
                } else {
                    primaryTele = RemoteConfigManager.getInstance(telegramFragment2.requireContext()).secondaryTelegram;
                }
                // A missing or empty link shows only the loading_data_wait toast.
                if (primaryTele != null && !primaryTele.isEmpty()) {
                    // When telegramTarget extracts a target, the Telegram opener is used; an empty
                    // result falls back to a VIEW intent on the raw value.
                    String openLink = TelegramFragment.telegramTarget(primaryTele);
                    if (!openLink.isEmpty()) {
                        telegramFragment2.openTelegram(openLink);
                    } else {
                        try {
                            String openLink2 = primaryTele;
                            if (sourceType == 1 && !openLink2.startsWith("http")) {
                                openLink2 = "https://t.me/" + openLink2;
                            }
                            telegramFragment2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(openLink2)));
                        } catch (Exception
                                e) {
                            // Any exception from parsing or starting the activity, such as no app
                            // able to handle the URI, shows this toast.
                            Toasts.show(telegramFragment2.getContext(), telegramFragment2.getString(R.string.telegram_not_installed));
                        }
                    }
                } else {
                    Toasts.show(telegramFragment2.getContext(), telegramFragment2.getString(R.string.loading_data_wait));
                }
        }
    }
}
