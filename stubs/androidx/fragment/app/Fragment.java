// Stand-in for AndroidX Fragment: a view made by onCreateView(inflater, parent) inside the activity it is attached to.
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

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup parent);

    // The activity, or null when not attached.
    public final Activity getActivity() {
        return host;
    }

    // Added means attached.
    public final boolean isAdded() {
        // AndroidX also requires the fragment manager's added flag; in this stub, being attached
        // is enough.
        return host != null;
    }

    // The activity, which must be there.
    public final Activity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    // The context, which must be there.
    public final Context requireContext() {
        return requireActivity();
    }

    // The context, or null.
    public final Context getContext() {
        return host;
    }

    // Starts an activity from the host.
    public final void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }
}
