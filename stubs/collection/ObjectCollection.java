// Stand-in for an immutable, ordered, non-null collection (Guava ImmutableCollection-like).
package collection;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

public class ObjectCollection extends AbstractCollection {
    public final List items;

    public ObjectCollection(Object... items) {
        this.items = List.of(items);
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
