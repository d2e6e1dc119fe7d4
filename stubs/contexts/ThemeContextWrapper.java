// Stand-in for AppCompat ContextThemeWrapper (contexts.ThemeContextWrapper): a context themed by themeResId.
package contexts;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ThemeContextWrapper extends ContextThemeWrapper {
    public final int themeResId;

    public ThemeContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
