// Stand-in for Firebase Realtime Database's ChildKey.
package data;

public class Key {
    public final String name;

    public Key(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key && ((Key) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        // Gives the bare name, where Firebase's ChildKey prints ChildKey("name").
        return name;
    }
}
