// Stand-in for Firebase Realtime Database's ChildKey.
package v4;

public final class c_2 extends data.Key {
    public c_2(String name) {
        super(name);
    }
}
