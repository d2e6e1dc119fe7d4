// Stand-in for AppCompat Toolbar: a plain XML-inflatable view group; g0 holds its menu providers in z.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends FrameLayout {
    public final MenuHost g0 = new MenuHost();

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // AndroidX MenuHostHelper: the menu providers asked in turn about a picked item.
    public static class MenuHost {
        public final CopyOnWriteArrayList z = new CopyOnWriteArrayList();
    }
}
