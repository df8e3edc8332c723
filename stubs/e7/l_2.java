// Stand-in for emoji2's MetadataRepoLoaderCallback, with Firebase Database's hardAssert.
package e7;

public abstract class l_2 {
    public abstract void H(app.tasks.MetadataRepo repo);

    public abstract void G(Throwable error);

    public static void z(boolean condition, String format, Object arg) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + String.format(format, arg));
        }
    }
}
