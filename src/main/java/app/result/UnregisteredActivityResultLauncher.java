package app.result;

import androidx.activity.result.ActivityResultRegistry;

import com.google.android.gms.internal.measurement.L1_2;

import launch.ActivityResultLauncher;

public final class UnregisteredActivityResultLauncher extends ActivityResultLauncher {
    public final ActivityResultRegistry registry;
    public final String key;

    /**
     * Only the registry and key are kept from the arguments; both stay fixed afterwards.
     */
    public UnregisteredActivityResultLauncher(ActivityResultRegistry activityResultRegistry, String str, L1_2 contractBinding) {
        this.registry = activityResultRegistry;
        this.key = str;
    }
}
