/*
 * Handles one download row's pause/resume button by calling resume or pause on the adapter's
 * DownloadActions for the model bound with it. The choice rests on the label text fixed at bind
 * time, not on the model's current status. A status change after binding therefore takes effect
 * only when the row is bound again.
 */
package app.download;

import android.view.View;

import com.my.esheeq.R;
import com.my.esheeq.model.DownloadModel;

public final class StatusClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final String label;
    public final String retryLabel;
    public final DownloadModel statusType;

    public StatusClickListener(DownloadAdapter adapter, String label, String retryLabel, DownloadModel downloadModel) {
        this.adapter = adapter;
        this.label = label;
        this.retryLabel = retryLabel;
        this.statusType = downloadModel;
    }

    @Override
    public final void onClick(View view) {
        DownloadActions actions = this.adapter.listener;
        if (actions != null) {
            // The button carries the retry label for failed or missing downloads, the resume label for paused ones.
            boolean equals = this.label.equals(this.retryLabel) || this.label.equals(view.getContext().getString(R.string.action_resume));
            Object model = this.statusType;
            if (equals) {
                actions.resume((DownloadModel) model);
            } else {
                actions.pause((DownloadModel) model);
            }
        }
    }
}
