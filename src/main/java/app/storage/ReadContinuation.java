package app.storage;

public final class ReadContinuation extends p4.c_2 {
   public StorageCore key;
   public boolean done;
   public StorageOps storage;
   public Object result;
   public int label;
   public final StorageOps owner;

   public ReadContinuation(StorageOps owner, p4.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object l(Object result) {
      this.result = result;
      // The sign bit marks resumption. read gets null because its state travels in this
      // continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.read(null, this);
   }
}
