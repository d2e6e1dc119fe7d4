/*
 * Suspended state for StorageOps.read: the key, done flag and storage reference survive across
 * suspensions, and each resume calls read again with this continuation and a null argument,
 * relying on the stored state.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
   public StorageCore key;
   public boolean done;
   public StorageOps storage;
   public Object result;
   public int label;
   public final StorageOps owner;

   public ReadContinuation(StorageOps owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.read(null, this);
   }
}
