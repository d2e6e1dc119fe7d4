package app.storage;

import P4.n_2;
import P4.o_2;

import X.X_2;

import v4.p_2;

public final class StoragePathFactory extends w4.h_2 implements p_2 {
   /**
    * One shared instance. Arity 2 matches the two arguments of f, and only the path argument is
    * actually used.
    */
   public static final StoragePathFactory DEFAULT_FACTORY = new StoragePathFactory(2);

   @Override
   public final Object f(Object pathArg, Object fileSystemArg) {
      o_2 path = (o_2)pathArg;
      P4.g_2 fileSystem = (P4.g_2)fileSystemArg;
      w4.g_2.e("path", path);
      // The file system argument is only null-checked and takes no part in the result.
      w4.g_2.e("<anonymous parameter 1>", fileSystem);
      String normalized = n_2.a(path.x.n(), true).x.n();
      return new X_2(normalized);
   }

   public StoragePathFactory(int arity) {
      super(arity);
   }
}
