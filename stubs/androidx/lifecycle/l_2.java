// Stand-in for AndroidX Lifecycle.Event (l_2).
package androidx.lifecycle;

public enum l_2 {
    ON_START, ON_STOP, ON_DESTROY
}
