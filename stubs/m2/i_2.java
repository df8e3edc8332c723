// Stand-in for Play services' per-API connection holder.
package m2;

public final class i_2 {
    public k2.a_2 failure;

    public final void o(k2.a_2 result, Exception cause) {
        failure = result;
    }
}
