/*
 * Pairs a result callback with the contract it was registered under;
 * ActivityResultLifecycleObserver stores one for each key in the registry's keyToCallback on
 * ON_START.
 */
package app.result;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public final class CallbackRecord {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public CallbackRecord(ActivityResultCallback activityResultCallback, ActivityResultContract contractBinding) {
        this.callback = activityResultCallback;
        this.contract = contractBinding;
    }
}
