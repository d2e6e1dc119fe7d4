// Stand-in for the Kotlin coroutine continuation base (ContinuationImpl): l(result) resumes the suspended function.
package p4;

public abstract class c_2 {
    // completion (the continuation to resume after this one) is not needed here.
    public c_2(c_2 completion) {
    }

    public abstract Object l(Object result);
}
