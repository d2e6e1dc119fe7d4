/*
 * Holds only a registry and a key and adds no launch logic of its own; the contract passed to its
 * constructor is not kept.
 */
package app.result;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class UnregisteredActivityResultLauncher extends ActivityResultLauncher {
    public final ActivityResultRegistry registry;
    public final String key;

    public UnregisteredActivityResultLauncher(ActivityResultRegistry activityResultRegistry, String key, ActivityResultContract contractBinding) {
        this.registry = activityResultRegistry;
        this.key = key;
    }
}
