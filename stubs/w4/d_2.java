// Stand-in for Firebase Realtime Database's WebSocketException.
package w4;

public final class d_2 extends RuntimeException {
    public d_2(String message, Throwable cause) {
        super(message, cause);
    }
}
