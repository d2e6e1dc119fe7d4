// Stand-in for AndroidX ActivityResultRegistry: its request codes, launched keys, callbacks and queued results by key.
package androidx.activity.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class ActivityResultRegistry {
    public final LinkedHashMap keyToRequestCode = new LinkedHashMap();
    public final ArrayList launchedKeys = new ArrayList();
    public final LinkedHashMap keyToCallback = new LinkedHashMap();
    public final LinkedHashMap parsedPendingResults = new LinkedHashMap();
    public final Bundle pendingResults = new Bundle();

    // Starts the request.
    public abstract void onLaunch(int requestCode, ActivityResultContract contract, Parcelable input);

    // Unregisters the key everywhere.
    public final void unregister(String key) {
        // AndroidX also logs pending results it drops and clears the key's lifecycle observers;
        // this stub only removes the map entries.
        keyToRequestCode.remove(key);
        launchedKeys.remove(key);
        keyToCallback.remove(key);
        parsedPendingResults.remove(key);
        pendingResults.remove(key);
    }
}
