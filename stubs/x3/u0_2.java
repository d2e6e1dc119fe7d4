// Stand-in for a Guava-style checker (x3.u0_2): h(n, elements) refuses a null among the first n.
package x3;

public final class u0_2 {
    public static void h(int n, Object[] elements) {
        for (int i = 0; i < n; i++) {
            if (elements[i] == null) throw new NullPointerException("at index " + i);
        }
    }
}
