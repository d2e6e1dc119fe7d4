// Stand-in for AndroidX CoordinatorLayout: a plain XML-inflatable FrameLayout; K = last insets, L = has a top inset.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.layout.ChildLayoutParams;
import app.view.Insets;

public class CoordinatorLayout extends FrameLayout {
    public Insets K;
    public boolean L;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Children get the params that carry a behavior, as the insets callback expects.
    @Override
    public ChildLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ChildLayoutParams(getContext(), attrs);
    }
}
