// Stand-in for Kotlin's Intrinsics null checks: a non-null parameter that is null throws.
package w4;

public final class g_2 {
    public static void e(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
