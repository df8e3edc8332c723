// Stand-in for Firebase Realtime Database's completion listener that completes a task source.
package q4;

public final class k_2 {
    public final z2.d_2 a;

    public k_2(z2.d_2 a) {
        this.a = a;
    }
}
