package app.result;

import android.os.Parcelable;

import androidx.activity.k_2;
import androidx.fragment.app.B_2;

import java.util.ArrayList;

import launch.ActivityResultLauncher;

public final class RegisteredActivityResultLauncher extends ActivityResultLauncher {
    public final k_2 registry;
    public final String key;
    public final B_2 contract;

    public RegisteredActivityResultLauncher(k_2 activityResultRegistry, String str, B_2 activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = str;
        this.contract = activityResultContract;
    }

    public final void launch(Object obj) {
        k_2 activityResultRegistry = this.registry;
        // A key with no request code in b is refused with IllegalStateException naming the
        // contract and input.
        Object num = activityResultRegistry.b.get(this.key);
        B_2 activityResultContract = this.contract;
        if (num == null) {
            StringBuilder sb = new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ");
            sb.append(activityResultContract);
            sb.append(" and input ");
            sb.append(obj);
            sb.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
            throw new IllegalStateException(sb.toString());
        }
        int intValue = ((Number) num).intValue();
        ArrayList arrayList = activityResultRegistry.d;
        String str = this.key;
        // The key is recorded in d before launching and removed again if the launch throws, so a
        // failed launch leaves no entry; the exception is rethrown.
        arrayList.add(str);
        try {
            // A non-Parcelable input fails this cast inside the try, so it also undoes the entry
            // in d.
            activityResultRegistry.b(intValue, activityResultContract, (Parcelable) obj);
        } catch (Exception e3) {
            arrayList.remove(str);
            throw e3;
        }
    }
}
