/*
 * Fills a read-only preview of the set held in the view model and wires two clicks. The back arrow
 * delegates to the activity's back handling, and the preview item navigates to the set preview
 * destination. Creating the view leads to initPostActivityCreated, which links the progress
 * controller and resolves the NavController before initViews runs. initViews reads brand and name,
 * the unit of measure, SKU, price, MOQ, MRP and margin, the first color group's image and the
 * color names, together with the app-wide entity name.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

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
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.ColorVariantAdapter;
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;


@AndroidEntryPoint
public final class SearchPreviewRevampFragment extends Hilt_SearchPreviewRevampFragment {

    /**
     * Assigned directly or through setViewModel; it must be set before onViewCreated, since the
     * view setup dereferences it at once.
     */
    public SetRevampViewModel viewModel;
    private FragmentSearchPreviewBinding binding;
    private NavController navController;

    private String pageName = "SearchPreviewRevampFragment";
    private String path = "/SearchPreviewRevampFragment";

    public final void initPostActivityCreated() {
        getViewModel().progressController = getSvBaseViewModel();
        // Resolved before the listeners are attached, so the preview click finds a non-null
        // controller.
        navController = FragmentKt.findNavController(this);

        initViews();
    }

    private final View.OnClickListener onClickListener = view -> handleClick(this, view);

    /**
     * Static dispatcher shared by the arrow and the preview item; navigation only happens when the
     * controller was resolved.
     */
    private static final void handleClick(SearchPreviewRevampFragment fragment, View it) {
        if (ch.qos.logback.core.net.ssl.f.g(it, fragment.getBinding().actionBar.imgArrow)) {
            ComponentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (ch.qos.logback.core.net.ssl.f.g(it, fragment.getBinding().previewItem)
        && fragment.navController!=null) {
            fragment.navController.navigate(R.id.actionFromSearchPreviewFragmentToSetPreviewFragment, null);
        }
    }

    private void initViews() {
        FragmentSearchPreviewBinding binding = getBinding();

        binding.actionBar.actionbarTitle.setText(getString(R.string.product_preview));

        ArrayList<Schema> schemaArrayList = getViewModel().attributeSchemas;
        int count = 0;
        // Both brand and name set their texts, and a repeated key overwrites the earlier text. The
        // loop only stops early at a schema with some other key once two matches have been
        // counted; otherwise it runs through the whole list.
        for (Schema schema: schemaArrayList) {
            if (ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "brand")) {
                count++;
                binding.txtBrand.setText(schema.getValueString());
                continue;
            }
            else if (ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "name")) {
                count++;
                binding.txtName.setText(schema.getValueString());
                continue;
            }
            else if (count >= 2) break;
        }

// Find the schema for "unitOfMeasure"
        Schema unitSchema = null;
        // setData.colorSchemas takes priority. attributeSchemas is only searched when no unitOfMeasure
        // value is found there, and the unit may still be null when formatted.
        for (Schema schema : getViewModel().setData.colorSchemas) {
            if (ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "unitOfMeasure")) {
                unitSchema = schema;
                break;
            }
        }

        // A matching schema whose value string is null still sends the search on to
        // attributeSchemas.
        String unitOfMeasure = unitSchema != null ? unitSchema.getValueString() : null;

        if (unitOfMeasure == null) {
            Schema unitSchemaSearchWithoutSchemas = null;
            for (Schema schema : getViewModel().attributeSchemas) {
                if (ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "unitOfMeasure")) {
                    unitSchemaSearchWithoutSchemas = schema;
                    break;
                }
            }

            unitOfMeasure = unitSchemaSearchWithoutSchemas != null ? unitSchemaSearchWithoutSchemas.getValueString() : null;
        }

// Set the SKU text
        binding.txtSetName.setText(getViewModel().setData.skuId);
        // Selling price and unit of measure are formatted into one string resource; the unit may
        // be null here.
        binding.txtSellingPrice.setText(getString(R.string.double_price_with_rupee_and_unit_of_measure,
                getViewModel().setData.sellingPrice, unitOfMeasure));
        // The entity name comes from the global Pref singleton, not from the set data.
        binding.txtSMEName.setText(Pref.INSTANCE.getEntityName());
        binding.txtMOQ.setText(getString(R.string.moq_label_per_set, getViewModel().setData.moq));

        Double price = getViewModel().setData.sellingPrice;
        Number mrp = getViewModel().setData.mrp;
        // The margin is hidden first and shown only when both price and MRP are present and the
        // price is below the MRP.
        ViewUtils2.hide(binding.txtMargin);

        if(price!=null && mrp!=null && price < mrp.doubleValue()){
            binding.txtMRP.setVisibility(View.VISIBLE);
            binding.txtMargin.setVisibility(View.VISIBLE);

            // Margin is (mrp - price) / price, as a rounded percentage; for price 80 and MRP 100
            // that is 20 / 80 * 100 = 25.
            binding.txtMargin.setText(getString(R.string.margin_in_brace_label,   Math.round((mrp.doubleValue() - price)/(price)*1.00*100)));
            binding.txtMRP.setText(getString(R.string.mrp_label, getViewModel().setData.mrp));
        }

        binding.previewItem.setOnClickListener(onClickListener);
        binding.actionBar.imgArrow.setOnClickListener(onClickListener);

        AppCompatImageView ivProduct = binding.imagePrimary;

        String imageUrl = null;

        // Uses only the first color group: its primary image if set, otherwise its first image
        // URL, or null when there is no group or no image.
        SetRevampViewModel.ColorGroup colorGroup = kotlin.collections.CollectionsKt.firstOrNull(getViewModel().setData.colorGroups);
        if(colorGroup != null){
            String primaryImage = colorGroup.primaryImage;
            imageUrl = primaryImage!=null? primaryImage : kotlin.collections.CollectionsKt.firstOrNull(colorGroup.imageUrls);
        }

        ImageLoaderUtils.loadImageWithCallback(ivProduct, imageUrl, 0, null, null, 28);

        ViewUtils2.hide(binding.viewColorsList);

        ArrayList<SetRevampViewModel.ColorGroup> colorGroups = getViewModel().setData.colorGroups;
        ArrayList<String> colorNames = new ArrayList<>();
        // Color groups without a name are left out of the list.
        for (SetRevampViewModel.ColorGroup colorGroup1 : colorGroups) {
            String colorName = colorGroup1.colorName;
            if (colorName != null)
                colorNames.add(colorName);
        }
        // The list always ends up visible, even when colorNames is empty.
        binding.viewColorsList.setVisibility(View.VISIBLE);
        binding.viewColorsList.setColors(colorNames, getCDynamicColorList());
    }

    /**
     * Builds name and hex-code pairs from the view model's color items; an item missing either
     * value is skipped.
     */
    private ArrayList<ColorWithCode> getCDynamicColorList() {
        ArrayList<ColorWithCode> colorWithCodes=new ArrayList<>();
        for (ColorVariantAdapter.ColorItem colorItems : getViewModel().colorItems) {
            String colorName = colorItems.name;
            String colorCode = colorItems.hexCode;

            if(colorName!=null && colorCode!=null){
                ColorWithCode colorWithCode=new ColorWithCode(colorName, colorCode);
                colorWithCodes.add(colorWithCode);
            }
        }
        return colorWithCodes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        this.binding = FragmentSearchPreviewBinding.inflate(inflater, group);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the binding does not outlive the view; getBinding returns null after this.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initPostActivityCreated();
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns the field as is, or null when it was never set.
     */
    public final SetRevampViewModel getViewModel() {
        SetRevampViewModel setRevampViewModel = this.viewModel;
        if(setRevampViewModel!=null)return setRevampViewModel;
        return null;
    }

    public final void setViewModel(SetRevampViewModel setRevampViewModel) {
        this.viewModel = setRevampViewModel;
    }

    private FragmentSearchPreviewBinding getBinding() {
        return this.binding;
    }

}
