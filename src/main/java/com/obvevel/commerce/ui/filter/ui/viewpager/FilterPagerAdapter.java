/*
 * Supplies ViewPager2 with one filter page per GlobalFilter and picks each page's fragment by the
 * filter's displayAs string. Positions index into the filters list. Each page's stable id is the
 * hashCode of its attributeType, and containsItem answers with the same derivation so
 * FragmentStateAdapter can tell which saved fragments still belong to the list. createFragment
 * writes the page's attributeType into the shared view model before building the fragment. Most
 * pages receive that attribute through a Bundle under KEY.
 */
package com.obvevel.commerce.ui.filter.ui.viewpager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.api.model.dynamicFilter.GlobalFilter;
import com.obvevel.commerce.ui.filter.ui.subfragment.BrandFilterFragment;
import com.obvevel.commerce.ui.filter.ui.subfragment.CategoryFragment;
import com.obvevel.commerce.ui.filter.ui.subfragment.ErrorFilterFragment;
import com.obvevel.commerce.ui.filter.ui.subfragment.MoreFilterFragment;
import com.obvevel.commerce.ui.filter.ui.subfragment.MultiSelectFilterFragment;
import com.obvevel.commerce.ui.filter.ui.subfragment.RangeFragment;
import com.obvevel.commerce.ui.filter.ui.subfragment.SingleSelectFilterFragment;
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class FilterPagerAdapter extends FragmentStateAdapter {

    /**
     * Public and reassignable. Item count, item ids and containsItem all read it live, so
     * replacing the list changes all three together.
     */
    @NotNull
    public List<GlobalFilter> filters;

    /**
     * Shared with the page fragments; createFragment writes selectedAttribute on it.
     */
    @NotNull
    public final SharedFilterViewModel viewModel;

    /** Display types a filter page can be rendered as. */
    public enum FilterType {
        /**
         * createFragment compares displayAs against these strings, not the constant names, so each
         * string must match the incoming value exactly. For example, MULTI_SELECT_ACCORDION
         * carries MULTISELECT_ACCORDIAN.
         */
        MULTI_SELECT_COMO_CHECKBOX("MULTISELECT_COMBO_BOX"),
        MULTI_SELECT("MULTI_SELECT"),
        SINGLE_SELECT("SINGLE_SELECT"),
        RANGE("RANGE"),
        MULTI_SELECT_COLOR("MULTISELECT_COLOR"),
        SINGLE_SELECT_COLOR("SINGLESELECT_COLOR"),
        MULTI_SELECT_ACCORDION("MULTISELECT_ACCORDIAN"),
        MORE_FILTER("MORE_FILTER"),
        /**
         * No branch in createFragment tests MIN_MAX, so a filter displayed as MIN_MAX gets an
         * ErrorFilterFragment.
         */
        MIN_MAX("MIN_MAX");

        @NotNull
        private final String filterType;

        FilterType(String s) {
            this.filterType = s;
        }

        @NotNull
        public final String getFilterType() {
            return this.filterType;
        }
    }

    public FilterPagerAdapter(@NotNull List<GlobalFilter> filters, @NotNull FragmentActivity fragmentActivity, @NotNull SharedFilterViewModel viewModel) {
        super(fragmentActivity);
        this.filters = filters;
        this.viewModel = viewModel;
    }

    @Override
    public final boolean containsItem(long j) {
        List<GlobalFilter> list = this.filters;
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        for (GlobalFilter globalFilter : list) {
            if (((long) globalFilter.getAttributeType().hashCode()) == j) {
                return true;
            }
        }
        return false;
    }

    @Override
    @NotNull
    public final Fragment createFragment(int i) {
        Fragment fragment;
        // Set as a side effect of building the page, so it holds the attribute of the most
        // recently created page, which may not be the one on screen.
        this.viewModel.selectedAttribute = this.filters.get(i).getAttributeType();
        String displayAs = this.filters.get(i).getDisplayAs();
        // Branches are tried in order, each calling f.g with displayAs and one FilterType string.
        // The first call that returns true picks the fragment.
        if (f.g(displayAs, FilterType.MULTI_SELECT_ACCORDION.getFilterType())) {
            CategoryFragment.Companion companion = CategoryFragment.Companion;
            String attributeType = this.filters.get(i).getAttributeType();
            Objects.requireNonNull(companion);
            fragment = new CategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY", attributeType);
            fragment.setArguments(bundle);
        } else if (f.g(displayAs, FilterType.MULTI_SELECT_COMO_CHECKBOX.getFilterType())) {
            BrandFilterFragment.Companion companion = BrandFilterFragment.Companion;
            String attributeType = this.filters.get(i).getAttributeType();
            GlobalFilter globalFilter = this.filters.get(i);
            Objects.requireNonNull(companion);
            fragment = new BrandFilterFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY", attributeType);
            // Only the brand page also receives the whole GlobalFilter, as a Parcelable under
            // Global Filter, alongside the attribute under KEY.
            bundle.putParcelable("Global Filter", globalFilter);
            fragment.setArguments(bundle);
        } else if (f.g(displayAs, FilterType.RANGE.getFilterType())) {
            RangeFragment.Companion companion = RangeFragment.Companion;
            String attributeType = this.filters.get(i).getAttributeType();
            Objects.requireNonNull(companion);
            fragment = new RangeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY", attributeType);
            fragment.setArguments(bundle);
        } else if (f.g(displayAs, FilterType.MULTI_SELECT_COLOR.getFilterType())
                || f.g(displayAs, FilterType.MULTI_SELECT.getFilterType())) {
            MultiSelectFilterFragment.Companion companion = MultiSelectFilterFragment.Companion;
            String attributeType = this.filters.get(i).getAttributeType();
            Objects.requireNonNull(companion);
            fragment = new MultiSelectFilterFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY", attributeType);
            fragment.setArguments(bundle);
        } else if (f.g(displayAs, FilterType.SINGLE_SELECT.getFilterType())
                || f.g(displayAs, FilterType.SINGLE_SELECT_COLOR.getFilterType())) {
            SingleSelectFilterFragment.Companion companion = SingleSelectFilterFragment.Companion;
            String attributeType = this.filters.get(i).getAttributeType();
            Objects.requireNonNull(companion);
            fragment = new SingleSelectFilterFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY", attributeType);
            fragment.setArguments(bundle);
        } else if (f.g(displayAs, FilterType.MORE_FILTER.getFilterType())) {
            Objects.requireNonNull(MoreFilterFragment.Companion);
            fragment = new MoreFilterFragment();
        } else {
            Objects.requireNonNull(ErrorFilterFragment.Companion);
            fragment = new ErrorFilterFragment();
        }
        return fragment;
    }

    @Override
    public final long getItemId(int i) {
        // Example: an attributeType whose hashCode is -5 gives the id -5L, because widening to
        // long keeps the sign.
        return (long) this.filters.get(i).getAttributeType().hashCode();
    }

    @Override
    public final int getItemCount() {
        // One page per filter; an empty list gives zero pages.
        return this.filters.size();
    }
}
