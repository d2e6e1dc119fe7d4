/*
 * Holds the suspended state of StorageRemover.remove: the fields keep its locals and progress
 * label between suspension points, and resuming re-enters remove with this object so it carries on
 * where it stopped.
 */
package app.storage;

import P4.r_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
   public r_2 snapshot;
   public Object result;
   public int label;
   public P4.i pathA;
   public P4.i pathB;
   public final StorageRemover owner;

   public ClearContinuation(StorageRemover owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks a resumption, so remove reuses this continuation instead of
      // creating a new one.
      this.label |= Integer.MIN_VALUE;
      return this.owner.remove(null, this);
   }
}
