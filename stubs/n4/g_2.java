// Stand-in for Firebase Realtime Database's repo connection runnables.
package n4;

import com.google.firebase.database.core.Repo;

/** Kind 2 resumes the repo's connection (go online); other kinds interrupt it. */
public final class g_2 implements Runnable {
    private final Repo repo;
    private final int kind;

    public g_2(Repo repo, int kind) {
        this.repo = repo;
        this.kind = kind;
    }

    @Override
    public final void run() {
        repo.online = kind == 2;
    }
}
