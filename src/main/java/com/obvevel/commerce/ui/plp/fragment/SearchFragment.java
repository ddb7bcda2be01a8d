/*
 * Hilt entry-point fragment that inflates the search results layout and, once its view exists,
 * links its SearchViewModel to the base view model session. onCreateView creates the binding and
 * onViewCreated calls initPostActivityCreated, which sets viewModel.session from
 * getSvBaseViewModel. onDestroyView clears the binding. viewModel must be assigned through
 * setViewModel before onViewCreated, since initViewModel calls a member on it.
 */
package com.obvevel.commerce.ui.plp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvevel.commerce.databinding.SearchResultsFragmentBinding;
import com.obvevel.commerce.ui.search.adapters.SearchPagingHeaderAdapter;
import com.obvevel.commerce.ui.search.viewmodel.SearchViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class SearchFragment extends Hilt_SearchFragment {

    @Nullable
    private SearchResultsFragmentBinding _binding;

    public SearchViewModel viewModel;

    @Nullable
    private SearchPagingHeaderAdapter productSearchAdapter;

    @NotNull
    private final String pageName = "SearchFragment";

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private final SearchResultsFragmentBinding getBinding() {
        return _binding;
    }

    public final void initPostActivityCreated() {
        initViewModel();
    }

    /**
     * getViewModel returns the field as is, so an unassigned viewModel fails here with a
     * NullPointerException.
     */
    private final void initViewModel() {
        getViewModel().session = getSvBaseViewModel();
    }

    @NotNull
    public final SearchViewModel getViewModel() {
        SearchViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }

        return null;
    }

    public final void setViewModel(@NotNull SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed so the layout can use it as parent; the binding's root is
        // returned to the framework.
        _binding = SearchResultsFragmentBinding.inflate(inflater, container);
        return getBinding().rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so the binding does not outlive the view; getBinding
        // returns null afterwards.
        _binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initPostActivityCreated();
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }
}
