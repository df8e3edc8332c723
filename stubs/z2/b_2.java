// Stand-in for Play services tasks' OnFailureListener.
package z2;

public interface b_2 {
    void b(Exception exception);
}
