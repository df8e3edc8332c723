/*
 * Binds a list of DownloadModel entries to download rows in a RecyclerView. Each model's status
 * code becomes a status label, size text, accent colour and set of visible buttons. Every bind
 * attaches new listeners that pass clicks back to the DownloadActions given at construction. Row
 * views are looked up once, when a holder is created, and kept on DownloadViewHolder fields, so
 * binding only sets values. The models list is read by position both here and by the delete
 * listener.
 */
package app.download;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.my.esheeq.R;
import com.my.esheeq.model.DownloadModel;

import java.io.File;
import java.util.List;

public final class DownloadAdapter extends RecyclerView.Adapter {
    /**
     * Shared with ActionClickListener, which reads the model at a row's adapter position before it
     * calls delete.
     */
    public final List models;
    /**
     * May be null; each of the three click listeners checks it before calling and does nothing
     * when it is absent.
     */
    public final DownloadActions listener;

    public DownloadAdapter(List list, DownloadActions listener) {
        this.models = list;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.models.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Each status branch below sets all seven of these locals. actionLabel alone has a
        // default, the pause text.
        String statusText;
        int color;
        String sizeText;
        int iconRes;
        boolean showPauseResume;
        boolean showOpenFile;
        boolean showOpenFolder;
        DownloadViewHolder holder = (DownloadViewHolder) viewHolder;
        DownloadModel downloadModel = (DownloadModel) this.models.get(i);
        View itemView = holder.itemView;
        TextView statusView = holder.statusView;
        MaterialButton deleteButton = holder.deleteButton;
        MaterialButton openFolderButton = holder.openFolderButton;
        MaterialButton openFileButton = holder.openFileButton;
        MaterialButton pauseResumeButton = holder.pauseResumeButton;
        Context context = itemView.getContext();
        holder.titleView.setText(downloadModel.getTitle());
        // Progress is shown as given: 42 gives "42%" and a bar at 42. The completed branch
        // overrides both with 100.
        int progress = downloadModel.getProgress();
        holder.progressView.setText(progress + "%");
        holder.progressIndicator.setProgress(progress);
        // Pause is the default label and is kept by the waiting and unknown-status branches, so
        // their button pauses when clicked.
        String actionLabel = context.getString(R.string.action_pause);
        // Status codes are 0 waiting, 1 downloading, 2 completed, 3 failed and 4 paused. Any other
        // value gets blank texts, yellow and a pause button.
        int status = downloadModel.getStatus();
        if (status != 0) {
            if (status != 1) {
                if (status != 2) {
                    if (status != 3) {
                        if (status != 4) {
                            statusText = "";
                            sizeText = "";
                            color = Color.YELLOW;
                            iconRes = R.drawable.baseline_pause_24;
                            showPauseResume = true;
                            showOpenFile = false;
                            showOpenFolder = false;
                        } else {
                            statusText = context.getString(R.string.status_paused);
                            // As while downloading, an unknown size is left out rather than shown as "null".
                            if (downloadModel.getDownloadedSize() == null) {
                                sizeText = "";
                            } else if (downloadModel.getTotalSize() == null) {
                                sizeText = downloadModel.getDownloadedSize();
                            } else {
                                sizeText = downloadModel.getDownloadedSize() + " / " + downloadModel.getTotalSize();
                            }
                            color = Color.parseColor("#00BCD4");
                            actionLabel = context.getString(R.string.action_resume);
                            iconRes = R.drawable.baseline_play_arrow_24;
                            showPauseResume = true;
                            showOpenFile = false;
                            showOpenFolder = false;
                        }
                    } else {
                        statusText = context.getString(R.string.status_failed);
                        sizeText = context.getString(R.string.status_error);
                        color = Color.parseColor("#FF1744");
                        actionLabel = context.getString(R.string.action_retry);
                        iconRes = R.drawable.baseline_play_arrow_24;
                        showPauseResume = true;
                        showOpenFile = false;
                        showOpenFolder = false;
                    }
                } else if (downloadModel.getFilePath() == null || !new File(downloadModel.getFilePath()).exists()) {
                    // Status 2 with no path, or with a path that no longer exists on disk, shows
                    // as missing and offers a retry instead of the open buttons.
                    statusText = context.getString(R.string.status_file_missing);
                    sizeText = context.getString(R.string.status_file_deleted);
                    color = Color.parseColor("#FF5252");
                    actionLabel = context.getString(R.string.action_retry);
                    iconRes = R.drawable.baseline_play_arrow_24;
                    showPauseResume = true;
                    showOpenFile = false;
                    showOpenFolder = false;
                } else {
                    // Only a completed download whose file exists shows the open-file and
                    // open-folder buttons and hides pause/resume.
                    statusText = context.getString(R.string.status_completed);
                    // The total size fills the status_size_prefix format string.
                    sizeText = context.getString(R.string.status_size_prefix, downloadModel.getTotalSize());
                    color = Color.parseColor("#00E676");
                    // Forces the bar and text to 100, overriding the model's reported progress set
                    // above.
                    holder.progressIndicator.setProgress(100);
                    holder.progressView.setText("100%");
                    iconRes = R.drawable.baseline_pause_24;
                    showPauseResume = false;
                    showOpenFile = true;
                    showOpenFolder = true;
                }
            } else {
                statusText = context.getString(R.string.status_downloading);
                // If either size is null, the starting text is shown instead of a partial pair.
                if (downloadModel.getDownloadedSize() == null || downloadModel.getTotalSize() == null) {
                    sizeText = context.getString(R.string.status_starting);
                } else {
                    sizeText = downloadModel.getDownloadedSize() + " / " + downloadModel.getTotalSize();
                }
                color = Color.parseColor("#FFD600");
                actionLabel = context.getString(R.string.action_pause);
                iconRes = R.drawable.baseline_pause_24;
                showPauseResume = true;
                showOpenFile = false;
                showOpenFolder = false;
            }
        } else {
            statusText = context.getString(R.string.status_waiting);
            sizeText = context.getString(R.string.status_waiting_desc);
            color = Color.GRAY;
            iconRes = R.drawable.baseline_pause_24;
            showPauseResume = true;
            showOpenFile = false;
            showOpenFolder = false;
        }
        // StatusClickListener resumes when the bound label is this text or the resume label, so
        // retry and paused rows resume and all others pause.
        String retryLabel = context.getString(R.string.action_retry);
        // One accent colour drives the status text, icon filter, progress bar and pause/resume
        // button. The bar's track is drawn at 15% and the button background at 10% of its alpha.
        statusView.setText(statusText);
        statusView.setTextColor(color);
        holder.sizeInfoView.setText(sizeText);
        holder.statusIcon.setColorFilter(color);
        holder.progressIndicator.setIndicatorColor(color);
        holder.progressIndicator.setTrackColor(withAlpha(color, 0.15f));
        pauseResumeButton.setVisibility(showPauseResume ? View.VISIBLE : View.GONE);
        pauseResumeButton.setIconResource(iconRes);
        pauseResumeButton.setIconTint(ColorStateList.valueOf(color));
        pauseResumeButton.setBackgroundTintList(ColorStateList.valueOf(withAlpha(color, 0.1f)));
        openFileButton.setVisibility(showOpenFile ? View.VISIBLE : View.GONE);
        // The open-file, open-folder and delete buttons keep fixed colours whatever the status;
        // only their visibility changes, and delete is shown on every row.
        int green = Color.parseColor("#00E676");
        openFileButton.setIconTint(ColorStateList.valueOf(green));
        openFileButton.setBackgroundTintList(ColorStateList.valueOf(withAlpha(green, 0.1f)));
        openFolderButton.setVisibility(showOpenFolder ? View.VISIBLE : View.GONE);
        int blue = Color.parseColor("#2196F3");
        openFolderButton.setIconTint(ColorStateList.valueOf(blue));
        openFolderButton.setBackgroundTintList(ColorStateList.valueOf(withAlpha(blue, 0.1f)));
        deleteButton.setVisibility(View.VISIBLE);
        int red = Color.parseColor("#FF5252");
        deleteButton.setIconTint(ColorStateList.valueOf(red));
        deleteButton.setBackgroundTintList(ColorStateList.valueOf(withAlpha(red, 0.1f)));
        // Listeners are rebuilt on every bind so they hold this row's current model. Delete
        // instead looks up its model by position at click time.
        deleteButton.setOnClickListener(new ActionClickListener(0, this, holder));
        openFileButton.setOnClickListener(new ModelClickListener( this, downloadModel,  0));
        openFolderButton.setOnClickListener(new ModelClickListener( this, downloadModel,  1));
        pauseResumeButton.setOnClickListener(new StatusClickListener(this, actionLabel, retryLabel, downloadModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false);
        DownloadViewHolder holder = new DownloadViewHolder(view);
        holder.titleView = (TextView) view.findViewById(R.id.textTitle);
        holder.sizeInfoView = (TextView) view.findViewById(R.id.textSizeInfo);
        holder.progressView = (TextView) view.findViewById(R.id.textProgress);
        holder.statusView = (TextView) view.findViewById(R.id.textStatusType);
        holder.statusIcon = (ImageView) view.findViewById(R.id.imgStatusIcon);
        holder.deleteButton = (MaterialButton) view.findViewById(R.id.btnDelete);
        holder.openFileButton = (MaterialButton) view.findViewById(R.id.btnOpenFile);
        holder.openFolderButton = (MaterialButton) view.findViewById(R.id.btnOpenFolder);
        holder.pauseResumeButton = (MaterialButton) view.findViewById(R.id.btnPauseResume);
        holder.progressIndicator = (LinearProgressIndicator) view.findViewById(R.id.progressIndicator);
        return holder;
    }

    /**
     * Returns the colour with its alpha scaled by f and its RGB unchanged. For #00E676 (alpha 255)
     * with f 0.1, 255 × 0.1 = 25.5 rounds to 26; with f 0.15 it is 38.25, giving 38.
     */
    public static int withAlpha(int i, float f) {
        int round = Math.round(((float) Color.alpha(i)) * f);
        // A scaled alpha that rounds to zero falls back to the fraction of full opacity.
        if (round == 0 && f > 0.0f) {
            // For example, alpha 3 with f 0.1 gives 0.3, which rounds to 0, so round(0.1 × 255) =
            // 26 is used instead. An f of 0 keeps alpha at 0.
            round = Math.round(f * 255.0f);
        }
        return Color.argb(round, Color.red(i), Color.green(i), Color.blue(i));
    }
}
