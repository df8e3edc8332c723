// Stand-in for Play services' Preconditions.
package n2;

import java.util.Objects;

public final class o_2 {
    public static Object c(Object reference) {
        return Objects.requireNonNull(reference);
    }
}
