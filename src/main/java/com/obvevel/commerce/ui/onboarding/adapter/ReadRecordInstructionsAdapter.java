/*
 * Lists the read-aloud instruction parts as single text rows. The constructor picks a Kannada,
 * Hindi or English set of string ids from the language code and stores it in the static
 * ReadAloudInstructions.partResIds, which getItemCount and onBindViewHolder then read. Because
 * that field is static, building another adapter replaces the set seen by every existing instance.
 */
package com.obvevel.commerce.ui.onboarding.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class ReadRecordInstructionsAdapter extends RecyclerView.Adapter {

    /**
     * Needs no fields because the row view itself is the text view.
     */
    public final class InstructionViewHolder extends RecyclerView.ViewHolder {
        public InstructionViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    /**
     * A code for which neither f.g check returns true falls back to English. Every branch stores
     * two ids, so getItemCount becomes 2.
     */
    public ReadRecordInstructionsAdapter(@NotNull String selectedLanguage) {
        if (ch.qos.logback.core.net.ssl.f.g(selectedLanguage, "KAN")) {
            ReadAloudInstructions.partResIds = new int[]{
                    R.string.read_aloud_instruction_part_1_kannada,
                    R.string.read_aloud_instruction_part_2_kannada
            };
        } else if (ch.qos.logback.core.net.ssl.f.g(selectedLanguage, "HIN")) {
            ReadAloudInstructions.partResIds = new int[]{
                    R.string.read_aloud_instruction_part_1_hindi,
                    R.string.read_aloud_instruction_part_2_hindi
            };
        } else {
            ReadAloudInstructions.partResIds = new int[]{
                    R.string.read_aloud_instruction_part_1_english,
                    R.string.read_aloud_instruction_part_2_english
            };
        }
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The layout's root is the instruction text view itself
        View view = inflater.inflate(R.layout.layout_read_record_instructions, parent, false);
        Objects.requireNonNull(view, "rootView");
        // A layout root of any other type would make this cast throw ClassCastException.
        AppCompatTextView textView = (AppCompatTextView) view;
        return new ReadRecordInstructionsAdapter.InstructionViewHolder(textView);
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        Objects.requireNonNull(itemView, "rootView");
        AppCompatTextView textView = (AppCompatTextView) itemView;
        // position indexes partResIds directly and stays within 0 to length-1, because
        // getItemCount returns that length.
        textView.setText(textView.getContext().getString(ReadAloudInstructions.partResIds[position]));
    }

    @Override
    public final int getItemCount() {
        return ReadAloudInstructions.partResIds.length;
    }
}
