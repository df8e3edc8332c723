// Stand-in for Kotlin's collections toSet().
package t5;

import java.util.LinkedHashSet;
import java.util.Set;

public final class i_2 {
    /**
     * Always returns a mutable LinkedHashSet, even for zero or one item, where Kotlin returns its
     * own empty or single-item sets.
     */
    public static Set h0(Iterable items) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }
}
