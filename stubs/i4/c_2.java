// Stand-in for Firebase Realtime Database's DatabaseException.
package i4;

public final class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
