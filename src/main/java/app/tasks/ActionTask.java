/*
 * Passes a menu's mode change on to the MenuCallback held in target; kind is not kept.
 */
package app.tasks;

import app.menu.MenuCallback;
import app.menu.MenuModel;

/** An action menu's mode-change hook: passed on to the menu callback in target. */
public final class ActionTask {
    public final Object target;

    public ActionTask(int kind, Object target) {
        this.target = target;
    }

    public void onModeChange(MenuModel menu) {
        ((MenuCallback) target).onModeChange(menu);
    }
}
