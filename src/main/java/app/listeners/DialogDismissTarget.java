/*
 * Dismiss listener that updates state when a dialog closes. In mode 0 it forgets MainActivity's
 * exit dialog and collapses the bottom sheet. Otherwise it forwards the event to the
 * DialogFragment's own onDismiss.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Mode 0 expects a MainActivity target; any other mode expects a DialogFragment.
 */
public final class DialogDismissTarget implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Object target;

    public DialogDismissTarget(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // Clearing exitDialog makes the null checks in MainClickListener skip a sheet that
                // is already closed.
                mainActivity.exitDialog = null;
                BottomSheetBehavior<?> bottomSheetBehavior = mainActivity.bottomSheetBehavior;
                // The bottom sheet behavior is optional; when it is null, clearing exitDialog is
                // all that happens.
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    return;
                }
                return;
            default:
                DialogFragment fragment = (DialogFragment) this.target;
                // onDismiss is forwarded only when its dialog is non-null.
                Dialog fragDialog = fragment.dialog;
                if (fragDialog != null) {
                    // Passes the fragment's own dialog rather than the DialogInterface received
                    // here.
                    fragment.onDismiss(fragDialog);
                    return;
                }
                return;
        }
    }
}
