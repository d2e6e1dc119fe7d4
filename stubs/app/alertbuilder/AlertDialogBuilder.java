// Stand-in for AppCompat AlertDialog.Builder (app.alertbuilder.AlertDialogBuilder): create() makes the dialog.
package app.alertbuilder;

import android.content.Context;

import app.alert.AlertDialog2;

public class AlertDialogBuilder {
    public final Context context;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog2 create() {
        return new AlertDialog2(context);
    }
}
