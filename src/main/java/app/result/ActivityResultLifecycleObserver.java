package app.result;

import android.os.Bundle;

import androidx.activity.k_2;
import androidx.fragment.app.B_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.measurement.C1_2;

import java.util.LinkedHashMap;

/**
 * Ties one registry key's callback to a lifecycle: it is registered on start, removed on stop, and
 * registry.e(key) runs on destroy.
 */
public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {
    public final k_2 registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final B_2 contract;

    public ActivityResultLifecycleObserver(k_2 activityResultRegistry, String str, ActivityResultCallback activityResultCallback, B_2 activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = str;
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent) {
        Lifecycle.Event lifecycleEvent2 = Lifecycle.Event.ON_START;
        String str = this.key;
        k_2 activityResultRegistry = this.registry;
        if (lifecycleEvent2 == lifecycleEvent) {
            ActivityResultCallback activityResultCallback = this.callback;
            B_2 activityResultContract = this.contract;
            // The record is stored before queued results are handed over, and each queued result
            // is removed before its callback runs, so it is delivered at most once.
            activityResultRegistry.e.put(str, new CallbackRecord(activityResultCallback, activityResultContract));
            LinkedHashMap linkedHashMap = activityResultRegistry.f;
            if (linkedHashMap.containsKey(str)) {
                Object obj = linkedHashMap.get(str);
                linkedHashMap.remove(str);
                activityResultCallback.onActivityResult(obj);
            }
            Bundle bundle = activityResultRegistry.g;
            // A result kept in the bundle is passed on as a new ActivityResult and removed, so a
            // later ON_START does not deliver it again.
            ActivityResult activityResult = (ActivityResult) C1_2.l(str, bundle);
            if (activityResult != null) {
                bundle.remove(str);
                activityResultCallback.onActivityResult(new ActivityResult(activityResult.resultCode, activityResult.data));
                return;
            }
            return;
        }
        // Events other than start, stop and destroy are ignored.
        if (Lifecycle.Event.ON_STOP == lifecycleEvent) {
            activityResultRegistry.e.remove(str);
        } else if (Lifecycle.Event.ON_DESTROY == lifecycleEvent) {
            activityResultRegistry.e(str);
        }
    }
}
