// Stand-in for AndroidX Core's TraceCompat (read only for its class initialization).
package h0;

public final class h {
    public static int a;
}
