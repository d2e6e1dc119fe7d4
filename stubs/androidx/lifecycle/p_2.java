// Stand-in for AndroidX LifecycleEventObserver (p_2): d is told each event.
package androidx.lifecycle;

public interface p_2 {
    void d(r_2 owner, l_2 event);
}
