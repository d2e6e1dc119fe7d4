// Stand-in for Material BottomSheetBehavior: H(int) sets the sheet state (3 expanded, 4 collapsed, 5 hidden).
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> {
    public int state = 4;

    public void H(int state) {
        this.state = state;
    }
}
