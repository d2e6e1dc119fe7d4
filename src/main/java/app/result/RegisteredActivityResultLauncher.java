package app.result;

import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

public final class RegisteredActivityResultLauncher extends ActivityResultLauncher {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;

    public RegisteredActivityResultLauncher(ActivityResultRegistry activityResultRegistry, String key, ActivityResultContract activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = key;
        this.contract = activityResultContract;
    }

    public final void launch(Object obj) {
        ActivityResultRegistry activityResultRegistry = this.registry;
        // A key with no request code in keyToRequestCode is refused with IllegalStateException naming the
        // contract and input.
        Object num = activityResultRegistry.keyToRequestCode.get(this.key);
        ActivityResultContract activityResultContract = this.contract;
        if (num == null) {
            StringBuilder sb = new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ");
            sb.append(activityResultContract);
            sb.append(" and input ");
            sb.append(obj);
            sb.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
            throw new IllegalStateException(sb.toString());
        }
        int intValue = ((Number) num).intValue();
        ArrayList arrayList = activityResultRegistry.launchedKeys;
        String str = this.key;
        // The key is recorded in launchedKeys before launching and removed again if the launch throws, so a
        // failed launch leaves no entry; the exception is rethrown.
        arrayList.add(str);
        try {
            // A non-Parcelable input fails this cast inside the try, so it also undoes the entry
            // in launchedKeys.
            activityResultRegistry.onLaunch(intValue, activityResultContract, (Parcelable) obj);
        } catch (Exception e3) {
            arrayList.remove(str);
            throw e3;
        }
    }
}
