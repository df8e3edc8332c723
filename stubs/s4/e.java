// Stand-in for Firebase Realtime Database's Event.
package s4;

public interface e {
    /** Fires the event. */
    void a();
}
