// Stand-in for a library host of registered callbacks.
package host;

import java.util.ArrayList;

public final class CallbackHost {
    public final ArrayList registry = new ArrayList();
}
