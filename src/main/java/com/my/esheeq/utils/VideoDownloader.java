package com.my.esheeq.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;

import androidx.room.z_2;

import app.tasks.DispatchRunnable;

import com.my.esheeq.model.DownloadModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the app's downloads on background threads and keeps the list the downloads tab shows. */
public final class VideoDownloader {
    private static VideoDownloader instance;
    /** Newest first. */
    public final List<DownloadModel> downloads = new CopyOnWriteArrayList<>();
    public final RefreshNotifier notifier = new RefreshNotifier();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    // The token of each download's current transfer; a transfer stops once its token is gone.
    private final Map<DownloadModel, Object> running = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    public static synchronized VideoDownloader getInstance() {
        if (instance == null) {
            instance = new VideoDownloader();
        }
        return instance;
    }

    /** Adds a download of url, titled name (and quality when given), and starts it. */
    public final DownloadModel download(Context context, String url, String name, String quality) {
        this.context = context.getApplicationContext();
        String title = quality == null ? name : name + " - " + quality;
        DownloadModel model = new DownloadModel(title, url, newFile(title, url).getPath());
        this.downloads.add(0, model);
        start(model, false);
        return model;
    }

    public final void pause(DownloadModel model) {
        if (this.running.remove(model) != null) {
            model.setStatus(4);
            this.notifier.notifyChanged();
        }
    }

    /** A paused download continues where it stopped; a failed or missing one starts again. */
    public final void resume(DownloadModel model) {
        start(model, model.getStatus() != 4);
    }

    /** Stops the download, drops it from the list and deletes its file. */
    public final void remove(DownloadModel model) {
        this.running.remove(model);
        this.downloads.remove(model);
        this.executor.execute(new DispatchRunnable(6, model));
    }

    private void start(DownloadModel model, boolean restart) {
        Object token = new Object();
        this.running.put(model, token);
        model.setStatus(0);
        this.notifier.notifyChanged();
        this.executor.execute(() -> transfer(model, token, restart));
    }

    private void transfer(DownloadModel model, Object token, boolean restart) {
        // One transfer per download at a time: a resumed one waits for the paused one to stop.
        synchronized (model) {
            if (this.running.get(model) != token) {
                return;
            }
            File file = new File(model.getFilePath());
            try {
                if (restart) {
                    file.delete();
                    model.setProgress(0);
                    model.setSegmentsDone(0);
                }
                model.setStatus(1);
                this.notifier.notifyChanged();
                if (model.getUrl().toLowerCase().contains(".m3u8")) {
                    fetchPlaylist(model, token, file);
                } else {
                    fetchFile(model, token, file);
                }
                // Paused or removed meanwhile.
                if (!this.running.remove(model, token)) {
                    return;
                }
                model.setProgress(100);
                model.setStatus(2);
                this.mainHandler.post(new z_2(3, this.context, model));
            } catch (IOException e) {
                if (!this.running.remove(model, token)) {
                    return;
                }
                model.setStatus(3);
            }
            this.notifier.notifyChanged();
        }
    }

    // Appends the rest of the file, asking the server for the bytes after those on disk.
    private void fetchFile(DownloadModel model, Object token, File file) throws IOException {
        long done = file.length();
        HttpURLConnection connection = open(new URL(model.getUrl()), done);
        // A server that ignores the range sends the whole file again.
        if (connection.getResponseCode() != 206) {
            done = 0;
        }
        long length = connection.getContentLengthLong();
        long total = length < 0 ? -1 : done + length;
        model.setTotalSize(total < 0 ? null : size(total));
        byte[] buffer = new byte[8192];
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, done > 0)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                // Paused or removed: the block just read is not written.
                if (this.running.get(model) != token) {
                    return;
                }
                out.write(buffer, 0, n);
                done += n;
                model.setDownloadedSize(size(done));
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                if (progress != model.getProgress()) {
                    model.setProgress(progress);
                    this.notifier.notifyChanged();
                }
            }
        } finally {
            connection.disconnect();
        }
        if (total < 0) {
            model.setTotalSize(size(done));
        }
    }

    // Appends the playlist's segments in order; a pause takes effect between segments.
    private void fetchPlaylist(DownloadModel model, Object token, File file) throws IOException {
        URL playlist = new URL(model.getUrl());
        List<URL> segments = new ArrayList<>();
        for (String line : new String(read(playlist), "UTF-8").split("\n")) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                segments.add(new URL(playlist, line));
            }
        }
        for (int i = model.getSegmentsDone(); i < segments.size() && this.running.get(model) == token; i++) {
            byte[] segment = read(segments.get(i));
            try (OutputStream out = new FileOutputStream(file, i > 0)) {
                out.write(segment);
            }
            model.setSegmentsDone(i + 1);
            model.setDownloadedSize(size(file.length()));
            model.setProgress((i + 1) * 100 / segments.size());
            this.notifier.notifyChanged();
        }
        model.setTotalSize(size(file.length()));
    }

    private static HttpURLConnection open(URL url, long from) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        if (from > 0) {
            connection.setRequestProperty("Range", "bytes=" + from + "-");
        }
        if (connection.getResponseCode() >= 400) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        return connection;
    }

    private static byte[] read(URL url) throws IOException {
        HttpURLConnection connection = open(url, 0);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    private String size(long bytes) {
        return Formatter.formatFileSize(this.context, bytes);
    }

    // A file in the app's downloads folder named after the title, not used by another download.
    private File newFile(String title, String url) {
        File dir = this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(this.context.getFilesDir(), "downloads");
        }
        dir.mkdirs();
        String lower = url.toLowerCase();
        String extension = lower.contains(".m3u8") ? ".ts" : lower.contains(".mkv") ? ".mkv" : ".mp4";
        String base = title.replaceAll("[\\\\/:*?\"<>|]", "_");
        File file = new File(dir, base + extension);
        for (int i = 1; file.exists() || isTaken(file); i++) {
            file = new File(dir, base + " (" + i + ")" + extension);
        }
        return file;
    }

    private boolean isTaken(File file) {
        return this.downloads.stream().anyMatch(model -> model.getFilePath().equals(file.getPath()));
    }
}
