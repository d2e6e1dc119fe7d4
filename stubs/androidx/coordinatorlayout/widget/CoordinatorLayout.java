// Stand-in for AndroidX CoordinatorLayout: a plain XML-inflatable FrameLayout; K = last insets, L = has a top inset.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.layout.ChildLayoutParams;
import app.view.Insets;

public class CoordinatorLayout extends FrameLayout {
    public Insets K;
    public boolean L;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Every child, inflated or added in code, gets the params that carry a behavior, as the insets
    // callback expects.
    @Override
    public ChildLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ChildLayoutParams(getContext(), attrs);
    }

    @Override
    protected ChildLayoutParams generateDefaultLayoutParams() {
        return new ChildLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ChildLayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new ChildLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof ChildLayoutParams;
    }
}
