/*
 * Shows the downloader's saved downloads as rows and routes each row action from DownloadAdapter
 * either to VideoDownloader or to another app. onViewCreated fills the list, hands that same list
 * object to the adapter and registers a DownloadsRefreshListener on the downloader's notifier,
 * which is how RefreshNotifier.notifyChanged reaches this fragment. Deleting and resuming both run
 * DispatchRunnable kind 14 with this fragment. Opening a file and opening a folder share view,
 * which turns a missing handler app into a toast.
 */
package app.items;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadActions;
import app.download.DownloadAdapter;
import app.tasks.DispatchRunnable;

import com.my.esheeq.R;
import com.my.esheeq.model.DownloadModel;
import com.my.esheeq.utils.DownloadsRefreshListener;
import com.my.esheeq.utils.VideoDownloader;

import helpers.Toasts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The downloads tab: one row per download, refreshed whenever a download changes. */
public final class ItemsFragment extends Fragment implements DownloadActions {
    // The rows; loadData copies the downloader's list into it on the UI thread.
    private final List<DownloadModel> items = new ArrayList<>();
    /**
     * Raw type; null until onViewCreated builds it.
     */
    public RecyclerView.Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_downloads, container, false);
    }

    @Override
    public void onViewCreated() {
        // Runs before the adapter exists, so the first layout already has the rows.
        loadData();
        // The adapter gets the final items list, and later reloads refill it in place rather than
        // replacing it.
        this.adapter = new DownloadAdapter(this.items, this);
        ((RecyclerView) getView().findViewById(R.id.recyclerDownloads)).setAdapter(this.adapter);
        // The notifier holds a single listener, so this replaces any listener set by an earlier
        // view.
        VideoDownloader.getInstance().notifier.listener = new DownloadsRefreshListener(this);
    }

    @Override
    public void onResume() {
        // A file may have been removed while the tab was away.
        new DispatchRunnable(14, this).run();
    }

    public final void loadData() {
        // Clearing first keeps a reload from listing a download twice; requireContext below throws
        // when the fragment is detached.
        this.items.clear();
        this.items.addAll(VideoDownloader.getInstance().load(requireContext()).downloads);
    }

    @Override
    public void openFile(DownloadModel model) {
        view(Uri.fromFile(new File(model.getFilePath())), "video/*");
    }

    @Override
    public void openFolder(DownloadModel model) {
        view(Uri.fromFile(new File(model.getFilePath()).getParentFile()), "resource/folder");
    }

    @Override
    public void delete(DownloadModel model, int position) {
        VideoDownloader.getInstance().remove(model);
        new DispatchRunnable(14, this).run();
    }

    @Override
    public void pause(DownloadModel model) {
        VideoDownloader.getInstance().pause(model);
    }

    @Override
    public void resume(DownloadModel model) {
        VideoDownloader.getInstance().resume(model);
    }

    private void view(Uri uri, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toasts.show(getContext(), getString(R.string.no_app_to_open));
        }
    }
}
