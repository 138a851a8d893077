/*
 * Shows each Language as one checkbox row in a RecyclerView and keeps the tick state on the
 * Language objects themselves. Binding copies the name and selected flag into the row. A click
 * flips the flag on the shared object and then tells the listener. The adapter holds the caller's
 * list by reference, so the caller sees every change, and getSelectedLanguages reads the flags
 * back in list order.
 */
package com.torraren.paisa_kamao_roz.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.torraren.paisa_kamao_roz.R;
import com.torraren.paisa_kamao_roz.d.Language;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Language> languages;
    private final ItemSelectionHelper.ItemSelectionListener listener;

    public LanguageAdapter(Context context, List<Language> languages, boolean multiSelect, ItemSelectionHelper.ItemSelectionListener listener) {
        this.languages = languages;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // item_language root must be a CheckBox, since onBindViewHolder casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Language language = languages.get(position);
        CheckBox checkBox = (CheckBox) holder.itemView;
        checkBox.setText(language.getName());
        checkBox.setChecked(language.isSelected());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is flipped before the listener runs, so the listener and
                // getSelectedLanguages already see the new state.
                language.setSelected(!language.isSelected());
                listener.onLanguageSelected(language);
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * Returns the ticked languages in adapter order, or an empty list when none is ticked.
     */
    public List<Language> getSelectedLanguages() {
        List<Language> selected = new ArrayList<>();
        for (Language language : languages) {
            if (language.isSelected()) {
                selected.add(language);
            }
        }
        return selected;
    }
}
