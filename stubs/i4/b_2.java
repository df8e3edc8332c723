// Stand-in for Firebase Realtime Database's DatabaseError.
package i4;

public final class b_2 {
    public final String b;

    public b_2(String message) {
        this.b = message;
    }
}
