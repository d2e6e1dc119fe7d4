// Stand-in for AppCompat AlertController (app.alert.AlertParams): the dialog's message and buttons; each button message goes to handler.
package app.alert;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

public class AlertParams {
    public CharSequence message, positiveButtonText, negativeButtonText;
    public Message positiveButtonMessage, negativeButtonMessage;
    public TextView messageView;
    public final Handler handler;

    /**
     * AppCompat's handler also dismisses the dialog on its own message; here every message is
     * taken as a button click.
     */
    public AlertParams(DialogInterface dialog) {
        // A button message carries its DialogInterface.OnClickListener; what = which button.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
            return true;
        });
    }
}
