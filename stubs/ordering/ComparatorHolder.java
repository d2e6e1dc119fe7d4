// Stand-in for an ordering holder: the natural order of comparable keys.
package ordering;

import java.util.Comparator;

public final class ComparatorHolder {
    public static final Comparator comparator = Comparator.naturalOrder();
}
