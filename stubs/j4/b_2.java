// Stand-in for Firebase Realtime Database's TokenProvider.
package j4;

import androidx.emoji2.text.s_2;

public interface b_2 {
    /** Gets the current token and reports it to the listener. */
    void b(s_2 listener);
}
