// Stand-in for CoordinatorLayout.LayoutParams (app.layout.ChildLayoutParams): a child's params with its behavior.
package app.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ChildLayoutParams extends FrameLayout.LayoutParams {
    public Object behavior;

    public ChildLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
