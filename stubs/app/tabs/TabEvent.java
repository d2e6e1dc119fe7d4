// Stand-in for Material TabLayout.Tab (app.tabs.TabEvent): the picked tab's position.
package app.tabs;

public class TabEvent {
    public final int position;

    public TabEvent(int position) {
        this.position = position;
    }
}
