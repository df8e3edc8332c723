// Stand-in for Play services' ConnectionResult.
package k2;

public final class a_2 {
    public final int e;

    public a_2(int statusCode) {
        e = statusCode;
    }
}
