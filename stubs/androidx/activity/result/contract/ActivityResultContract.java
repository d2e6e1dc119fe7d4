// Stand-in for AndroidX ActivityResultContract: the contract a launcher is registered with.
package androidx.activity.result.contract;

public abstract class ActivityResultContract {
}
