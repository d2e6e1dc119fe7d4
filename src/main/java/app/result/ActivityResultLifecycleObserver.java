/*
 * Binds one key in an ActivityResultRegistry to a lifecycle owner's events. On ON_START it records
 * the key's callback and contract, then delivers any result already waiting for the key: first
 * from parsedPendingResults, then from the pendingResults bundle. ON_STOP drops only the callback
 * entry, ON_DESTROY unregisters the key from the registry, and every other event is ignored.
 */
package app.result;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.measurement.C1_2;

import java.util.LinkedHashMap;

/**
 * Ties one registry key's callback to a lifecycle: it is registered on start, removed on stop, and
 * registry.unregister(key) runs on destroy.
 */
public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ActivityResultLifecycleObserver(ActivityResultRegistry activityResultRegistry, String key, ActivityResultCallback activityResultCallback, ActivityResultContract activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = key;
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent) {
        String str = this.key;
        ActivityResultRegistry activityResultRegistry = this.registry;
        if (Lifecycle.Event.ON_START == lifecycleEvent) {
            ActivityResultCallback activityResultCallback = this.callback;
            ActivityResultContract activityResultContract = this.contract;
            // The callback entry is installed before waiting results are checked, so the key is
            // mapped to a callback before anything is delivered.
            activityResultRegistry.keyToCallback.put(str, new CallbackRecord(activityResultCallback, activityResultContract));
            LinkedHashMap linkedHashMap = activityResultRegistry.parsedPendingResults;
            // containsKey is used instead of a null check because a waiting parsed result may
            // itself be null and still must be delivered; it is removed before the callback runs,
            // so it is delivered once.
            if (linkedHashMap.containsKey(str)) {
                Object obj = linkedHashMap.get(str);
                linkedHashMap.remove(str);
                activityResultCallback.onActivityResult(obj);
            }
            Bundle bundle = activityResultRegistry.pendingResults;
            ActivityResult activityResult = (ActivityResult) C1_2.l(str, bundle);
            // A non-null waiting result is removed from the bundle before delivery, so a later
            // ON_START does not hand it over again; the callback receives a new ActivityResult
            // carrying the same code and data.
            if (activityResult != null) {
                bundle.remove(str);
                activityResultCallback.onActivityResult(new ActivityResult(activityResult.resultCode, activityResult.data));
                return;
            }
            return;
        }
        if (Lifecycle.Event.ON_STOP == lifecycleEvent) {
            activityResultRegistry.keyToCallback.remove(str);
        } else if (Lifecycle.Event.ON_DESTROY == lifecycleEvent) {
            activityResultRegistry.unregister(str);
        }
    }
}
