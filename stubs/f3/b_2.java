// Stand-in for a Guava-style immutable collection base (f3.b_2): changes are refused.
package f3;

import java.util.AbstractList;

public abstract class b_2 extends AbstractList<Object> {
}
