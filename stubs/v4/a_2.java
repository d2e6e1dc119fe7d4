// Stand-in for Kotlin's Function0: b() invokes it.
package v4;

public interface a_2 {
    Object b();
}
