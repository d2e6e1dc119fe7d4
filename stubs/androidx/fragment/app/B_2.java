// Stand-in for AndroidX ActivityResultContract (B_2): a contract, the L1_2 a CallbackRecord keeps.
package androidx.fragment.app;

public abstract class B_2 extends com.google.android.gms.internal.measurement.L1_2 {
}
