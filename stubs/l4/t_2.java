// Stand-in for Firebase Realtime Database's WebsocketConnection.
package l4;

import java.util.ArrayList;

public final class t_2 {
    public boolean c;
    /** The frames of the message being read, or null. */
    public StringBuilder e;
    public final androidx.fragment.app.h j = new androidx.fragment.app.h("WebSocket");
    private int expected;
    private int frames;
    public long lastActivity;
    /** Complete messages. */
    public final ArrayList<String> messages = new ArrayList<>();

    /** Resets the keep-alive timer. */
    public final void e() {
        lastActivity = System.currentTimeMillis();
    }

    /** Starts reading a message of {@code count} frames. */
    public final void d(int count) {
        expected = count;
        frames = 0;
        e = new StringBuilder();
    }

    /** Adds a frame; the last one completes the message. */
    public final void b(String frame) {
        e.append(frame);
        if (++frames == expected) {
            messages.add(e.toString());
            e = null;
        }
    }

    /** Closes the connection once. */
    public static void a(t_2 connection) {
        if (!connection.c) {
            connection.c = true;
            connection.e = null;
        }
    }
}
