// Stand-in for Firebase's LazySet.
package components;

import java.util.HashSet;
import java.util.Set;

public final class LazySet {
    /** The instances; null until collected. */
    public Set values;
    public final Set pending = new HashSet();
}
