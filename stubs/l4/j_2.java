// Stand-in for Firebase Realtime Database's connection states.
package l4;

public enum j_2 {
    Disconnected, GettingToken, Connecting
}
