/*
 * Renders the fixed four onboarding intro slides. Each slide's background colour, Lottie
 * illustration, title and subtitle come from IntroResources at the slide's position. The text
 * colour depends only on whether the position is 0.
 */
package com.obvevel.commerce.ui.onboarding.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.IntroCardBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;

import org.jetbrains.annotations.NotNull;

public final class IntroSlideAdapter extends RecyclerView.Adapter {

    /**
     * Inner holder that only wraps the root view; the binding is rebuilt from itemView in
     * onBindViewHolder.
     */
    public final class IntroSlideViewHolder extends RecyclerView.ViewHolder {
        public IntroSlideViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        IntroCardBinding binding = IntroCardBinding.bind(
                inflater.inflate(R.layout.layout_intro, parent, false)
        );
        // Only the root is kept; binding happens again at bind time.
        return new IntroSlideViewHolder(binding.rootView);
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        IntroCardBinding binding = IntroCardBinding.bind(holder.itemView);

        // Background Color
        if (position >= 0 && position < 4) {
            binding.cardTextBg.setBackgroundColor(
                    ContextCompat.getColor(holder.itemView.getContext(), IntroResources.backgroundColors[position])
            );
        }

        // Set Illustration and Content
        if (position >= 0 && position < 4) {
            ImageLoaderUtils.INSTANCE.loadLottieAnimation(
                    binding.lottieIllustration,
                    IntroResources.lottieFiles[position]
            );
        }

        if (position >= 0 && position < 4) {
            binding.textIntroTitle.setText(
                    holder.itemView.getContext().getString(IntroResources.titles[position])
            );
        }

        if (position >= 0 && position < 4) {
            binding.textIntroSubtitle.setText(
                    holder.itemView.getContext().getString(IntroResources.subtitles[position])
            );
        }

        // Adjust text colors based on slide index
        if (position == 0) {
            // Position 0, whose background is yellow100, gets grey60 text. Every other position,
            // such as 2 with green80, gets white100. Setting the colour in both branches keeps
            // recycled rows from keeping the wrong one.
            binding.textIntroTitle.setTextColor(
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.grey60)
            );
            binding.textIntroSubtitle.setTextColor(
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.grey60)
            );
        } else {
            binding.textIntroTitle.setTextColor(
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.white100)
            );
            binding.textIntroSubtitle.setTextColor(
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.white100)
            );
        }
    }

    @Override
    public final int getItemCount() {
        // Raising this above 4 without extending IntroResources and the bind guards would give
        // slides with only the text colour set.
        return 4; // Number of slides
    }
}
