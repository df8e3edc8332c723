package com.my.esheeq.utils;

import android.content.Context;
import android.content.SharedPreferences;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the app's downloads on background threads and keeps the list the downloads tab shows, saved as JSON
 * in the app's preferences across restarts.
 */
public final class VideoDownloader {
    public static VideoDownloader instance;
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

    /** The first use after a start reads back the downloads saved before it; waiting or running ones come back paused. */
    public final synchronized VideoDownloader load(Context context) {
        if (this.context != null) {
            return this;
        }
        this.context = context.getApplicationContext();
        try {
            JSONArray saved = new JSONArray(prefs().getString("downloads", "[]"));
            for (int i = 0; i < saved.length(); i++) {
                JSONObject item = saved.getJSONObject(i);
                DownloadModel model = new DownloadModel(item.getString("title"), item.getString("url"), item.getString("file"));
                model.setStatus(item.getInt("status") < 2 ? 4 : item.getInt("status"));
                model.setProgress(item.getInt("progress"));
                model.setDownloadedSize(item.optString("downloaded", null));
                model.setTotalSize(item.optString("total", null));
                model.setSegmentsDone(item.getInt("segments"));
                this.downloads.add(model);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    private synchronized void save() {
        JSONArray list = new JSONArray();
        try {
            for (DownloadModel model : this.downloads) {
                list.put(new JSONObject().put("title", model.getTitle()).put("url", model.getUrl())
                        .put("file", model.getFilePath()).put("status", model.getStatus())
                        .put("progress", model.getProgress()).put("downloaded", model.getDownloadedSize())
                        .put("total", model.getTotalSize()).put("segments", model.getSegmentsDone()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs().edit().putString("downloads", list.toString()).apply();
    }

    private SharedPreferences prefs() {
        return this.context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }

    // Saves the list and refreshes the downloads tab.
    private void changed() {
        save();
        this.notifier.notifyChanged();
    }

    /** Adds a download of url, titled name (and quality when given), and starts it. */
    public final DownloadModel download(Context context, String url, String name, String quality) {
        load(context);
        String title = quality == null ? name : name + " - " + quality;
        DownloadModel model = new DownloadModel(title, url, newFile(title, url).getPath());
        this.downloads.add(0, model);
        start(model, false);
        return model;
    }

    public final void pause(DownloadModel model) {
        if (this.running.remove(model) != null) {
            model.setStatus(4);
            changed();
        }
    }

    /** A paused download continues where it stopped; a failed or missing one starts again. */
    public final void resume(DownloadModel model) {
        start(model, model.getStatus() != 4);
    }

    /** Stops the download, drops it from the list and deletes its file once its transfer (holding the model) ends. */
    public final void remove(DownloadModel model) {
        this.running.remove(model);
        this.downloads.remove(model);
        save();
        this.executor.execute(() -> {
            synchronized (model) {
                new DispatchRunnable(6, model).run();
            }
        });
    }

    private void start(DownloadModel model, boolean restart) {
        Object token = new Object();
        this.running.put(model, token);
        model.setStatus(0);
        changed();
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
                changed();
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
            changed();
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
                // Progress alone is not saved: a resume goes on from the file's length.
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
            changed();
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
        // Anything but the file or its rest fails, a redirect to another protocol too.
        if (connection.getResponseCode() != 200 && connection.getResponseCode() != 206) {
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
