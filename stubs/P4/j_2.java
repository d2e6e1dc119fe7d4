// Stand-in for Okio's JVM system file system (the host's real files).
package P4;

public class j_2 extends g_2 {
}
