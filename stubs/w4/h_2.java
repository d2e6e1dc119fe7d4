// Stand-in for the Kotlin lambda base class (kotlin.jvm.internal.Lambda); the arity is not needed here.
package w4;

public abstract class h_2 {
    public h_2(int arity) {
    }
}
