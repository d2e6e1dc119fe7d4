// Stand-in for an AndroidX no-argument action callback (app.widget.ActionListener).
package app.widget;

public interface ActionListener {
    void onAction();
}
