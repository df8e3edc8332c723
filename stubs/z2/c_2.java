// Stand-in for Play services tasks' OnSuccessListener.
package z2;

public interface c_2 {
    void a(Object result);
}
