// Stand-in for a sort-key function holder: the key of a map entry.
package keys;

import java.util.Map;
import java.util.function.Function;

public final class SortKeys {
    public static final Function<Map.Entry, Object> keyExtractor = Map.Entry::getKey;
}
