// Stand-in for AndroidX ViewPager: an XML-inflatable FrameLayout whose pages are its children, only the current one shown.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    public int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        show();
    }

    public int getCurrentItem() {
        return current;
    }

    // Out-of-range positions are clamped to the pages there are.
    public void setCurrentItem(int item) {
        // AndroidX also notifies page-change listeners and smooth-scrolls after the first layout;
        // this stub only switches which page is visible.
        current = Math.max(0, Math.min(item, getChildCount() - 1));
        show();
    }

    public void show() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == current ? VISIBLE : GONE);
        }
    }
}
