// Stand-in for Firebase Realtime Database's handler of a failed token fetch.
package l4;

import app.tasks.DispatchRunnable;

public final class b_2 implements z2.b_2 {
    private final o_2 client;
    private final long attempt;

    public b_2(o_2 client, long attempt) {
        this.client = client;
        this.attempt = attempt;
    }

    /** For the latest attempt: back to disconnected and a retry of the token fetch. */
    @Override
    public final void b(Exception exception) {
        if (attempt != client.B) {
            client.y.k("Ignoring getToken error, because this was not the latest attempt.", null);
            return;
        }
        client.h = j_2.Disconnected;
        client.y.k("Error fetching token: " + exception, null);
        client.retry.a(new DispatchRunnable(client, false, false));
    }
}
