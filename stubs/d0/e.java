// Stand-in for AndroidX Core's TypefaceCompat.
package d0;

public final class e {
    public static final s2.a_2 a_3 = new s2.a_2();
}
