// Stand-in for Okio's internal path helpers: a(path) is the length of the path's root, -1 when it is not absolute.
package Q4;

import P4.o_2;

public final class c_2 {
    public static int a(o_2 path) {
        String s = path.x.n();
        if (s.startsWith("/") || s.startsWith("\\")) return 1;
        // A Windows drive root such as "C:\".
        if (s.length() > 2 && Character.isLetter(s.charAt(0)) && s.charAt(1) == ':' && (s.charAt(2) == '\\' || s.charAt(2) == '/')) return 3;
        return -1;
    }
}
