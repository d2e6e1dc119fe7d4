// Stand-in for AppCompat ActionMenuView: a plain XML-inflatable row; W is its item-click listener, R its menu-mode task.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.tasks.ActionTask;
import app.widget.MenuItemClickListener;

public class ActionMenuView extends LinearLayout {
    public MenuItemClickListener W;
    public ActionTask R;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
