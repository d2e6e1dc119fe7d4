// Stand-in for AndroidX DialogFragment (l_2): a fragment showing dialog A0.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public abstract class l_2 extends Fragment implements DialogInterface.OnDismissListener {
    public Dialog A0;

    // Once its dialog is gone, the fragment drops it.
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialog == A0) A0 = null;
    }
}
