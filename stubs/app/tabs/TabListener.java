// Stand-in for Material TabLayout.OnTabSelectedListener (app.tabs.TabListener).
package app.tabs;

public interface TabListener {
    void onTabSelected(TabEvent tab);
}
