/*
 * Callbacks that a download row's buttons call on the screen that owns the list.
 */
package app.download;

import com.my.esheeq.model.DownloadModel;

public interface DownloadActions {
    void openFile(DownloadModel model);

    void delete(DownloadModel model, int i);

    void openFolder(DownloadModel model);

    void resume(DownloadModel model);

    void pause(DownloadModel model);
}
