// Stand-in for the Kotlin coroutine continuation base (ContinuationImpl): l(result) resumes the suspended function.
package p4;

public abstract class c_2 {
    // The continuation to resume when this one's function completes.
    public final c_2 completion;

    public c_2(c_2 completion) {
        this.completion = completion;
    }

    public abstract Object l(Object result);
}
