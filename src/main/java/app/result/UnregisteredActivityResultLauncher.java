package app.result;

import androidx.activity.k_2;

import com.google.android.gms.internal.measurement.L1_2;

import launch.ActivityResultLauncher;

public final class UnregisteredActivityResultLauncher extends ActivityResultLauncher {
    public final k_2 registry;
    public final String key;

    /**
     * Only the registry and key are kept from the arguments; both stay fixed afterwards.
     */
    public UnregisteredActivityResultLauncher(k_2 activityResultRegistry, String str, L1_2 contractBinding) {
        this.registry = activityResultRegistry;
        this.key = str;
    }
}
