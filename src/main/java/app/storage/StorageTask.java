/*
 * Lazy and cleanup actions for FileStorage, selected by kind: kind 0 resolves and checks the
 * storage path, and any other kind removes that path from the shared active set while holding the
 * lock.
 */
package app.storage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import P4.n_2;
import P4.o_2;

public final class StorageTask extends Lambda implements Function0 {
   public final int kind;
   public final FileStorage storage;

   public StorageTask(FileStorage storage, int kind) {
      super(0);
      this.kind = kind;
      this.storage = storage;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         FileStorage owner = this.storage;
         o_2 path = (o_2)owner.producePath.invoke();
         // A result of -1 from Q4.c_2.a leads to the absolute-path error, so a relative path from
         // producePath fails here; the message names both the producer and the path it returned.
         if(Q4.c_2.a(path) == -1) {
            String message = "OkioStorage requires absolute paths, but did not get an absolute path from producePath = "
                  + owner.producePath + ", instead got " + path;
            throw new IllegalStateException(message.toString());
         }

         return n_2.a(path.x.n(), true);
      }
      default: {
         q3.b_2 lock = FileStorage.fileLock;
         FileStorage owner = this.storage;
         synchronized(lock) {
            // getValue resolves the path through kind 0 if that has not happened yet, so this
            // removal can itself throw the absolute-path error; removing a path that is not in the
            // set has no effect.
            FileStorage.activePaths.remove(((o_2)owner.coordinator.getValue()).x.n());
         }

         return Unit.INSTANCE;
      }
      }
   }
}
