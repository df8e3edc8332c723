// Stand-in for AndroidX Fragment's outlined throw helpers.
package androidx.fragment.app;

public final class a_2 {
    /** Always throws IllegalStateException(message). */
    public static void o(String message) {
        throw new IllegalStateException(message);
    }

    /** Always throws IllegalStateException(prefix + value). */
    public static void g(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }
}
