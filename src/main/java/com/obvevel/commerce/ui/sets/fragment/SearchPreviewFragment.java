/*
 * Shows a compact, read-only summary card of the set being drafted in SetViewModel: brand and name
 * from the product schemas, plus the draft's name, price, minimum order quantity (MOQ), MRP and
 * margin when they apply, first color image and color names. onCreateView inflates the binding,
 * and onDestroyView clears it again. Between those, onViewCreated runs initPostActivityCreated,
 * which links the view model's loading handler and finds the NavController before initViews fills
 * the layout. One shared listener handles clicks on the back arrow and the preview card, going
 * back through the activity or navigating to the full set preview.
 */
package com.obvevel.commerce.ui.sets.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.FragmentSearchPreviewBinding;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.selection.CircularColorsListView;

import java.util.ArrayList;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchPreviewFragment extends Hilt_SearchPreviewFragment {
    /**
     * Holds the inflated layout only between onCreateView and onDestroyView; getBinding hands it
     * out unchecked, so views must be touched only inside that window.
     */
    @Nullable
    private FragmentSearchPreviewBinding _binding;
    /**
     * Assigned in initPostActivityCreated; while it is null the preview-card click does nothing.
     */
    @Nullable
    private NavController navController;
    /**
     * Must be assigned through setViewModel before onViewCreated, because initViews reads
     * productSchemas and draft from it right away.
     */
    public SetViewModel viewModel;
    @NotNull
    private String pageName = "SetDetailsFragment";
    @NotNull
    private String path = "/SetDetailsFragment";
    @NotNull
    private final View.OnClickListener onClickListener = view -> handleClickEvent(this, view);

    private final void initViews() {
        FragmentSearchPreviewBinding binding = getBinding();
        binding.actionBar.actionbarTitle.setText(getString(R.string.product_preview));
        // Counts how many of brand and name have been filled, so the scan can stop early.
        int foundCount = 0;
        // The count is only checked on entries that are neither brand nor name.
        for (Schema next : getViewModel().productSchemas) {
            if (ch.qos.logback.core.net.ssl.f.g(next.getKey(), "brand")) {
                foundCount++;
                binding.txtBrand.setText(next.getValueString());
                continue;
            }
            if (ch.qos.logback.core.net.ssl.f.g(next.getKey(), "name")) {
                foundCount++;
                binding.txtName.setText(next.getValueString());
                continue;
            }
            if (foundCount >= 2) {
                break;
            }
        }
        // The first unitOfMeasure attribute in the draft supplies the price unit; if none is found
        // or its value is null, the R.string.set text is used instead.
        Schema schema = null;
        for (Schema next : getViewModel().draft.attributeSchemas) {
            if (ch.qos.logback.core.net.ssl.f.g(next.getKey(), "unitOfMeasure")) {
                schema = next;
                break;
            }
        }
        String valueString = schema != null ? schema.getValueString() : null;
        if (valueString == null) {
            valueString = getString(R.string.set);
        }
        binding.txtSetName.setText(getViewModel().draft.productName);
        binding.txtSellingPrice.setText(getString(R.string.double_price_with_rupee_and_unit_of_measure, getViewModel().draft.sellingPrice, valueString));
        binding.txtSMEName.setText(Pref.INSTANCE.getEntityName());
        binding.txtMOQ.setText(getString(R.string.moq_label_per_set, getViewModel().draft.moq));
        Double sellingPrice = getViewModel().draft.sellingPrice;
        Number mrp = getViewModel().draft.mrp;
        // The margin starts hidden. It is shown only when both prices exist and the selling price
        // is below the MRP. txtMRP is not hidden here, so in other cases its visibility comes from
        // the layout.
        ViewUtils2.hide(binding.txtMargin);
        if (sellingPrice != null) {
            double doubleValue = sellingPrice.doubleValue();
            if (mrp != null) {
                double doubleValue2 = mrp.doubleValue();
                if (doubleValue < doubleValue2) {
                    binding.txtMRP.setVisibility(View.VISIBLE);
                    binding.txtMargin.setVisibility(View.VISIBLE);
                    // Margin is markup over the selling price, rounded to a whole number: selling
                    // 80 and MRP 100 give (100 - 80) / 80 * 100 = 25.
                    binding.txtMargin.setText(getString(R.string.margin_in_brace_label, Math.round(((doubleValue2 - sellingPrice.doubleValue()) / sellingPrice.doubleValue()) * 1.0d * 100)));
                    binding.txtMRP.setText(getString(R.string.mrp_label, getViewModel().draft.mrp));
                }
            }
        }
        binding.previewItem.setOnClickListener(this.onClickListener);
        binding.actionBar.imgArrow.setOnClickListener(this.onClickListener);
        AppCompatImageView imagePrimary = binding.imagePrimary;
        // The image comes from the first color variant: its primaryImage if set, else its first
        // image key. With no colors the key stays null and is still handed to the loader.
        SetViewModel.ColorVariant colorVariant = kotlin.collections.CollectionsKt.firstOrNull(getViewModel().draft.colors);
        String imageKey;
        if (colorVariant == null) {
            imageKey = null;
        } else {
            String primaryImageKey = colorVariant.primaryImage;
            imageKey = primaryImageKey == null ? kotlin.collections.CollectionsKt.firstOrNull(colorVariant.imageKeys) : primaryImageKey;
        }
        ImageLoaderUtils.loadImageWithCallback(imagePrimary, imageKey, 0, null, null, 28);
        // The color list is hidden and then set visible once the names are collected, so it ends
        // up visible whatever the names are.
        ViewUtils2.hide(binding.viewColorsList);
        ArrayList<SetViewModel.ColorVariant> colorVariants = getViewModel().draft.colors;
        ArrayList<String> colorNames = new ArrayList<>();
        // Variants without a colorName are skipped, so the list can be shorter than draft.colors.
        for (SetViewModel.ColorVariant variant : colorVariants) {
            String colorName = variant.colorName;
            if (colorName != null) {
                colorNames.add(colorName);
            }
        }
        binding.viewColorsList.setVisibility(View.VISIBLE);
        CircularColorsListView circularColorsListView = binding.viewColorsList;
        circularColorsListView.setColors(colorNames, null);
    }

    /**
     * The back arrow triggers the activity's back handling; the preview card follows the nav
     * action to SetPreviewFragment. A missing activity or NavController turns either click into a
     * no-op.
     */
    static void handleClickEvent(SearchPreviewFragment searchPreviewFragment, View view) {
        if (ch.qos.logback.core.net.ssl.f.g(view, searchPreviewFragment.getBinding().actionBar.imgArrow)) {
            ComponentActivity activity = searchPreviewFragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (ch.qos.logback.core.net.ssl.f.g(view, searchPreviewFragment.getBinding().previewItem)) {
            NavController navController = searchPreviewFragment.navController;
            if (navController != null) {
                navController.navigate(R.id.actionFromSearchPreviewFragmentToSetPreviewFragment, null);
            }
        }
    }

    /**
     * Returns the field as is; it is null before onCreateView and after onDestroyView.
     */
    private final FragmentSearchPreviewBinding getBinding() {
        return this._binding;
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    @Override
    @NotNull
    public String getPath() {
        return this.path;
    }

    @NotNull
    public final SetViewModel getViewModel() {
        SetViewModel setViewModel = this.viewModel;
        if (setViewModel != null) {
            return setViewModel;
        }
        return null;
    }

    /**
     * The loading handler and NavController are set before initViews builds the screen; the click
     * handler reads navController only when a click arrives.
     */
    public final void initPostActivityCreated() {
        getViewModel().loadingHandler = getSvBaseViewModel();
        this.navController = FragmentKt.findNavController(this);
        initViews();
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this._binding = FragmentSearchPreviewBinding.inflate(inflater, container);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // itself stays alive.
        this._binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPostActivityCreated();
    }

    public void setPageName(@NotNull String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void setPath(@NotNull String path) {
        this.path = path;
    }

    public final void setViewModel(@NotNull SetViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
