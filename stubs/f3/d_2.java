// Stand-in for a Guava-style immutable list (f3.d_2): y is the empty list, g(n, elements) wraps the first n.
package f3;

public abstract class d_2 extends b_2 {
    public static final b_2 y = new h_2(new Object[0], 0);

    public static h_2 g(int n, Object[] elements) {
        return new h_2(elements, n);
    }
}
