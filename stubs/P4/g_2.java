// Stand-in for Okio's FileSystem base type.
package P4;

public abstract class g_2 {
}
