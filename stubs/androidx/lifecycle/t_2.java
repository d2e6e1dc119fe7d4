// Stand-in for AndroidX Lifecycle (t_2).
package androidx.lifecycle;

public abstract class t_2 {
}
