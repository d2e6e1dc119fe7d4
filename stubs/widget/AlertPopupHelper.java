// Stand-in for AppCompatSpinner's dialog popup (widget.AlertPopupHelper): a dialog holding the choice list.
package widget;

import android.app.AlertDialog;
import android.widget.ListView;

public class AlertPopupHelper {
    public AlertDialog dialog;
    public ListView listView;

    public void dismiss() {
        // A dialog that was never set throws here; AppCompatSpinner's dialog popup skips the call
        // when it has none.
        dialog.dismiss();
    }
}
