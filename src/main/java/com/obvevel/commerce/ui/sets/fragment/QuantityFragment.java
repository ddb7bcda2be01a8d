/*
 * Lets the user enter a quantity for each size of the view model's selected colour variant, with
 * one QuantitySelectView row per size, prefilled from the variant's quantities map. onViewCreated
 * calls initPostActivityCreated, which sets the view model's loadingHandler, registers
 * refreshScreenObserver on draftSavedLiveData and builds the rows; handleRefresh rebuilds them by
 * calling initViews again. Next validates the variant and the rows, writes the row values back
 * into the variant's quantities and calls navigationListener.onNext. Previous calls onPrevious
 * without saving.
 */
package com.obvevel.commerce.ui.sets.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.databinding.QuantityDialogBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SwitchingClickListener;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.view.ColorRectangleView;
import com.obvevel.commerce.view.QuantitySelectView;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuantityFragment extends Hilt_QuantityFragment {

    /**
     * True only when a variant is selected, it has a colour name and its size set is non-empty.
     */
    private final boolean arePreviousDataFilled() {
        SetViewModel.ColorVariant colorVariant = getViewModel().selectedVariant;
        return (colorVariant == null || colorVariant.colorName == null || colorVariant.sizes.isEmpty()) ? false : true;
    }

    private final void initObservers() {
        // Observation is tied to the view lifecycle owner, so LiveData stops delivering once the
        // view is destroyed.
        getViewModel().draftSavedLiveData.observe(getViewLifecycleOwner(), this.refreshScreenObserver);
    }

    private final void initViews() {
        final QuantityDialogBinding binding = getBinding();
        binding.colorHeader.descriptionText.setText(getString(R.string.desc_quantity));
        SetViewModel.ColorVariant colorVariant = getViewModel().selectedVariant;
        if (colorVariant != null) {
            String colorName = colorVariant.colorName;
            if (colorName != null) {
                ColorRectangleView colorView = binding.colorHeader.colorView;
                colorView.setColor(colorName, null);
            }
        }
        TextView textView = binding.colorHeader.sizesText;
        SetViewModel.ColorVariant selectedVariant = getViewModel().selectedVariant;
        LinkedHashSet<String> sizes = selectedVariant != null ? selectedVariant.sizes : null;
        // Sizes are joined as "S, M, L" with no truncation; with no selected variant the text is
        // set to null.
        textView.setText(sizes != null ? kotlin.collections.CollectionsKt.joinToString(sizes, ", ", "", "", -1, "...", null) : null);
        Context context = getContext();
        if (context != null) {
            // Clearing first lets initViews run again on each refresh without duplicating rows.
            binding.quantityContainer.removeAllViews();
            SetViewModel.ColorVariant currentVariant = getViewModel().selectedVariant;
            if (currentVariant != null) {
                // Rows follow the LinkedHashSet's insertion order. A size with no stored quantity
                // keeps whatever value a new QuantitySelectView starts with.
                for (String size : currentVariant.sizes) {
                    QuantitySelectView quantitySelectView = new QuantitySelectView(context, null);
                    quantitySelectView.setLabel(size);
                    Integer num = currentVariant.quantities.get(size);
                    if (num != null) {
                        quantitySelectView.setQuantity(num.intValue());
                    }
                    quantitySelectView.refreshIcon();
                    binding.quantityContainer.addView(quantitySelectView);
                }
            }
            // Next is enabled only when the variant is complete and at least one row exists; this
            // check runs only when a Context is available.
            binding.nextButton.setEnabled(arePreviousDataFilled() && binding.quantityContainer.getChildCount() > 0);
        }
        binding.nextButton.setOnClickListener(this.onClickListener);
        binding.previousButton.setOnClickListener(this.onClickListener);
    }

    /**
     * Next checks in order: an incomplete variant shows data_not_filled, no rows shows
     * please_select_quantity, and otherwise quantities are saved and onNext is called.
     * areQuantitiesPresent counts rows, not non-zero quantities. Previous calls onPrevious without
     * saving.
     */
    private static final void onClickListener$lambda$6(QuantityFragment fragment, View view) {
        if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().nextButton)) {
            if (fragment.arePreviousDataFilled()) {
                if (fragment.areQuantitiesPresent()) {
                    // Saving before onNext means the next step sees the updated quantities map.
                    fragment.saveQuantities();
                    fragment.navigationListener.onNext(fragment);
                    return;
                }
                fragment.showError(fragment.getString(R.string.please_select_quantity));
                return;
            }
            fragment.showError(fragment.getString(R.string.data_not_filled));
            return;
        }
        if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().previousButton)) {
            fragment.navigationListener.onPrevious(fragment);
        }
    }

    /**
     * The Resource payload is not read; any delivery rebuilds the whole screen.
     */
    private static final void refreshScreenObserver$lambda$0(QuantityFragment fragment, Resource resource) {
        fragment.initViews();
    }

    // Entry point used by the refresh observer
    public static void handleRefresh(QuantityFragment fragment, Resource resource) {
        refreshScreenObserver$lambda$0(fragment, resource);
    }

    // Entry point used by the shared click listener
    public static void handleClick(QuantityFragment fragment, View view) {
        onClickListener$lambda$6(fragment, view);
    }

    private final boolean areQuantitiesPresent() {
        return getBinding().quantityContainer.getChildCount() > 0;
    }

    @Nullable
    private QuantityDialogBinding _binding;
    public SetViewModel viewModel;
    @NotNull
    private final AddColorDetailsFragment.NavigationListener navigationListener;
    @NotNull
    private String pageName;
    @NotNull
    private String path;
    @NotNull
    private final Observer<Resource<Boolean>> refreshScreenObserver;
    @NotNull
    private final View.OnClickListener onClickListener;

    /**
     * The observer and the click listener are created once here and reused across view
     * recreations; the navigation listener receives this fragment on next and previous.
     */
    public QuantityFragment(@NotNull AddColorDetailsFragment.NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
        this.pageName = "QuantityFragment";
        this.path = "/QuantityFragment";
        this.refreshScreenObserver = new TaggedObserver(this, 1);
        this.onClickListener = new SwitchingClickListener(this, 10);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this._binding = QuantityDialogBinding.inflate(inflater, container);
        return getBinding().rootLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPostActivityCreated();
    }

    public final void initPostActivityCreated() {
        // The loading handler is handed to the view model before observers are registered.
        getViewModel().loadingHandler = getSvBaseViewModel();
        initObservers();
        initViews();
    }

    public final void QuantityFragment() {
    }

    @Override
    @NotNull
    public String getPath() {
        return this.path;
    }

    @Override
    public void setPath(@NotNull String str) {
        this.path = str;
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    public void setPageName(@NotNull String pageName) {
        this.pageName = pageName;
    }

    @NotNull
    public final SetViewModel getViewModel() {
        SetViewModel setViewModel = this.viewModel;
        if (setViewModel != null) {
            return setViewModel;
        }
        return null;
    }

    public final void setViewModel(@NotNull SetViewModel setViewModel) {
        this.viewModel = setViewModel;
    }

    private final QuantityDialogBinding getBinding() {
        // Null outside the window from onCreateView to onDestroyView.
        return this._binding;
    }

    /**
     * Rebuilds the selected variant's quantities from the rows. The map is cleared, then each
     * QuantitySelectView with a non-null quantity puts label to value, in row order. Rows S=2, M
     * empty and L=5 produce {S=2, L=5}, so a size whose row returns null is dropped. Children of
     * other types are skipped.
     */
    private final void saveQuantities() {
        LinkedHashMap<String, Integer> linkedHashMap;
        SetViewModel.ColorVariant colorVariant = getViewModel().selectedVariant;
        if (colorVariant != null && (linkedHashMap = colorVariant.quantities) != null) {
            linkedHashMap.clear();
        }
        int childCount = getBinding().quantityContainer.getChildCount();
        for (int index = 0; index < childCount; index++) {
            if (getBinding().quantityContainer.getChildAt(index) instanceof QuantitySelectView) {
                QuantitySelectView quantitySelectView = (QuantitySelectView) getBinding().quantityContainer.getChildAt(index);
                Number quantity = quantitySelectView.getQuantity();
                if (quantity != null) {
                    int intValue = quantity.intValue();
                    SetViewModel.ColorVariant selectedVariant = getViewModel().selectedVariant;
                    if (selectedVariant != null) {
                        // With no selected variant, the value is discarded.
                        selectedVariant.quantities.put(quantitySelectView.getLabel(), Integer.valueOf(intValue));
                    }
                }
            }
        }
    }
}
