// Stand-in for AndroidX Core's TypefaceCompat.ResourcesCallbackAdapter.
package c5;

public final class c_2 {
    public final Object e;

    public c_2(Object callback) {
        e = callback;
    }
}
