// Stand-in for AndroidX RecyclerView: a vertical LinearLayout with one child per adapter item, scrolled
// by a drag or scrollBy when the rows are taller than it.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public Adapter adapter;
    public float lastY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // The adapter has a single observer slot, so an adapter set on a second view updates only
        // that view, while AndroidX adapters keep a list of observers.
        adapter.observer = () -> fill(this, adapter);
        fill(this, adapter);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    // The rows' full height, so that canScrollVertically sees what lies below the bottom edge.
    @Override
    protected int computeVerticalScrollRange() {
        return getChildCount() == 0 ? getHeight() : getChildAt(getChildCount() - 1).getBottom() + getPaddingBottom();
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, computeVerticalScrollRange() - getHeight())));
    }

    // A vertical drag is taken from the rows and scrolls the list; a tap still reaches the row.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean drag = event.getActionMasked() == MotionEvent.ACTION_MOVE && lastY != event.getY();
        onTouchEvent(event);
        return drag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) scrollBy(0, (int) (lastY - event.getY()));
        lastY = event.getY();
        return true;
    }

    // Rebuilds the children: one created and bound view per item.
    public static void fill(ViewGroup group, Adapter adapter) {
        group.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // AndroidX creates only the rows on screen and recycles them by view type; here every
            // item gets a fresh view, always of view type 0.
            ViewHolder holder = adapter.onCreateViewHolder(group, 0);
            adapter.onBindViewHolder(holder, i);
            group.addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public Runnable observer;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (observer != null) observer.run();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
