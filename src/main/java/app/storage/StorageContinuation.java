/*
 * Suspended state for StorageCore.readData, keeping the path, open stream and latest value across
 * suspensions; resuming stores the incoming result and calls the static readData with the same
 * storage and this continuation.
 */
package app.storage;

import P4.t_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageContinuation extends ContinuationImpl {
   public Object path;
   public t_2 stream;
   public Object value;
   public int label;
   public final StorageCore storage;

   public StorageContinuation(StorageCore storage, Continuation completion) {
      super(completion);
      this.storage = storage;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.label |= Integer.MIN_VALUE;
      return StorageCore.readData(this.storage, this);
   }
}
