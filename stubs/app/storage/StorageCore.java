// Stand-in for AndroidX DataStore's read scope (app.storage.StorageCore): readData resumes a read.
package app.storage;

import kotlin.coroutines.Continuation;

public interface StorageCore {
    Object readData(Continuation continuation);

    static Object readData(StorageCore storage, Continuation continuation) {
        return storage.readData(continuation);
    }
}
