// Stand-in for Play services' BaseGmsClient.
package com.google.android.gms.common.internal;

import java.util.Set;

public abstract class a_2 {
    public Set w;

    public abstract boolean l();

    /** Gets the remote service with an account accessor and scopes. */
    public abstract void f(n2.e accountAccessor, Set scopes);

    public abstract void b(String reason);
}
