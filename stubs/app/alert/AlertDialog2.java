// Stand-in for AppCompat AlertDialog (app.alert.AlertDialog2): a platform AlertDialog filled from its AlertParams when shown.
package app.alert;

import android.app.AlertDialog;
import android.content.Context;

public class AlertDialog2 extends AlertDialog {
    public final AlertParams alert = new AlertParams(this);

    public AlertDialog2(Context context) {
        super(context);
    }

    @Override
    public void show() {
        setMessage(alert.message);
        // The platform dialog sends a copy of the button's message on click, then dismisses.
        if (alert.positiveButtonText != null) setButton(BUTTON_POSITIVE, alert.positiveButtonText, alert.positiveButtonMessage);
        if (alert.negativeButtonText != null) setButton(BUTTON_NEGATIVE, alert.negativeButtonText, alert.negativeButtonMessage);
        super.show();
        alert.messageView = findViewById(android.R.id.message);
    }
}
