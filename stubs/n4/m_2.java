// Stand-in for Firebase Realtime Database's RepoManager.
package n4;

public final class m_2 {
    public static final m_2 b = new m_2();
}
