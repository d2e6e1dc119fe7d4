// Stand-in for AndroidX DialogFragment: a fragment showing a dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public abstract class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public Dialog dialog;

    // Once its dialog is gone, the fragment drops it.
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialog == this.dialog) this.dialog = null;
    }
}
