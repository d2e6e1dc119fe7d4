// Stand-in for AppCompat MenuBuilder (app.menu.MenuModel): the menu a MenuCallback is told about.
package app.menu;

public class MenuModel {
}
