package app.result;

import com.google.android.gms.internal.measurement.L1_2;

/**
 * Pairs a callback with the contract it was registered with; neither changes after construction.
 */
public final class CallbackRecord {
    public final ActivityResultCallback callback;
    public final L1_2 contract;

    public CallbackRecord(ActivityResultCallback activityResultCallback, L1_2 contractBinding) {
        this.callback = activityResultCallback;
        this.contract = contractBinding;
    }
}
