/*
 * Holds one download: its fixed title, source URL and target path, plus the state the download
 * code updates while it runs. Each mutable field is volatile, so a write from a download thread is
 * seen by the UI thread. Separate setters are not atomic together, so a reader can see a new
 * status next to an older progress.
 */
package com.my.esheeq.model;

/** One download: what it fetches, where it goes and how far it got. */
public final class DownloadModel {
    private final String title;
    private final String url;
    private final String filePath;
    // 0 waiting, 1 downloading, 2 completed, 3 failed, 4 paused.
    private volatile int status;
    private volatile int progress;
    private volatile String downloadedSize;
    private volatile String totalSize;
    // Playlist segments already in the file (.m3u8 only).
    private volatile int segmentsDone;

    /**
     * Only the fixed fields are set here; a new model reads status 0 (waiting), progress 0,
     * segmentsDone 0 and null size texts until setters run.
     */
    public DownloadModel(String title, String url, String filePath) {
        this.title = title;
        this.url = url;
        this.filePath = filePath;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final String getDownloadedSize() {
        return this.downloadedSize;
    }

    public final void setDownloadedSize(String downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public final String getTotalSize() {
        return this.totalSize;
    }

    public final void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public final int getSegmentsDone() {
        return this.segmentsDone;
    }

    public final void setSegmentsDone(int segmentsDone) {
        this.segmentsDone = segmentsDone;
    }
}
