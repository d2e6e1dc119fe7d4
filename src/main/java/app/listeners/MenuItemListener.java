/*
 * Popup menu item handler, which the call screen creates in mode 0 and the SMS screen in mode 1.
 * Both modes return false, reporting the item click as not handled.
 */
package app.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final int mode;

    public MenuItemListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.mode) {
            case 0:
                menuItem.getItemId();
                return false;
            default:
                menuItem.getItemId();
                return false;
        }
    }
}
