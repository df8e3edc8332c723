/*
 * Handles two buttons of the main activity, chosen by kind. Kind 0 opens the update URL stored
 * under "update_url" in the private "AppPrefs" preferences with a VIEW intent. Any other kind
 * posts the exit_toast message to the main looper and then finishes the activity. Failures and a
 * missing URL are reported with a toast instead of being thrown.
 */
package app.news.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.my.esheeq.MainActivity;
import com.my.esheeq.R;

import common.PostedTask;
import helpers.Toasts;

public final class ArticleLinkClickListener implements View.OnClickListener {

    public final int kind;
    public final MainActivity activity;

    public ArticleLinkClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Open the stored update link
                MainActivity mainActivity = this.activity;
                // An absent key yields the default "", which takes the else branch and shows the
                // not-available toast.
                String updateUrl = mainActivity.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString("update_url", "");
                if (updateUrl != null && !updateUrl.isEmpty()) {
                    try {
                        // Any exception from startActivity, such as no activity able to view the
                        // URI, is caught and shown as a toast.
                        mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(updateUrl)));
                    } catch (Exception e) {
                        Toasts.show(mainActivity, "فشل فتح رابط التحديث المجلوب");
                    }
                } else {
                    Toasts.show(mainActivity, "رابط التحديث غير متوفر حالياً");
                }
                break;
            default:
                // Show the exit message and close the activity
                MainActivity mainActivity2 = this.activity;
                String exitMessage = mainActivity2.getString(R.string.exit_toast);
                if (exitMessage != null && !exitMessage.isEmpty()) {
                    // The toast task is queued rather than run here, so finish() on the next line
                    // is called before it runs.
                    new Handler(Looper.getMainLooper()).post(new PostedTask(1, mainActivity2, exitMessage));
                }
                // The activity finishes even when the exit message is empty and no toast is
                // posted.
                mainActivity2.finish();
        }
    }
}
