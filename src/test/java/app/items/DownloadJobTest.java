/*
 * Checks the downloader end to end with Robolectric: each test starts a real download from a local
 * HTTP server through VideoDownloader and then reads the file on disk, the model's status and the
 * first row of the downloads list in MainActivity. The server's handler decides by path what to
 * send, and a single latch holds back the slow and late files, so a test can pause, delete or
 * restart a download at a known point. Worker threads change the model, so each test polls the
 * model or file, then runs the main looper so the posted list refresh reaches the rows.
 */
package app.items;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.my.esheeq.AppStatics;
import com.my.esheeq.MainActivity;
import com.my.esheeq.R;
import com.my.esheeq.model.DownloadModel;
import com.my.esheeq.utils.VideoDownloader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadJobTest {
    /**
     * The file every non-playlist path serves; setUp fills it from a fixed seed, so each run sends
     * the same 100000 bytes.
     */
    private final byte[] body = new byte[100000];
    /**
     * Held shut so the slow file stops after its first 16 KB and the late file sends no headers;
     * tearDown opens it so no server thread is left waiting.
     */
    private final CountDownLatch gate = new CountDownLatch(1);
    private HttpServer server;
    /**
     * Written on server threads and read by the test thread, hence volatile; it holds the last
     * Range header received.
     */
    private volatile String range;
    /**
     * Counts requests to /flaky, so only the first one fails.
     */
    private int flaky;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        new Random(7).nextBytes(body);
        // Port 0 lets the system choose a free loopback port; start() reads it back for each URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        server.start();
        // The downloader is a singleton that outlives a test, so rows left by an earlier test are
        // dropped first.
        VideoDownloader.getInstance().downloads.clear();
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("from_splash", true)).setup().get();
        activity.selectNavItem(R.id.navDownloads);
        idle();
    }

    @After
    public void tearDown() {
        gate.countDown();
        server.stop(0);
        AppStatics.reset();
    }

    /**
     * Range "bytes=16384-" becomes from 16384 once its non-digits are stripped; a ranged answer is
     * 206 and sends the 83616 bytes that remain.
     */
    private void serve(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        String header = exchange.getRequestHeaders().getFirst("Range");
        byte[] data = body;
        if (path.endsWith(".m3u8")) {
            // Three segments: "seg/a.ts" resolves against /v/list.m3u8 to /v/seg/a.ts, "/b.ts" to
            // /b.ts, and the third is absolute; the lines starting with # are skipped by the
            // downloader.
            data = ("#EXTM3U\n#EXTINF:1,\nseg/a.ts\n#EXTINF:1,\n/b.ts\n#EXTINF:1,\nhttp://127.0.0.1:"
                    + server.getAddress().getPort() + "/c.ts\n#EXT-X-ENDLIST\n").getBytes();
        } else if (path.endsWith(".ts")) {
            // Each segment's body is its own path, so the joined file shows which segments arrived
            // and in what order.
            data = path.getBytes();
        } else if (path.startsWith("/flaky") && flaky++ == 0) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        } else if (path.startsWith("/moved")) {
            // The redirect changes http to https, which HttpURLConnection does not follow, so the
            // downloader sees the 302 itself.
            exchange.getResponseHeaders().set("Location", "https://127.0.0.1/video.mp4");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        }
        int from = header == null ? 0 : Integer.parseInt(header.replaceAll("\\D", ""));
        if (header != null) {
            range = header;
        }
        try (OutputStream out = exchange.getResponseBody()) {
            // The late file is answered only once the test opens the gate.
            if (path.startsWith("/late")) {
                gate.await();
            }
            exchange.sendResponseHeaders(from > 0 ? 206 : 200, data.length - from);
            // The slow file stops after 16 KB until the test opens the gate.
            int split = path.startsWith("/slow") && from == 0 ? 16384 : data.length;
            out.write(data, from, split - from);
            out.flush();
            // For any file but a fresh slow one the first write sends everything and the second
            // sends nothing, so only the slow file is held back here.
            gate.await();
            out.write(data, split, data.length - split);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private DownloadModel start(String path) {
        return VideoDownloader.getInstance().download(activity,
                "http://127.0.0.1:" + server.getAddress().getPort() + path, "clip", "720p");
    }

    /**
     * Polls for up to about 10 seconds (1000 checks 10 ms apart), fails if the condition never
     * holds, then runs the main looper so the list shows the new state.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Newest downloads are added at index 0, so this is the latest one; it is null once the list
     * is empty.
     */
    private View row() {
        return ((android.view.ViewGroup) activity.findViewById(R.id.recyclerDownloads)).getChildAt(0);
    }

    private String text(int id) {
        return ((TextView) row().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        row().findViewById(id).performClick();
        idle();
    }

    @Test
    public void downloadFillsFileAndShowsCompletedRow() throws Exception {
        // Opened first so nothing the server sends has to wait on the latch.
        gate.countDown();
        DownloadModel model = start("/video.mp4");
        await(() -> model.getStatus() == 2);
        assertArrayEquals(body, Files.readAllBytes(new File(model.getFilePath()).toPath()));
        assertEquals("clip - 720p", text(R.id.textTitle));
        assertEquals("100%", text(R.id.textProgress));
        assertEquals(activity.getString(R.string.status_completed), text(R.id.textStatusType));
        assertEquals(activity.getString(R.string.status_size_prefix, model.getTotalSize()), text(R.id.textSizeInfo));
        assertEquals(View.VISIBLE, row().findViewById(R.id.btnOpenFile).getVisibility());
        assertEquals(View.VISIBLE, row().findViewById(R.id.btnOpenFolder).getVisibility());
        assertEquals(activity.getString(R.string.download_complete_toast, "clip - 720p"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pausedDownloadResumesFromWhereItStopped() throws Exception {
        DownloadModel model = start("/slow.mp4");
        await(() -> new File(model.getFilePath()).length() == 16384);
        click(R.id.btnPauseResume);
        assertEquals(activity.getString(R.string.status_paused), text(R.id.textStatusType));
        gate.countDown();
        click(R.id.btnPauseResume);
        await(() -> model.getStatus() == 2);
        assertEquals("bytes=16384-", range);
        assertArrayEquals(body, Files.readAllBytes(new File(model.getFilePath()).toPath()));
    }

    @Test
    public void failedAndMissingDownloadsRetry() throws Exception {
        gate.countDown();
        DownloadModel model = start("/flaky.mp4");
        await(() -> model.getStatus() == 3);
        assertEquals(activity.getString(R.string.status_failed), text(R.id.textStatusType));
        click(R.id.btnPauseResume);
        await(() -> model.getStatus() == 2);
        assertTrue(new File(model.getFilePath()).delete());
        VideoDownloader.getInstance().notifier.notifyChanged();
        idle();
        assertEquals(activity.getString(R.string.status_file_missing), text(R.id.textStatusType));
        click(R.id.btnPauseResume);
        await(() -> model.getStatus() == 2 && new File(model.getFilePath()).length() == body.length);
    }

    @Test
    public void openAndDeleteActOnTheFile() throws Exception {
        gate.countDown();
        DownloadModel model = start("/video.mp4");
        await(() -> model.getStatus() == 2);
        File file = new File(model.getFilePath());
        click(R.id.btnOpenFile);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(file), intent.getData());
        click(R.id.btnOpenFolder);
        assertEquals(Uri.fromFile(file.getParentFile()), shadowOf(activity).getNextStartedActivity().getData());
        click(R.id.btnDelete);
        assertNull(row());
        await(() -> !file.exists());
        assertFalse(VideoDownloader.getInstance().downloads.contains(model));
    }

    @Test
    public void downloadsComeBackAfterARestart() throws Exception {
        DownloadModel paused = start("/slow.mp4");
        await(() -> new File(paused.getFilePath()).length() == 16384);
        click(R.id.btnPauseResume);
        DownloadModel done = start("/video.mp4");
        await(() -> done.getStatus() == 2);

        // A new process: the downloader is read back from the app's preferences.
        VideoDownloader.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("from_splash", true)).setup().get();
        activity.selectNavItem(R.id.navDownloads);
        idle();
        click(R.id.btnOpenFile);
        assertEquals(Uri.fromFile(new File(done.getFilePath())), shadowOf(activity).getNextStartedActivity().getData());
        View pausedRow = ((android.view.ViewGroup) row().getParent()).getChildAt(1);
        assertEquals(activity.getString(R.string.status_paused),
                ((TextView) pausedRow.findViewById(R.id.textStatusType)).getText().toString());
        gate.countDown();
        pausedRow.findViewById(R.id.btnPauseResume).performClick();
        // The reloaded list is a new set of objects in the saved order, completed first and paused
        // second, so this is the resumed model rather than the paused one from before the restart.
        DownloadModel resumed = VideoDownloader.getInstance().downloads.get(1);
        await(() -> resumed.getStatus() == 2);
        assertArrayEquals(body, Files.readAllBytes(new File(paused.getFilePath()).toPath()));
    }

    @Test
    public void redirectToAnotherProtocolFails() throws Exception {
        DownloadModel model = start("/moved.mp4");
        await(() -> model.getStatus() == 3);
        assertEquals(activity.getString(R.string.status_failed), text(R.id.textStatusType));
    }

    @Test
    public void downloadDeletedBeforeTheAnswerLeavesNoFile() throws Exception {
        DownloadModel model = start("/late.mp4");
        await(() -> model.getStatus() == 1);
        click(R.id.btnDelete);
        gate.countDown();
        // The transfer holds the model until it has stopped.
        synchronized (model) {
        }
        await(() -> !new File(model.getFilePath()).exists());
    }

    @Test
    public void pausedRowLeavesOutUnknownSizes() {
        DownloadModel model = new DownloadModel("clip", "http://127.0.0.1/list.m3u8", "/none.ts");
        model.setStatus(4);
        VideoDownloader.getInstance().downloads.add(model);
        VideoDownloader.getInstance().notifier.notifyChanged();
        idle();
        assertEquals("", text(R.id.textSizeInfo));
        model.setDownloadedSize("40.00 kB");
        VideoDownloader.getInstance().notifier.notifyChanged();
        idle();
        assertEquals("40.00 kB", text(R.id.textSizeInfo));
    }

    @Test
    public void playlistSegmentsJoinInOrder() throws Exception {
        gate.countDown();
        DownloadModel model = start("/v/list.m3u8");
        await(() -> model.getStatus() == 2);
        assertEquals("/v/seg/a.ts/b.ts/c.ts", new String(Files.readAllBytes(new File(model.getFilePath()).toPath())));
    }
}
