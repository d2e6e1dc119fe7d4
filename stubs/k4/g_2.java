// Stand-in for Kotlin's synchronized lazy: a() runs the initializer once and then returns its value.
package k4;

import v4.a_2;

public final class g_2 {
    public a_2 initializer;
    public Object value;

    public g_2(a_2 initializer) {
        this.initializer = initializer;
    }

    public synchronized Object a() {
        if (initializer != null) {
            value = initializer.b();
            // Dropped once run, so it cannot run again.
            initializer = null;
        }
        return value;
    }
}
