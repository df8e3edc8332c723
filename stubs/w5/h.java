// Stand-in for Kotlin's EmptyCoroutineContext.
package w5;

public final class h {
    public static final h d = new h();
}
