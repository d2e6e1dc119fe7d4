// Stand-in for Okio's internal path helpers: a(path) is the length of the path's root, -1 when it is not absolute.
package Q4;

import P4.o_2;

public final class c_2 {
    // Android paths are Unix paths: the root is a leading "/".
    public static int a(o_2 path) {
        return path.x.n().startsWith("/") ? 1 : -1;
    }
}
