// Stand-in for Kotlin's lambda base class (kotlin.jvm.internal.Lambda); the arity is not needed here.
package runtime;

public abstract class Lambda {
    public Lambda(int arity) {
    }
}
