// Stand-in for Kotlin's Function2: f(a, b) invokes it.
package v4;

public interface p_2 {
    Object f(Object first, Object second);
}
