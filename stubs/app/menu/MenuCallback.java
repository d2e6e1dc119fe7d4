// Stand-in for AppCompat MenuBuilder.Callback (app.menu.MenuCallback): told of item picks and mode changes.
package app.menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onItemSelected(MenuModel menu, MenuItem item);

    void onModeChange(MenuModel menu);
}
