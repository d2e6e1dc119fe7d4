/*
 * Editor action handler for the text fields of the announcement dialogs. When the keyboard sends
 * the Done action, it recenters the dialog window and clears focus from the given field. Both
 * modes run identical code. Every path returns false, so the editor's default handling of the
 * action still runs.
 */
package app.listeners;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.common.CustomDialog;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final CustomDialog dialog;
    public final EditText inputField;

    public EditorDoneListener(CustomDialog dialog, EditText editText, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.inputField = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        switch (mode) {
            case 0:
                // Only IME_ACTION_DONE has an effect; every other action id passes through
                // untouched.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    inputField.clearFocus();
                    return false;
                }
                return false;
            default:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    inputField.clearFocus();
                    return false;
                }
                return false;
        }
    }
}
