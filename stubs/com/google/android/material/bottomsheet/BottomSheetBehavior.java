// Stand-in for Material BottomSheetBehavior: H(int) sets the sheet state (3 expanded, 4 collapsed, 5 hidden);
// the plain bottom dialog has no sheet to move, so the state is only kept.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> {
    public int state;

    public void H(int state) {
        this.state = state;
    }
}
