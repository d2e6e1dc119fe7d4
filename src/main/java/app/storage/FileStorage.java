/*
 * Configuration for file-backed storage: a file system, a serializer factory, a path producer and
 * a lazily resolved path. The coordinator computes the path through StorageTask kind 0 on first
 * access, so producePath runs at most once per instance and a bad path fails only at that point.
 * The static activePaths set and fileLock are shared by all instances.
 */
package app.storage;

import java.util.LinkedHashSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FileStorage {
   /**
    * Paths in use across all instances. Removal (StorageTask kind 1) takes fileLock before touching this set.
    */
   public static final LinkedHashSet activePaths = new LinkedHashSet();
   /**
    * Lock object that guards activePaths.
    */
   public static final q3.b_2 fileLock = new q3.b_2(7);
   public final P4.j_2 fileSystem;
   public final Function2 serializer;
   public final R0.f producePath;
   public final Lazy coordinator;

   public FileStorage(P4.j_2 fileSystem, R0.f producePath) {
      // The serializer is always DEFAULT_FACTORY; only the file system is null-checked, and a null
      // one throws here.
      StoragePathFactory factory = StoragePathFactory.DEFAULT_FACTORY;
      Intrinsics.checkNotNullParameter(fileSystem, "fileSystem");
      this.fileSystem = fileSystem;
      this.serializer = factory;
      this.producePath = producePath;
      StorageTask task = new StorageTask(this, 0);
      this.coordinator = LazyKt.lazy(task);
   }
}
