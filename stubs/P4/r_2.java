// Stand-in for the Okio/DataStore file snapshot type a clear operation holds while it runs.
package P4;

public interface r_2 {
}
