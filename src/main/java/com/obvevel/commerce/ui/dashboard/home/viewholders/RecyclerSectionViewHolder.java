/*
 * Drives one home section that shows a titled list with "see all" controls, wrapping a view
 * binding inflated elsewhere. The adapter sets clickListener2, calls bindListeners once, then
 * fills the header, the layout settings and the adapter. Every see-all tap goes to the single
 * SectionClickListener. Visibility helpers hide either the see-all group or the whole section.
 */
package com.obvevel.commerce.ui.dashboard.home.viewholders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.databinding.BestOfferListWidgetBinding;
import com.obvevel.commerce.ui.dashboard.home.viewholders.base.BaseSectionViewHolder;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.SolvRecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecyclerSectionViewHolder extends BaseSectionViewHolder {

    /**
     * Read inside each click lambda rather than captured, so it may be assigned or replaced after
     * bindListeners has run.
     */
    @Nullable
    public SectionClickListener clickListener2;

    public interface SectionClickListener {
        void onAction();
    }

    @NotNull
    public final BestOfferListWidgetBinding binding;

    public RecyclerSectionViewHolder(@NotNull View itemView) {
        super(itemView);
        this.binding = BestOfferListWidgetBinding.bind(itemView);
    }

    public final void bindListeners() {
        // The header group and the bottom text both trigger the same onAction, and neither
        // responds until bindListeners has been called.
        ViewUtils2.setOnClickListenerForGroup(binding.seeAllGroup, v -> {
            if (clickListener2 != null) {
                clickListener2.onAction();
            }
        });
        binding.bottomSeeAllText.setOnClickListener(v -> {
            if (clickListener2 != null) {
                clickListener2.onAction();
            }
        });
    }

    /**
     * Hides the see-all group and blanks its text, but leaves the bottom see-all text and its
     * listener as they are.
     */
    public final void clearContent() {
        binding.seeAllGroup.setVisibility(View.GONE);
        binding.seeAllText.setText("");
    }

    /**
     * The title is set even when null. An empty subtitle is hidden through ViewUtils2 when
     * clearOnEmpty is true; otherwise it is made INVISIBLE, which keeps its space so the header
     * height stays the same.
     */
    public final void setHeader(@Nullable String title, @Nullable String subtitle, boolean clearOnEmpty) {
        binding.titleText.setText(title);
        if (subtitle == null || subtitle.length() == 0) {
            if (clearOnEmpty) {
                ViewUtils2.hide(binding.subTitleText);
            } else {
                binding.subTitleText.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.subTitleText.setVisibility(View.VISIBLE);
            binding.subTitleText.setText(subtitle);
        }
    }

    /**
     * Changing only the visibility could leave the row's space in the list, so the height is also
     * forced to 0 when hidden and restored to WRAP_CONTENT when shown.
     */
    public final void setContentVisible(boolean visible) {
        View rootView = binding.rootLayout;
        if (visible) {
            rootView.setVisibility(View.VISIBLE);
            rootView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            ViewUtils2.hide(rootView);
            rootView.getLayoutParams().height = 0;
        }
    }

    /**
     * The edge flag is changed only when the list already has a spacing decoration; with none, the
     * call does nothing.
     */
    public final void setEnabledFlag(boolean include) {
        SolvRecyclerView.SpacingItemDecoration spacingDecoration = binding.bestOfferList.spacingDecoration;
        if (spacingDecoration != null) {
            spacingDecoration.includeEdges = include;
        }
    }

    /**
     * The list's own configureLayoutManager receives the count, the layout type and the span
     * count, and this holder applies none of its own rules to them.
     */
    public final void bindRecyclerItems(@Nullable String count, @Nullable String layoutType, int spanCount) {
        binding.bestOfferList.configureLayoutManager(count, layoutType, spanCount);
    }

    public final void setRecyclerAdapter(@NotNull RecyclerView.Adapter<?> adapter) {
        binding.bestOfferList.setAdapter(adapter);
    }
}
