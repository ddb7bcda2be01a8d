/*
 * RecyclerView adapter showing one row per letter, with the letters collected by the constructor
 * from 'A' to 'Z'. Binding highlights the row equal to selectedLetter with a colour and the
 * heading style. Every other row gets back the text styling captured when its holder was created.
 * Row clicks go to an IndexedClickListener built with the adapter and the row position.
 */
package com.obvevel.commerce.ui.filter.ui.adaptor;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.LetterBinding;
import com.obvevel.commerce.ui.catalog.adapters.IndexedClickListener;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import ch.qos.logback.core.net.ssl.f;

public final class AlphabetSearchAdapter extends RecyclerView.Adapter {

    @NotNull
    public final OnLetterClickListener listener;

    @NotNull
    public final ArrayList<Character> letters;

    /**
     * Letter drawn highlighted; it starts at 'A'. Rows show a new value only after they are
     * rebound, because onBindViewHolder reads it there.
     */
    public char selectedLetter;

    public AlphabetSearchAdapter(@NotNull OnLetterClickListener listener) {
        this.listener = listener;
        letters = new ArrayList();
        final char end = 'Z';
        char c = 'A';
        if (f.h(c, end) <= 0) {
            // When the guard passes, the loop adds each character from 'A' to 'Z' inclusive, 26
            // entries. It tests for the end before incrementing, so it stops on 'Z'.
            while (true) {
                letters.add(c);
                if (c == end) {
                    break;
                } else {
                    c++;
                }
            }
        }
        selectedLetter = 'A'; // standard selection
    }

    /**
     * Captures the text view's original colours, size and typeface when the row is created. The
     * highlighted style overwrites them on recycled views, and the plain branch of
     * onBindViewHolder restores them from these fields.
     */
    public static final class AlphabetViewHolder extends RecyclerView.ViewHolder {

        private final ColorStateList defaultColors;
        private final float defaultTextSize;
        private final Typeface defaultTypeface;

        public AlphabetViewHolder(@NotNull View itemView) {
            super(itemView);
            AppCompatTextView letterView = LetterBinding.bind(itemView).textLetter;
            defaultColors = letterView.getTextColors();
            defaultTextSize = letterView.getTextSize();
            defaultTypeface = letterView.getTypeface();
        }

    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.alphabet_search_layout, parent, false);
        LetterBinding binding = LetterBinding.bind(itemView);
        itemView = binding.rootView;
        return new AlphabetViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        LetterBinding binding = LetterBinding.bind(itemView);
        binding.textLetter.setText(String.valueOf(letters.get(position)));
        char temp = selectedLetter;
        Character checkLetter = letters.get(position);
        // Compares against the unboxed char; the null check guards the unboxing.
        if (checkLetter != null && temp == checkLetter) {
            AppCompatTextView letterView = binding.textLetter;
            letterView.setTextColor(letterView.getContext().getColor(R.color.colorPrimary1));
            binding.textLetter.setTextAppearance(R.style.heading_01);
        } else {
            AlphabetViewHolder letterHolder = (AlphabetViewHolder) holder;
            binding.textLetter.setTextColor(letterHolder.defaultColors);
            // getTextSize reports pixels, so the size is restored with COMPLEX_UNIT_PX rather than
            // sp.
            binding.textLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, letterHolder.defaultTextSize);
            binding.textLetter.setTypeface(letterHolder.defaultTypeface);
        }

        binding.rootView.setOnClickListener(new IndexedClickListener(this, position, 1));

    }

    @Override
    public int getItemCount() {
        return letters.size(); // A to Z letters
    }

    public interface OnLetterClickListener {
        void click(char selectedString);
    }
}
