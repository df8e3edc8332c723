// Stand-in for Firebase Realtime Database's Constants.
package n4;

public final class c_2 {
    public static final v4.c_2 a = new v4.c_2(".info");
}
