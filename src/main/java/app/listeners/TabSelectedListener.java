/*
 * Moves a ViewPager to the position of the selected tab. Mode 0 expects a MainActivity and uses
 * its viewPager, while any other mode expects the ViewPager itself. Both are held as
 * KeyEvent.Callback, which Activity and View both implement.
 */
package app.listeners;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.TorneTro.CallerID.AutoReadSMS.Activities.MainActivity;

import app.tabs.TabEvent;
import app.tabs.TabListener;

public final class TabSelectedListener implements TabListener {
    public final int mode;
    /**
     * Cast according to mode, so a mismatched mode and object throw ClassCastException on the
     * first tab selection.
     */
    public final KeyEvent.Callback view;

    public TabSelectedListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.view = callback;
    }

    @Override
    public final void onTabSelected(TabEvent tabEvent) {
        KeyEvent.Callback callback = this.view;
        switch (this.mode) {
            case 0:
                ((MainActivity) callback).viewPager.setCurrentItem(tabEvent.position);
                return;
            default:
                int i2 = tabEvent.position;
                ((ViewPager) callback).setCurrentItem(i2);
                return;
        }
    }
}
