// Stand-in for AppCompat ActionMenuView.OnMenuItemClickListener (app.widget.MenuItemClickListener): the toolbar's item-click hook.
package app.widget;

public interface MenuItemClickListener {
}
