// Stand-in for AndroidX DataStore's read scope (app.storage.StorageCore): readData resumes a read.
package app.storage;

public interface StorageCore {
    Object readData(p4.c_2 continuation);

    static Object readData(StorageCore storage, p4.c_2 continuation) {
        return storage.readData(continuation);
    }
}
