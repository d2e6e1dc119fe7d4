// Stand-in for CoordinatorLayout.LayoutParams (app.layout.ChildLayoutParams): a child's params with its behavior.
package app.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ChildLayoutParams extends FrameLayout.LayoutParams {
    public Object behavior;

    /**
     * Leaves behavior null, whereas CoordinatorLayout's params read layout_behavior from the XML
     * attributes.
     */
    public ChildLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }

    public ChildLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
