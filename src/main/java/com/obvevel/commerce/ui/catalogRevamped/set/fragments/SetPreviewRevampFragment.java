/*
 * Shows a read-only preview of a product set held in SetRevampViewModel: its name, selling price
 * with unit, minimum order quantity, MRP discount and margin, colour groups, product images and a
 * flattened list of filled-in attribute schemas. Android calls onCreateView to inflate the binding
 * and then onViewCreated, which runs initPostActivityCreated; that wires the progress controller
 * and NavController before initViews fills every view from the view model. initViews relies on
 * getInfoList to gather schemas from many view-model sources into the info adapter. One click
 * listener serves both the action-bar back button and the positive button, and onDestroyView drops
 * the binding.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.databinding.FragmentSetPreviewBinding;
import com.obvevel.commerce.ui.catalog.PreviewActivity;
import com.obvevel.commerce.ui.catalogRevamped.set.adapter.SetColorDetailsAdapter;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel;
import com.obvevel.commerce.ui.productdetail.adapter.ProductImageAdapter;
import com.obvevel.commerce.ui.sets.adapter.ProductInfoAdapter;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class SetPreviewRevampFragment extends Hilt_SetPreviewRevampFragment {
    /**
     * Assigned from the fragment's navigation host in initPostActivityCreated.
     */
    @Nullable
    private NavController navController;

    /**
     * Starts as the class name; returned by getPageName and replaceable through setPageName.
     */
    @NotNull
    private String pageName;

    @NotNull
    private String path;
    /**
     * Read through getViewModel by getInfoList and every initialisation step, so it must be set
     * through setViewModel before onViewCreated runs.
     */
    public SetRevampViewModel viewModel;
    /**
     * Created once per fragment; initViews clears its schemas before adding, so recreating the
     * view replaces the list instead of appending to it.
     */
    @NotNull
    private final ProductInfoAdapter productInfoAdapter;
    @NotNull
    private final SetColorDetailsAdapter colorDetailsAdapter;
    @NotNull
    private final View.OnClickListener onClickListener;
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding returns it without a check,
     * so binding access outside that window fails.
     */
    @Nullable
    private FragmentSetPreviewBinding _binding;

    public SetPreviewRevampFragment() {
        pageName = "SetPreviewRevampFragment";
        path = "/SetPreviewRevampFragment";
        colorDetailsAdapter = new SetColorDetailsAdapter();
        productInfoAdapter = new ProductInfoAdapter();
        // Both buttons get this single listener; onCloseClick tells them apart by the view passed
        // in.
        onClickListener = view -> onCloseClick(this, view);
    }

    /**
     * Either recognised button leads to the same result, the host activity's back press, which is
     * skipped when the fragment is detached and getActivity returns null.
     */
    private static final void onCloseClick(SetPreviewRevampFragment fragment, View view) {
        if (f.g(view, fragment.getBinding().positiveButton)) {
            ComponentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (f.g(view, fragment.getBinding().actionBar.backButton)) {
            ComponentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    private final FragmentSetPreviewBinding getBinding() {
        return this._binding;
    }

    /**
     * Builds the info list by walking nine view-model sources in a fixed order and keeping schemas
     * with non-empty values; nothing is de-duplicated, so a schema present in two sources is
     * listed twice.
     */
    private final List<Schema> getInfoList() {
        List<Schema> infoList = new ArrayList<>();
        // Name and description have their own text views filled in initViews, so they are kept out
        // of the list along with tags.
        List<String> excludedKeys = kotlin.collections.CollectionsKt.listOf(new String[]{"name", "tags", "description"});

        for (Schema schema : this.getViewModel().attributeSchemas) {
            // When f.g(key, "taxPercentage") holds and the value is non-empty, the value is
            // rewritten as a percentage before the emptiness check below.
            if (f.g(schema.getKey(), "taxPercentage") && schema.getValueString().length() > 0) {
                if (kotlin.text.StringsKt.contains(schema.getValueString(), "%", false)) {
                    schema.setValueString(schema.getValueString());
                } else {
                    try {
                        // For "18" this yields "18%" and for "12.5" it yields "12.5%"; the schema
                        // is changed in place, so on a later call the value already contains % and
                        // takes the branch above.
                        double taxPercentage = Double.parseDouble(schema.getValueString());
                        // Whole numbers are shown without a decimal part
                        schema.setValueString(taxPercentage % 1.0 == 0.0 ? (int) taxPercentage + "%"
                                : taxPercentage + "%");
                    } catch (NumberFormatException e) {
                        // A value that is not a number is left unchanged and still shown.
                        schema.setValueString(schema.getValueString());
                    }
                }
            }
            // Attribute schemas are the only source filtered by key as well as by emptiness.
            if (schema.getValueString().length() > 0 && !excludedKeys.contains(schema.getKey())) {
                infoList.add(schema);
            }
        }

        for (Schema schema : this.getViewModel().requiredSchemas) {
            if (schema.getValueString().length() > 0) {
                infoList.add(schema);
            }
        }

        for (Schema schema : this.getViewModel().variantSchemas) {
            if (schema.getValueString().length() > 0) {
                infoList.add(schema);
            }
        }

        for (Schema schema : this.getViewModel().draftSchemas) {
            if (schema.getValueString().length() > 0) {
                infoList.add(schema);
            }
        }

        for (Schema schema : this.getViewModel().setData.brandSchemas) {
            if (schema.getValueString().length() > 0) {
                infoList.add(schema);
            }
        }

        // Cache values and their value strings are checked for null here, unlike the other
        // sources.
        for (Schema schema : this.getViewModel().schemaCache.values()) {
            String valueString;
            if (schema != null && (valueString = schema.getValueString()) != null && valueString.length() > 0) {
                infoList.add(schema);
            }
        }

        for (Schema schema : this.getViewModel().setData.colorSchemas) {
            // Unit-of-measure keys for length and dimensions are not listed as separate rows.
            if (schema.getValueString().length() > 0
                    && !f.g(schema.getKey(), "lengthUOM")
                    && !f.g(schema.getKey(), "productDimensionUOM")) {
                infoList.add(schema);
            }
        }

        for (Schema schema : this.getViewModel().setData.extraSchemas) {
            if (schema.getValueString().length() > 0) {
                infoList.add(schema);
            }
        }

        for (Schema schema : this.getViewModel().optionSchemas) {
            if (schema.getValueString().length() > 0) {
                infoList.add(schema);
            }
        }

        return infoList;
    }

    /**
     * The progress controller and NavController are set before initViews, which needs the binding
     * already inflated in onCreateView.
     */
    public final void initPostActivityCreated() {
        this.getViewModel().progressController = getSvBaseViewModel();
        this.navController = FragmentKt.findNavController(this);
        this.initViews();
    }

    private final void initViews() {
        FragmentSetPreviewBinding binding = this.getBinding();
        binding.actionBar.titleText.setText(this.getString(R.string.product_preview));
        binding.actionBar.backButton.setOnClickListener(this.onClickListener);
        SetColorDetailsAdapter colorDetailsAdapter = this.colorDetailsAdapter;
        int foundCount = 0;
        // Count display is turned off before the adapter is attached to the colour list.
        colorDetailsAdapter.showCount = false;
        binding.colorDetailsList.setAdapter(colorDetailsAdapter);
        ProductInfoAdapter productInfoAdapter = this.productInfoAdapter;
        List<Schema> infoList = this.getInfoList();
        // Clearing first keeps the adapter holding exactly the current info list.
        productInfoAdapter.schemas.clear();
        productInfoAdapter.schemas.addAll(infoList);
        productInfoAdapter.notifyDataSetChanged();
        binding.productInfoList.setAdapter(this.productInfoAdapter);
        ArrayList<SetRevampViewModel.ColorGroup> colorDetails = this.getViewModel().setData.colorGroups;
        // If colorGroups is null the adapter keeps whatever items it already had.
        if (colorDetails != null) {
            colorDetailsAdapter.items = kotlin.collections.CollectionsKt.toList(colorDetails);
            colorDetailsAdapter.notifyDataSetChanged();
        }
        binding.setNameText.setText(this.getViewModel().setData.name);

        // The unit is looked up in the variant attribute schemas first and then in the attribute
        // schemas. If neither holds it, null is passed to the price string.
        Schema unitSchema = null;
        // The lookup walks setData.colorSchemas and stops at the first unitOfMeasure key.
        for (Schema schema : this.getViewModel().setData.colorSchemas) {
            if (f.g(schema.getKey(), "unitOfMeasure")) {
                unitSchema = schema;
                break;
            }
        }

        String unitOfMeasure = null;
        String valueString;
        // A unit schema with a null value falls through to the attribute lookup, while one with an
        // empty value is used as is.
        if (unitSchema != null && (valueString = unitSchema.getValueString()) != null) {
            unitOfMeasure = valueString;
        } else {
            // Fall back to the unit of measure from the attribute schemas
            Schema attributeUnitSchema = null;
            for (Schema schema : this.getViewModel().attributeSchemas) {
                if (f.g(schema.getKey(), "unitOfMeasure")) {
                    attributeUnitSchema = schema;
                    break;
                }
            }
            if (attributeUnitSchema != null) {
                unitOfMeasure = attributeUnitSchema.getValueString();
            }
        }

        binding.setNameText.setText(this.getViewModel().setData.name);
        // unitOfMeasure may still be null here when neither source has a unitOfMeasure schema.
        binding.sellingPriceText.setText(this.getString(R.string.double_price_with_rupee_and_unit_of_measure, this.getViewModel().setData.sellingPrice, unitOfMeasure));
        binding.moqText.setText(this.getString(R.string.moq_label_per_set, this.getViewModel().setData.moq));
        Double sellingPrice = this.getViewModel().setData.sellingPrice;
        Number mrp = this.getViewModel().setData.mrp;
        // All four discount views are passed to ViewUtils2.hide and are made VISIBLE (0) only when
        // both prices exist and the selling price is below MRP; a null price or a selling price
        // equal to or above MRP leaves them as hide left them.
        ViewUtils2.hide(binding.offPercentText);
        ViewUtils2.hide(binding.priceText);
        ViewUtils2.hide(binding.mrpText);
        ViewUtils2.hide(binding.marginText);
        if (sellingPrice != null) {
            double sellingValue = sellingPrice.doubleValue();
            if (mrp != null) {
                double mrpValue = mrp.doubleValue();
                if (sellingValue < mrpValue) {
                    binding.offPercentText.setVisibility(0);
                    binding.priceText.setVisibility(0);
                    binding.mrpText.setVisibility(0);
                    binding.marginText.setVisibility(0);
                    SpannableString priceString = new SpannableString(this.getString(R.string.decimal_price_with_rupee_symbol,
                            this.getViewModel().setData.mrp));
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the strike covers the whole MRP
                    // string.
                    priceString.setSpan(new StrikethroughSpan(), 0, priceString.length(), 33);
                    this.getBinding().priceText.setText(priceString);
                    TextView marginText = this.getBinding().marginText;
                    Object[] marginArgs = new Object[1];
                    CommerceUtils commerceUtils = CommerceUtils.instance;
                    // Margin is measured against the selling price: MRP 120 and selling 100 give a
                    // ratio of 0.2 before CommerceUtils rounding, then it is multiplied by 100 and
                    // rounded to a whole number for the label.
                    double margin = commerceUtils.roundToTwoDecimals((mrpValue - sellingPrice) / sellingPrice * 1.0);
                    double percent = 100;
                    marginArgs[0] = Math.round(margin * percent);
                    marginText.setText(this.getString(R.string.margin_label, marginArgs));
                    binding.mrpText.setText(this.getString(R.string.mrp_label, this.getViewModel().setData.mrp));
                    // Discount is measured against MRP instead: MRP 120 and selling 100 give about
                    // 0.167 before CommerceUtils rounding, then it is multiplied by 100 and
                    // rounded.
                    binding.offPercentText.setText(this.getString(R.string.off_percent,
                            Math.round(commerceUtils.roundToTwoDecimals((mrpValue - sellingPrice.doubleValue()) / mrpValue * 1.0) * percent)));
                }
            }
        }

        // foundCount rises with each brand or name schema, duplicates included; once it reaches
        // two, the next schema with any other key ends the loop, and a later brand or name schema
        // would overwrite the text.
        for (Schema schema : this.getViewModel().attributeSchemas) {
            if (f.g(schema.getKey(), "brand")) {
                ++foundCount;
                binding.brandText.setText(schema.getValueString());
                continue;
            }
            if (f.g(schema.getKey(), "name")) {
                ++foundCount;
                binding.nameText.setText(schema.getValueString());
                continue;
            }
            if (foundCount >= 2) {
                break;
            }
        }

        // Only the first description schema is shown.
        for (Schema schema : this.getViewModel().attributeSchemas) {
            if (f.g(schema.getKey(), "description")) {
                binding.descText.setText(schema.getValueString());
                break;
            }
        }

        binding.positiveButton.setOnClickListener(this.onClickListener);
        // The dots indicator follows the pager, so it must be attached after the adapter is set.
        binding.productPager.setAdapter(new ProductImageAdapter(this.getViewModel().getImageUrls()));
        binding.dotsIndicator.setViewPager2(binding.productPager);
        // The adapter set just above is a ProductImageAdapter, which makes the cast hold.
        if (this.getBinding().productPager.getAdapter() != null) {
            ((ProductImageAdapter) this.getBinding().productPager.getAdapter()).listener = new ProductImageAdapter.ImageActionListener() {
                @Override
                public final void onCheckedChanged(boolean isChecked) {
                }

                @Override
                public final void onImageSelected(@NotNull String imageId) {
                    // The preview activity receives every image URL plus the tapped one, so it can
                    // open at that image.
                    Intent intent = new Intent(SetPreviewRevampFragment.this.getContext(), PreviewActivity.class);
                    intent.putStringArrayListExtra("IMAGE_IDS", SetPreviewRevampFragment.this.getViewModel().getImageUrls());
                    intent.putExtra("CLICKED_IMAGE_ID", imageId);
                    SetPreviewRevampFragment.this.startActivity(intent);
                }
            };
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated binding is kept so getBinding works until onDestroyView.
        this._binding = FragmentSetPreviewBinding.inflate(inflater, container);
        return this.getBinding().rootLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        this._binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view exists at this point, so initialisation can fill the binding's views.
        this.initPostActivityCreated();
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
    public final SetRevampViewModel getViewModel() {
        SetRevampViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        return null;
    }

    public void setPageName(@NotNull String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void setPath(@NotNull String path) {
        this.path = path;
    }

    public final void setViewModel(@NotNull SetRevampViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
