// Stand-in for AppCompat's dropdown popup (widget.DropdownPopup): a popup window with a list and its adapter.
package widget;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class DropdownPopup extends PopupWindow {
    public ListView listView;
    public ListAdapter adapter;
}
