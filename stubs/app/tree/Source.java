// Stand-in for Firebase Realtime Database's OperationSource.
package app.tree;

/**
 * Carries only two flags; Firebase's OperationSource also holds query params and a tag.
 */
public final class Source {
    public final boolean fromUser;
    public final boolean fromServer;

    public Source(boolean fromUser, boolean fromServer) {
        this.fromUser = fromUser;
        this.fromServer = fromServer;
    }

    @Override
    public String toString() {
        return "OperationSource{fromUser=" + fromUser + ", fromServer=" + fromServer + "}";
    }
}
