// Stand-in for the Kotlin lambda base class (kotlin.jvm.internal.Lambda): remembers the function's arity.
package w4;

public abstract class h_2 {
    public final int arity;

    public h_2(int arity) {
        this.arity = arity;
    }
}
