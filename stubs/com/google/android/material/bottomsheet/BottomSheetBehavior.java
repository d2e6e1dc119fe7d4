// Stand-in for Material BottomSheetBehavior: setState(int) sets the sheet state;
// the plain bottom dialog has no sheet to move, so the state is only kept.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    public int state;

    /**
     * Any value is kept here, while Material's BottomSheetBehavior refuses the dragging and
     * settling states with an IllegalArgumentException.
     */
    public void setState(int state) {
        this.state = state;
    }
}
