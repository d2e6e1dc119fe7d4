// Stand-in for AndroidX DataStore's clean-up step (app.storage.StorageRemover): suspendable remove.
package app.storage;

public interface StorageRemover {
    Object remove(Object arg, p4.c_2 continuation);
}
