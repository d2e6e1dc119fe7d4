// Stand-in for AndroidX Fragment: a view made by u(inflater, parent) inside the activity it is attached to.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Fragment {
    public Activity host;

    public void attach(Activity host) {
        this.host = host;
    }

    public abstract View u(LayoutInflater inflater, ViewGroup parent);

    // g: the activity, or null when not attached.
    public final Activity g() {
        return host;
    }

    // n: is added (attached).
    public final boolean n() {
        return host != null;
    }

    // D: the activity, which must be there.
    public final Activity D() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    // E: the context, which must be there.
    public final Context E() {
        return D();
    }

    // i: the context, or null.
    public final Context i() {
        return host;
    }

    // J: starts an activity from the host.
    public final void J(Intent intent) {
        D().startActivity(intent);
    }
}
