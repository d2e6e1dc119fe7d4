// Stand-in for AndroidX ActivityResultRegistry (k_2): b key->request code, d launched keys, e key->callback, f parsed and g pending results.
package androidx.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.B_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class k_2 {
    public final LinkedHashMap b = new LinkedHashMap();
    public final ArrayList d = new ArrayList();
    public final LinkedHashMap e = new LinkedHashMap();
    public final LinkedHashMap f = new LinkedHashMap();
    public final Bundle g = new Bundle();

    // b: starts the request (onLaunch).
    public abstract void b(int requestCode, B_2 contract, Parcelable input);

    // e: unregisters the key everywhere.
    public final void e(String key) {
        b.remove(key);
        d.remove(key);
        e.remove(key);
        f.remove(key);
        g.remove(key);
    }
}
