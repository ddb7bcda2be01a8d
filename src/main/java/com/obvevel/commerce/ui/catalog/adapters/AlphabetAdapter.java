/*
 * Shows the letters A to Z as a clickable list. The constructor fills the fixed letter list once,
 * onCreateViewHolder inflates the simple_text layout for each row, and onBindViewHolder writes one
 * letter into each row and attaches its click handler with the row position.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.LetterBinding2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class AlphabetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NotNull
    public final LetterClickListener listener;
    @NotNull
    public final ArrayList<Character> letters;

    public AlphabetAdapter(@NotNull LetterClickListener listener) {
        ArrayList<Character> items = new ArrayList<>();
        // The loop has no exit condition of its own; it adds the current char and stops after
        // adding 90, which is 'Z', so letters ends up holding the 26 letters A to Z in order.
        for (char c = 'A';; c = (char) (c + 1)) {
            items.add(c);
            if (c == 90)
                break;
        }

        this.listener = listener;
        this.letters = items;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LetterBinding2 binding = LetterBinding2.bind(((LetterViewHolder) holder).itemView);

        // charValue unboxes the stored Character before it becomes one-letter text.
        binding.letterText.setText(String.valueOf(letters.get(position).charValue()));
        binding.rootView.setOnClickListener(new com.payu.ui.model.adapters.g(this, position, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LetterBinding2 binding = LetterBinding2.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_text, parent, false));

        return new LetterViewHolder(binding.rootView);
    }

    @Override
    public int getItemCount() {
        return letters.size();
    }

    /**
     * Callback that receives the clicked letter as a char.
     */
    public interface LetterClickListener {
        void click(char c);
    }
    public static final class LetterViewHolder extends RecyclerView.ViewHolder {

        public LetterViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
