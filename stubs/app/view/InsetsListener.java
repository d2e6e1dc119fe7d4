// Stand-in for AndroidX OnApplyWindowInsetsListener (app.view.InsetsListener).
package app.view;

import android.view.View;

public interface InsetsListener {
    Insets onApplyInsets(View view, Insets insets);
}
