// Stand-in for AndroidX ViewCompat's static per-view map (app.view.ViewRegistry).
package app.view;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
