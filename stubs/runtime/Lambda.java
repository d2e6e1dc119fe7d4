// Stand-in for Kotlin's lambda base class (kotlin.jvm.internal.Lambda): remembers the function's arity.
package runtime;

public abstract class Lambda {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }
}
