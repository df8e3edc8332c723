// Stand-in for androidx.collection's ArraySet.
package p;

import java.util.LinkedHashSet;

public class f_2 extends LinkedHashSet<Object> {
}
