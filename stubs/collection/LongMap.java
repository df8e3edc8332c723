// Stand-in for AndroidX LongSparseArray: a map from long keys to values, ordered by key.
package collection;

import android.util.LongSparseArray;

public final class LongMap extends LongSparseArray<Object> {
}
