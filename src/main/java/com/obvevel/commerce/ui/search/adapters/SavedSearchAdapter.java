/*
 * Shows a "recent searches" heading followed by one row per saved search. Each row holds the
 * search's query and, when present, an "in" line for its category. Adapter position 0 is the
 * header and position n binds savedSearches[n - 1]; an empty or null list shows nothing at all,
 * not even the header. Row taps and the clear button get listeners built with this adapter and the
 * row's holder, and onSearchSelected is kept as a five-argument callback. The header text is
 * resolved in the locale p.h gives for the preferred language.
 */
package com.obvevel.commerce.ui.search.adapters;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.compat.p;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.searchsuggestion.SavedSearchData;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.HeadingBinding;
import com.obvevel.commerce.databinding.RecentSearchItemBinding;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SavedSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    @Nullable
    public final List<SavedSearchData> savedSearches;
    @NotNull
    public final Function5<String, String, String, Boolean, String, Unit> onSearchSelected;
    @NotNull
    public final String query;

    public SavedSearchAdapter(@Nullable List<SavedSearchData> savedSearches,
                              @NotNull Function5<? super String, ? super String, ? super String, ? super Boolean, ? super String, Unit> onSearchSelected, @NotNull String query) {
        this.savedSearches = savedSearches;
        // The cast narrows the wildcard-bounded parameter to the field's exact type so it can be
        // stored as declared; no conversion happens.
        this.onSearchSelected = (Function5<String, String, String, Boolean, String, Unit>)onSearchSelected;
        this.query = query;
    }

    @Override
    public int getItemCount() {
        // An empty list returns 0, so a header is never shown alone. Otherwise the count is size +
        // 1; three saved searches give four rows.
        if (savedSearches != null) {
            if (savedSearches.isEmpty()) {
                return 0;
            }
            Unit unit = Unit.INSTANCE;
        }

        return savedSearches == null ? 0 : savedSearches.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For a non-empty list lastPosition is size + 1, which equals getItemCount and lies past
        // the last valid position, so within range only position 0 yields the header type 0. With
        // three searches, positions 0 to 3 exist and lastPosition is 4; position 0 gives 0, and 1
        // to 3 give 1. With a null or empty list lastPosition is null and is treated as 0.
        Integer lastPosition;
        computeLastPosition:
        {
            if (savedSearches != null) {
                boolean isEmpty;
                checkEmpty: {
                    List list = savedSearches;
                    if (list != null && !list.isEmpty()) {
                        isEmpty = false;
                        break checkEmpty;
                    }

                    isEmpty = true;
                }
                if (isEmpty ^ true) {
                    lastPosition = savedSearches.size() + 1;
                    break computeLastPosition;
                }
            }

            lastPosition = null;
        }

        return position != (lastPosition != null ? lastPosition : 0) && position != 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SavedSearchViewHolder) {
            SavedSearchViewHolder savedSearchViewHolder = (SavedSearchViewHolder) holder;
            if (savedSearches != null) {
                // List.get throws for an out-of-range index, unlike the getOrNull lookup in the
                // category adapter. Positions 1 to size map to indexes 0 to size - 1.
                SavedSearchData savedSearchData = savedSearches.get(position - 1);
                if (savedSearchData != null) {

                    SavedSearchAdapter.SavedSearchViewHolder viewHolder = savedSearchViewHolder;
                    RecentSearchItemBinding recentSearchItemBinding = RecentSearchItemBinding.bind(viewHolder.itemView);
                    recentSearchItemBinding.recentSearchText.setText(savedSearchData.getSearchQuery());
                    String category = savedSearchData.getCategory();
                    // A null or blank category hides the "in" line. Visibility is set both ways
                    // because holders are recycled and may still carry the previous row's state.
                    if (category != null && !StringsKt.isBlank(category)) {
                        recentSearchItemBinding.searchCategoryText.setVisibility(View.VISIBLE);
                        RecentSearchItemBinding binding = recentSearchItemBinding;
                        String categoryName = savedSearchData.getCategory();
                        binding.searchCategoryText.setText(viewHolder.itemView.getContext().getString(R.string.in_formatted, categoryName));
                    } else {
                        ViewUtils2.hide(recentSearchItemBinding.searchCategoryText);
                    }


                }
            }
        } else {
            RecentHeaderViewHolder recentHeaderViewHolder = (RecentHeaderViewHolder) holder;
            Context appContext = SolvApplication.appContext;
            Context context;
            // Rebuilds a localized context on every header bind. It copies the application
            // configuration, so the application's own configuration is left unchanged.
            if (appContext != null) {
                Locale locale = p.h(Pref.INSTANCE.getPreferredLanguage());
                Configuration configuration = new Configuration(appContext.getResources().getConfiguration());
                configuration.setLocale(locale);
                context = appContext.createConfigurationContext(configuration);
            } else {
                context = null;
            }
            CharSequence title = null;
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    title = resources.getString(R.string.recent_searches);
                }
            }

            // Falls back to an empty heading when no application context or resources are
            // available.
            CharSequence text = title == null ? "" : title;
            HeadingBinding headingBinding = HeadingBinding.bind(recentHeaderViewHolder.itemView);
            headingBinding.headingText.setText(text);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {

            // Inflate the view for a regular item
            RecentSearchItemBinding recentSearchItemBinding = RecentSearchItemBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recent_search, viewGroup, false));
            RecyclerView.ViewHolder viewHolder = new SavedSearchViewHolder(recentSearchItemBinding.rootView);
            // Both listeners are attached once, when the holder is created, not on each bind; each
            // receives the holder and this adapter.
            viewHolder.itemView.setOnClickListener(new com.payu.ui.model.adapters.c(viewHolder, this, 21));
            recentSearchItemBinding.clearButton.setOnClickListener(new com.payu.ui.model.adapters.d(this, viewHolder, 24));

            return viewHolder;
        }

        // Any viewType other than 1 builds the header from the recent_header layout.
        HeadingBinding headingBinding = HeadingBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recent_header, viewGroup, false));
        return new RecentHeaderViewHolder(headingBinding.rootView);
    }

    public final class SavedSearchViewHolder extends RecyclerView.ViewHolder {
        public SavedSearchViewHolder(@NotNull View view) {
            super(view);
        }
    }

    public final class RecentHeaderViewHolder extends RecyclerView.ViewHolder {

        public RecentHeaderViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
