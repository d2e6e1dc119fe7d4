// Stand-in for AndroidX ViewPager2: a ViewPager whose pages come from a RecyclerView adapter.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class ViewPager2 extends ViewPager {
    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        adapter.observer = () -> RecyclerView.fill(this, adapter);
        // AndroidX ViewPager2 throws IllegalStateException when a page is not match_parent; this
        // stub does no such check.
        RecyclerView.fill(this, adapter);
    }
}
