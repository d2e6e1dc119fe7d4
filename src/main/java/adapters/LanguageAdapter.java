/*
 * Shows the app-language choices as rows and keeps the chosen one in selectedCode. The constructor
 * seeds it from the saved preference, and each bind checks the radio of the row whose code
 * matches. A row tap replaces the code and rebinds every row, so the old radio clears and the new
 * one is checked. The adapter never writes the preference itself.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TorneTro.CallerID.AutoReadSMS.R;

import java.util.List;

import ads.NativeAdLoaderBuilder;

/**
 * The app-language list: one row per language (flag, name, radio). A tap selects the row;
 * LocalizationActivity's done button saves and applies selectedCode.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Row> {
    /**
     * Raw list: every element must be a NativeAdLoaderBuilder, because onBindViewHolder casts it.
     */
    public final List items;
    // Starts at the saved app language, English when none was saved.
    public String selectedCode;

    public LanguageAdapter(Context context, List items) {
        this.items = items;
        String saved = context.getSharedPreferences("Caller_Name_Announcer", 0).getString("LocalizationCallAnnouncer", "");
        this.selectedCode = saved.isEmpty() ? "en" : saved;
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView label;
        public final RadioButton radio;

        public Row(View view) {
            super(view);
            flag = view.findViewById(R.id.language_flag);
            label = view.findViewById(R.id.language_label);
            radio = view.findViewById(R.id.language_radio);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        NativeAdLoaderBuilder item = (NativeAdLoaderBuilder) items.get(position);
        row.flag.setImageResource(item.flag);
        row.label.setText(item.label);
        // Compared with equals, so a saved code that no item carries leaves every radio unchecked
        // until a row is tapped.
        row.radio.setChecked(item.code.equals(selectedCode));
        row.itemView.setOnClickListener(v -> {
            selectedCode = item.code;
            // All rows rebind because the position of the previously checked row is not kept
            // anywhere.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
