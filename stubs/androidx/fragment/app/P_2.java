// Stand-in for AndroidX fragment's cancellable effect (P_2): a() cancels it.
package androidx.fragment.app;

public interface P_2 {
    void a();
}
