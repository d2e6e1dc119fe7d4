// Stand-in for a Guava-style array-backed immutable list (f3.h_2).
package f3;

/**
 * Shows the first size array elements, and get refuses any index outside that range.
 */
public final class h_2 extends d_2 {
    final Object[] elements;
    final int size;

    h_2(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index);
        return elements[index];
    }

    @Override
    public int size() {
        return size;
    }
}
