/*
 * Suspended state for StorageOps.write, holding the target path, value, pending data and label
 * across suspensions; on resume the incoming result goes into data, and write is re-entered with
 * this continuation.
 */
package app.storage;

import P4.o_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
   public o_2 path;
   public Object value;
   public StorageOps storage;
   public Object pending;
   public Object data;
   public int label;
   public final StorageOps owner;

   public WriteContinuation(StorageOps owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.data = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.write(null, this);
   }
}
