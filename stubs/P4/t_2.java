// Stand-in for Okio's Source: a readable stream, closed when done.
package P4;

import java.io.Closeable;

public interface t_2 extends Closeable {
}
