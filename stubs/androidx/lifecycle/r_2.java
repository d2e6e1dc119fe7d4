// Stand-in for AndroidX LifecycleOwner (r_2).
package androidx.lifecycle;

public interface r_2 {
}
