// Stand-in for AndroidX WindowInsetsCompat.Impl (app.view.InsetsImpl): wraps the platform insets.
package app.view;

import android.view.WindowInsets;

public class InsetsImpl {
    public WindowInsets insets;

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
