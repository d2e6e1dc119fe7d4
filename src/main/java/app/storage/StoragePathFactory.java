/*
 * Two-argument function used as FileStorage's default serializer factory. It takes a path and a
 * file system, null-checks both, and returns an X_2 built from the path after passing it through
 * n_2.a with true and back to a string. The file system argument is not used beyond its null
 * check.
 */
package app.storage;

import P4.n_2;
import P4.o_2;

import X.X_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoragePathFactory extends Lambda implements Function2 {
   /**
    * Shared instance; 2 is the function's arity.
    */
   public static final StoragePathFactory DEFAULT_FACTORY = new StoragePathFactory(2);

   @Override
   public final Object invoke(Object pathArg, Object fileSystemArg) {
      o_2 path = (o_2)pathArg;
      P4.g_2 fileSystem = (P4.g_2)fileSystemArg;
      Intrinsics.checkNotNullParameter(path, "path");
      Intrinsics.checkNotNullParameter(fileSystem, "<anonymous parameter 1>");
      String normalized = n_2.a(path.x.n(), true).x.n();
      return new X_2(normalized);
   }

   public StoragePathFactory(int arity) {
      super(arity);
   }
}
