// Stand-in for AndroidX Core's Consumer.
package i0;

public interface f_2 {
    void a(Object value);
}
