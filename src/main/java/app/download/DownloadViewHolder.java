/*
 * Holds one download row's child views, which DownloadAdapter fills once when it creates the
 * holder and reads on every bind.
 */
package app.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields stay null until onCreateViewHolder assigns them right after construction.
     */
    public TextView titleView;
    public TextView sizeInfoView;
    public TextView progressView;
    public TextView statusView;
    public ImageView statusIcon;
    public MaterialButton deleteButton;
    public MaterialButton openFileButton;
    public MaterialButton openFolderButton;
    public MaterialButton pauseResumeButton;
    public LinearProgressIndicator progressIndicator;

    public DownloadViewHolder(View itemView) {
        super(itemView);
    }
}
