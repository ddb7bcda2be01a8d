/*
 * Shows a filter as a title above a single-choice list, using either the sort options or the
 * status options depending on the filter's optionFilterType. newInstance stores the filter under
 * "FILTER", and onViewCreated reads it back and calls setupViews when it is present. setupViews
 * sets each option's isSelected flag from f.g applied to the option's title and the chosen
 * option's title. It then keeps the chosen list in a field and passes it to SelectionListAdapter.
 */
package com.obvevel.commerce.ui.campaign.seller.filteroptionfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ListWithTitleBinding;
import com.obvevel.commerce.ui.campaign.seller.adaptor.SelectionListAdapter;
import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFilterType;
import com.obvevel.commerce.ui.campaign.seller.model.FilterOption;
import com.obvevel.commerce.ui.campaign.seller.model.OptionFilterType;
import com.obvevel.commerce.ui.campaign.seller.viewmodel.AdvancedFiltersViewModel;

import java.util.Iterator;
import java.util.List;

public final class SingleOptionSelectionFragment extends Hilt_SingleOptionSelectionFragment {
    private ListWithTitleBinding _binding;
    /**
     * The options shown; assigned only for SORT_BY or STATUS filters, and it outlives the view, so
     * for any other type it keeps its earlier value, null at first.
     */
    private List<FilterOption> list;
    public AdvancedFiltersViewModel viewModel;

    private final ListWithTitleBinding getBinding() {
        return this._binding;
    }

    /**
     * Returns the field unchanged, so the result is null until setViewModel has been called.
     */
    public final AdvancedFiltersViewModel getViewModel() {
        AdvancedFiltersViewModel advancedFiltersViewModel = this.viewModel;
        if (advancedFiltersViewModel != null) {
            return advancedFiltersViewModel;
        }
        return null;
    }

    public final void setViewModel(AdvancedFiltersViewModel advancedFiltersViewModel) {
        this.viewModel = advancedFiltersViewModel;
    }

    /**
     * Sets arguments on this instance and returns it; must be called before the fragment is added
     * and its state saved, because setArguments throws after that.
     */
    public final SingleOptionSelectionFragment newInstance(AdvancedFilterType filterType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("FILTER", filterType);
        setArguments(bundle);
        return this;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_single_option_selection, container, false);
        // id holds the id being checked so the exception names the first view that is missing.
        int id = R.id.rvOptionSelection;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvOptionSelection);
        if (recyclerView != null) {
            id = R.id.txtTitle;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.txtTitle);
            if (titleText != null) {
                this._binding = new ListWithTitleBinding((ConstraintLayout) inflate, recyclerView, titleText);
                return getBinding().root;
            }
        }
        // Reached when either child view is absent; the message carries the resource name of the
        // id stored last.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AdvancedFilterType advancedFilterType;
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            advancedFilterType = (AdvancedFilterType) arguments.getParcelable("FILTER");
        } else {
            advancedFilterType = null;
        }
        // A missing bundle or argument gives null, which fails the instanceof test, so the view is
        // left empty instead of failing.
        AdvancedFilterType advancedFilterType2 = advancedFilterType instanceof AdvancedFilterType ? advancedFilterType : null;
        if (advancedFilterType2 != null) {
            setupViews(advancedFilterType2);
        }
    }

    private final void setupViews(AdvancedFilterType filterType) {
        OptionFilterType optionFilterType = filterType.optionFilterType;
        // SORT_BY and STATUS are tested separately, but an enum field holds one value, so at most
        // one branch runs.
        if (optionFilterType == OptionFilterType.SORT_BY) {
            Iterable iterable = filterType.sortingOptions;
            if (iterable != null) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    FilterOption option = (FilterOption) it.next();
                    String title = option.title;
                    FilterOption selectedSortBy = filterType.selectedSortBy;
                    // When no sort option is chosen, f.g receives null as its second argument for
                    // every option.
                    option.isSelected = f.g(title, selectedSortBy != null ? selectedSortBy.title : null);
                }
            }
            // Assigned even when sortingOptions is null, which makes the null check below skip the
            // adapter.
            this.list = filterType.sortingOptions;
        }
        if (filterType.optionFilterType == OptionFilterType.STATUS) {
            Iterable iterable2 = filterType.statues;
            if (iterable2 != null) {
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    FilterOption option = (FilterOption) it2.next();
                    String title = option.title;
                    FilterOption selectedStatus = filterType.selectedStatus;
                    option.isSelected = f.g(title, selectedStatus != null ? selectedStatus.title : null);
                }
            }
            this.list = filterType.statues;
        }
        // The title is set for every filter type, even when no list applies.
        getBinding().titleText.setText(filterType.filterTypeName);
        if (this.list != null) {
            RecyclerView recyclerView = getBinding().recyclerView;
            // A vertical LinearLayoutManager lists the options one per row.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            List<FilterOption> list = this.list;
            recyclerView.setAdapter(new SelectionListAdapter(list));
        }
    }
}
