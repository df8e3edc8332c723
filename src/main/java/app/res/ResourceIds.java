/*
 * Holds a single-entry array of integer resource identifiers.
 */
package app.res;

public abstract class ResourceIds {
    public static final int[] ids = {
            2130904075
    };
}
