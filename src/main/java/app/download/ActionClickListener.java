/*
 * Runs one of two click actions, picked by the action code given at construction, and casts
 * subject and target to the types that action needs. Code 0 takes a DownloadAdapter and a
 * DownloadViewHolder, finds the holder's position and passes the model at that position to the
 * adapter's listener for deletion. Any other code takes a WebView and a Dialog, clears and flushes
 * cookies, then dismisses the dialog.
 */
package app.download;

import android.app.Dialog;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.my.esheeq.model.DownloadModel;

import web.CookieCallback;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object subject;
    public final Object target;

    public ActionClickListener(int action, Object subject, Object target) {
        this.action = action;
        this.subject = subject;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        DownloadViewHolder holder;
        int position;
        // Action 0 is the one DownloadAdapter binds to each row's delete button.
        switch (this.action) {
            case 0:
                DownloadAdapter adapter = (DownloadAdapter) this.subject;
                holder = (DownloadViewHolder) this.target;
                DownloadActions actions = adapter.listener;
                if (actions != null) {
                    RecyclerView recyclerView = holder.ownerRecyclerView;
                    if (recyclerView == null) {
                        // A holder with no owning RecyclerView has no position, so nothing is
                        // deleted for it.
                        position = -1;
                    } else {
                        position = recyclerView.E(holder);
                    }
                    if (position != -1) {
                        actions.delete((DownloadModel) adapter.models.get(position), position);
                        return;
                    }
                    return;
                }
                return;
            default:
                WebView webView = (WebView) this.subject;
                Dialog dialog = (Dialog) this.target;
                // Cookie failures are swallowed so that the dialog below is still dismissed.
                try {
                    CookieManager.getInstance().removeAllCookies(new CookieCallback(webView));
                    CookieManager.getInstance().flush();
                } catch (Exception ignored) {
                }
                dialog.dismiss();
                return;
        }
    }
}
