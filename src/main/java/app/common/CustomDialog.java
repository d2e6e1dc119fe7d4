/*
 * Plain Dialog subclass that adds nothing beyond the Context constructor.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;

/** The phrase dialog of the call and SMS screens. */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
    }
}
