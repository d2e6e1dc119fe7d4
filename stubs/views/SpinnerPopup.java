// Stand-in for AppCompatSpinner (views.SpinnerPopup): a spinner whose choices open in an AlertPopupHelper list.
// It draws no spinner view here, so the applied pick is kept in selection: a test reads it.
package views;

import android.widget.AdapterView;
import android.widget.ListAdapter;

import widget.AlertPopupHelper;

public class SpinnerPopup {
    public AlertPopupHelper popup;
    public ListAdapter adapter;
    public AdapterView.OnItemClickListener listener;
    public Object selection;

    public ListAdapter getAdapter() {
        return adapter;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return listener;
    }

    public static void applySelection(SpinnerPopup spinner, Object item) {
        spinner.selection = item;
    }
}
