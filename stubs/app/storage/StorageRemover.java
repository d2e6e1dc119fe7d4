// Stand-in for AndroidX DataStore's clean-up step (app.storage.StorageRemover): suspendable remove.
package app.storage;

import kotlin.coroutines.Continuation;

public interface StorageRemover {
    Object remove(Object arg, Continuation continuation);
}
