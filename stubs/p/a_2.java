// Stand-in for androidx.collection's ArraySet element iterator.
package p;

import java.util.Iterator;

public class a_2 implements Iterator<Object> {
    private final Iterator<Object> elements;

    public a_2(f_2 set) {
        elements = set.iterator();
    }

    @Override
    public boolean hasNext() {
        return elements.hasNext();
    }

    @Override
    public Object next() {
        return elements.next();
    }
}
