// Stand-in for AndroidX WindowInsetsCompat (app.view.Insets): window insets reached through impl.
package app.view;

public class Insets {
    public InsetsImpl impl;

    public int getTopInset() {
        return impl.insets.getSystemWindowInsetTop();
    }
}
