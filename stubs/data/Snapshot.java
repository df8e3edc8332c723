// Stand-in for Firebase Realtime Database's snapshot Node.
package data;

import java.util.Map;

import org.json.JSONObject;

/** A stored value: Map for an object, List, String, Long, Double, Boolean, or null when absent. */
public final class Snapshot {
    private final Object value;

    public Snapshot(Object value) {
        this.value = value;
    }

    public Snapshot getChild(Key key) {
        return new Snapshot(value instanceof Map ? ((Map) value).get(key.name) : null);
    }

    public Object getValue() {
        return value;
    }

    /** The value as JSON text. */
    @Override
    public String toString() {
        Object json = JSONObject.wrap(value);
        return json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
    }
}
