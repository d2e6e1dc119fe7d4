// Stand-in for AndroidX DataStore's storage connection (app.storage.StorageOps): suspendable read and write.
package app.storage;

public interface StorageOps {
    Object read(Object arg, p4.c_2 continuation);

    Object write(Object arg, p4.c_2 continuation);
}
