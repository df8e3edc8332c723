/*
 * Passes an open-file or open-folder click for one bound model to the adapter's DownloadActions,
 * and does nothing when that listener is null. Action 0 opens the file and any other code opens
 * the folder; DownloadAdapter uses 0 and 1.
 */
package app.download;

import android.view.View;

import com.my.esheeq.model.DownloadModel;

public final class ModelClickListener implements View.OnClickListener {
    public final int action;
    public final DownloadAdapter adapter;
    public final DownloadModel model;

    public ModelClickListener(DownloadAdapter adapter, DownloadModel downloadModel, int action) {
        this.action = action;
        this.adapter = adapter;
        this.model = downloadModel;
    }

    @Override
    public final void onClick(View view) {
        DownloadActions actions;
        switch (this.action) {
            case 0:
                // The listener is read from the adapter when the click happens, not captured at
                // bind time.
                actions = this.adapter.listener;
                if (actions != null) {
                    actions.openFile(this.model);
                    return;
                }
                return;
            default:
                actions = this.adapter.listener;
                if (actions != null) {
                    actions.openFolder(this.model);
                    return;
                }
                return;
        }
    }
}
