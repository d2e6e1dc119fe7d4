// Stand-in for AndroidX DataStore's storage connection (app.storage.StorageOps): suspendable read and write.
package app.storage;

import kotlin.coroutines.Continuation;

public interface StorageOps {
    Object read(Object arg, Continuation continuation);

    Object write(Object arg, Continuation continuation);
}
