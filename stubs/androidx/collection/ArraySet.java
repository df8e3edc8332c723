// Stand-in for androidx.collection's ArraySet.
package androidx.collection;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Iterates in insertion order, while AndroidX's ArraySet iterates in hash order.
 */
public class ArraySet extends LinkedHashSet<Object> {

    public static class ElementIterator implements Iterator<Object> {
        private final Iterator<Object> elements;

        public ElementIterator(ArraySet set) {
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
}
