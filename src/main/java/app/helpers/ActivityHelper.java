/*
 * Watches global layout on the activity's content view and reports the keyboard as open or closed
 * by comparing the visible frame with the root view's height. Each registration keeps its own
 * state and reports only changes. The listener is never removed.
 */
package app.helpers;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/** Tells a callback when the soft keyboard opens or closes over an activity. */
public final class ActivityHelper {
    /** What the phrase dialogs do when the keyboard opens or closes. */
    public interface KeyboardCallback {
        void onKeyboardChanged(boolean open);
    }

    public static void registerCallback(Activity activity, KeyboardCallback cb) {
        View root = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so the first change reported is an opening.
            boolean open;

            @Override
            public void onGlobalLayout() {
                // The keyboard is taken as open when it hides more than 15% of the window.
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                // Example: with a root height of 2000 px, a visible bottom of 1200 hides 800 px,
                // which is above 300, so the keyboard is open. A visible bottom of 1900 hides 100
                // px, so it is closed.
                boolean nowOpen = height - visible.bottom > height * 0.15;
                if (nowOpen != open) {
                    open = nowOpen;
                    cb.onKeyboardChanged(open);
                }
            }
        });
    }
}
