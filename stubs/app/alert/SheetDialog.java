// Stand-in for Material BottomSheetDialog (app.alert.SheetDialog): a dialog at the bottom of the window with its sheet behavior.
package app.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetDialog extends Dialog {
    /**
     * This behavior is a detached object, whereas Material's BottomSheetDialog takes its behavior
     * from the sheet view's layout params.
     */
    public final BottomSheetBehavior<FrameLayout> behavior = new BottomSheetBehavior<>();

    public SheetDialog(Context context) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }
}
