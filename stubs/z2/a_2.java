// Stand-in for Play services tasks' OnCompleteListener.
package z2;

public interface a_2 {
    void b(h task);
}
