// Stand-in for kotlin.Unit: the one "no value" result.
package k4;

public final class i {
    public static final i a = new i();
}
