// Stand-in for DataStore's single-process coordinator: coordinates access to the one file at filePath. No store
// runs here, so only a test reads filePath, to see the normalized path that StoragePathFactory hands on.
package X;

public final class X_2 {
    public final String filePath;

    public X_2(String filePath) {
        this.filePath = filePath;
    }
}
