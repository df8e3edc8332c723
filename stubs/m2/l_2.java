// Stand-in for Play services' GoogleApiManager.
package m2;

import java.util.HashMap;
import java.util.Map;

public final class l_2 {
    public final Map j = new HashMap();
}
