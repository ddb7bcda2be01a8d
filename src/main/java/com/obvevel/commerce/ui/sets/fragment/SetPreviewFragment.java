/*
 * Shows the full preview of the set drafted in SetViewModel: an image pager with dots, name, price
 * block with struck-through MRP, margin and discount, and the MOQ. Below those come brand, name,
 * description, a per-color list and an attribute list. onCreateView inflates the binding, and
 * onViewCreated calls initPostActivityCreated, which links the loading handler and NavController
 * and then runs initViews. onDestroyView clears the binding. getInfoList flattens the view model's
 * schema groups into rows for the attribute adapter. Tapping an image opens PreviewActivity with
 * every image key and the tapped one. The positive button and the back button both go back through
 * the activity.
 */
package com.obvevel.commerce.ui.sets.fragment;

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

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.databinding.FragmentSetPreviewBinding;
import com.obvevel.commerce.ui.catalog.PreviewActivity;
import com.obvevel.commerce.ui.productdetail.adapter.ProductImageAdapter;
import com.obvevel.commerce.ui.sets.adapter.ColorDetailsAdapter;
import com.obvevel.commerce.ui.sets.adapter.ProductInfoAdapter;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.List;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetPreviewFragment extends Hilt_SetPreviewFragment {
    /**
     * Valid only between onCreateView and onDestroyView; getBinding returns it without a check.
     */
    @Nullable
    private FragmentSetPreviewBinding _binding;
    @Nullable
    private NavController navController;
    /**
     * Must be set before onViewCreated, since initViews and getInfoList read its schema lists and
     * draft at once.
     */
    public SetViewModel viewModel;
    @NotNull
    private String pageName = "SetPreviewFragment";
    @NotNull
    private String path = "/SetPreviewFragment";
    /**
     * Created once with the fragment and reused when the view is rebuilt; initViews switches its
     * details flag off and attaches it to the color list.
     */
    @NotNull
    private final ColorDetailsAdapter colorDetailsAdapter = new ColorDetailsAdapter();
    /**
     * Lives as long as the fragment, so its schemas list must be refilled rather than appended to
     * on each initViews call.
     */
    @NotNull
    private final ProductInfoAdapter productInfoAdapter = new ProductInfoAdapter();
    @NotNull
    private final View.OnClickListener onClickListener = view -> handleClickEvent(this, view);

    /**
     * Builds the attribute rows in a fixed order: product, main, mandatory, option, additional and
     * draft schemas, the draft schemas without the lengthUOM and productDimensionUOM keys. Every
     * step drops entries whose value string is empty.
     */
    private final List<Schema> getInfoList() {
        // Each group is filtered into its own list before being appended, so rows keep the view
        // model's order inside every group.
        ArrayList<Schema> infoList = new ArrayList<>();
        // Only the product group is checked against these four keys; later groups do not use this
        // list.
        List<String> excludedKeys = kotlin.collections.CollectionsKt.listOf(new String[]{"name", "tags", "description", "brand"});
        ArrayList<Schema> productSchemas = new ArrayList<>();
        for (Schema schema : getViewModel().productSchemas) {
            // Each value string is read directly, so every schema in these groups must supply one;
            // a length of zero drops the row.
            if (schema.getValueString().length() > 0 && !excludedKeys.contains(schema.getKey())) {
                productSchemas.add(schema);
            }
        }
        infoList.addAll(productSchemas);
        ArrayList<Schema> mainSchemas = new ArrayList<>();
        for (Schema schema : getViewModel().mainSchemas) {
            if (schema.getValueString().length() > 0) {
                mainSchemas.add(schema);
            }
        }
        infoList.addAll(mainSchemas);
        ArrayList<Schema> mandatorySchemas = new ArrayList<>();
        for (Schema schema : getViewModel().mandatorySchemas) {
            if (schema.getValueString().length() > 0) {
                mandatorySchemas.add(schema);
            }
        }
        infoList.addAll(mandatorySchemas);
        ArrayList<Schema> optionSchemas = new ArrayList<>();
        for (Schema schema : getViewModel().optionSchemas) {
            if (schema.getValueString().length() > 0) {
                optionSchemas.add(schema);
            }
        }
        infoList.addAll(optionSchemas);
        ArrayList<Schema> additionalSchemas = new ArrayList<>();
        for (Schema schema : getViewModel().draft.extraAttributeSchemas) {
            if (schema.getValueString().length() > 0) {
                additionalSchemas.add(schema);
            }
        }
        infoList.addAll(additionalSchemas);
        // The draft attribute schemas go through two passes, an empty-value filter and then a key
        // filter.
        ArrayList<Schema> draftSchemas = new ArrayList<>();
        for (Schema schema : getViewModel().draft.attributeSchemas) {
            if (schema.getValueString().length() > 0) {
                draftSchemas.add(schema);
            }
        }
        ArrayList<Schema> draftSchemasWithoutUom = new ArrayList<>();
        for (Schema schema : draftSchemas) {
            if (schema.getValueString().length() > 0 && !ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "lengthUOM") && !ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "productDimensionUOM")) {
                draftSchemasWithoutUom.add(schema);
            }
        }
        infoList.addAll(draftSchemasWithoutUom);
        return infoList;
    }

    private final void initViews() {
        FragmentSetPreviewBinding binding = getBinding();
        binding.actionBar.titleText.setText(getString(R.string.product_preview));
        binding.actionBar.backButton.setOnClickListener(this.onClickListener);
        // The flag is set before the adapter is attached, so rows bound afterwards already see it.
        this.colorDetailsAdapter.showDetails = false;
        binding.colorDetailsList.setAdapter(this.colorDetailsAdapter);
        List<Schema> infoList = getInfoList();
        // Clearing before addAll keeps rows from piling up when the view is rebuilt;
        // notifyDataSetChanged refreshes any rows already bound.
        this.productInfoAdapter.schemas.clear();
        this.productInfoAdapter.schemas.addAll(infoList);
        this.productInfoAdapter.notifyDataSetChanged();
        binding.productInfoList.setAdapter(this.productInfoAdapter);
        ArrayList<SetViewModel.ColorVariant> colorVariants = getViewModel().draft.colors;
        // A null color list leaves the adapter's items as they were. Otherwise the adapter gets a
        // new list copied from the variants, so later changes to draft.colors reach it only
        // through another assignment.
        if (colorVariants != null) {
            this.colorDetailsAdapter.items = kotlin.collections.CollectionsKt.toList(colorVariants);
            this.colorDetailsAdapter.notifyDataSetChanged();
        }
        binding.setNameText.setText(getViewModel().draft.productName);
        // The first unitOfMeasure attribute gives the price unit, with R.string.set as the
        // fallback when it is absent or null.
        Schema schema = null;
        for (Schema next : getViewModel().draft.attributeSchemas) {
            if (ch.qos.logback.core.net.ssl.f.g(next.getKey(), "unitOfMeasure")) {
                schema = next;
                break;
            }
        }
        String unitOfMeasure = schema != null ? schema.getValueString() : null;
        if (unitOfMeasure == null) {
            unitOfMeasure = getString(R.string.set);
        }
        binding.setNameText.setText(getViewModel().draft.productName);
        binding.sellingPriceText.setText(getString(R.string.double_price_with_rupee_and_unit_of_measure, getViewModel().draft.sellingPrice, unitOfMeasure));
        binding.moqText.setText(getString(R.string.moq_label_per_set, getViewModel().draft.moq));
        Double sellingPrice = getViewModel().draft.sellingPrice;
        Number mrp = getViewModel().draft.mrp;
        // All four price extras start hidden and are shown together only when both prices exist
        // and the selling price is below the MRP.
        ViewUtils2.hide(binding.offPercentText);
        ViewUtils2.hide(binding.priceText);
        ViewUtils2.hide(binding.mrpText);
        ViewUtils2.hide(binding.marginText);
        if (sellingPrice != null) {
            double doubleValue = sellingPrice.doubleValue();
            if (mrp != null) {
                double doubleValue2 = mrp.doubleValue();
                if (doubleValue < doubleValue2) {
                    binding.offPercentText.setVisibility(View.VISIBLE);
                    binding.priceText.setVisibility(View.VISIBLE);
                    binding.mrpText.setVisibility(View.VISIBLE);
                    binding.marginText.setVisibility(View.VISIBLE);
                    // The strikethrough covers the whole formatted MRP string, from index 0 to its
                    // length.
                    SpannableString spannableString = new SpannableString(getString(R.string.decimal_price_with_rupee_symbol, getViewModel().draft.mrp));
                    spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), 33);
                    getBinding().priceText.setText(spannableString);
                    TextView textView = getBinding().marginText;
                    Object[] formatArgs = new Object[1];
                    CommerceUtils commerceUtils = CommerceUtils.INSTANCE;
                    // Margin is markup over the selling price: selling 80 and MRP 100 give (100 -
                    // 80) / 80 = 0.25, which goes through roundToTwoDecimals and is then
                    // multiplied by 100, e.g. 25.0 as a Double.
                    formatArgs[0] = Double.valueOf(commerceUtils.roundToTwoDecimals(((mrp.doubleValue() - sellingPrice.doubleValue()) / sellingPrice.doubleValue()) * 1.0d) * 100);
                    textView.setText(getString(R.string.margin_label, formatArgs));
                    binding.mrpText.setText(getString(R.string.mrp_label, getViewModel().draft.mrp));
                    // The discount is measured against the MRP instead: (100 - 80) / 100 = 0.2,
                    // through roundToTwoDecimals, times 100 and Math.round gives 20.
                    binding.offPercentText.setText(getString(R.string.off_percent, Math.round(commerceUtils.roundToTwoDecimals(((mrp.doubleValue() - sellingPrice.doubleValue()) / mrp.doubleValue()) * 1.0d) * 100)));
                }
            }
        }
        // Fills brand and name from the product schemas, keeping a count so the scan can stop once
        // both are placed.
        int foundCount = 0;
        // The count is only checked on entries that are neither brand nor name.
        for (Schema next : getViewModel().productSchemas) {
            if (ch.qos.logback.core.net.ssl.f.g(next.getKey(), "brand")) {
                foundCount++;
                binding.brandText.setText(next.getValueString());
                continue;
            }
            if (ch.qos.logback.core.net.ssl.f.g(next.getKey(), "name")) {
                foundCount++;
                binding.nameText.setText(next.getValueString());
                continue;
            }
            if (foundCount >= 2) {
                break;
            }
        }
        // A separate pass sets the description from the first matching schema; if none matches,
        // the text keeps whatever the layout gives it.
        for (Schema next : getViewModel().productSchemas) {
            if (ch.qos.logback.core.net.ssl.f.g(next.getKey(), "description")) {
                binding.descText.setText(next.getValueString());
                break;
            }
        }
        binding.positiveButton.setOnClickListener(this.onClickListener);
        // collectImageKeys is called here for the pager and again on each image tap, so
        // PreviewActivity receives the key list as it stands when the tap happens.
        ProductImageAdapter productImageAdapter = new ProductImageAdapter(getViewModel().collectImageKeys());
        binding.productPager.setAdapter(productImageAdapter);
        binding.dotsIndicator.setViewPager2(binding.productPager);
        // The cast holds because a ProductImageAdapter was set just above; only image selection
        // does anything, and the checked-change callback is left empty.
        if (getBinding().productPager.getAdapter() != null) {
            ((ProductImageAdapter) getBinding().productPager.getAdapter()).listener = new ProductImageAdapter.ImageActionListener() {
                @Override
                public void onCheckedChanged(boolean checked) {
                }

                @Override
                public void onImageSelected(@NotNull String imageId) {
                    Intent intent = new Intent(SetPreviewFragment.this.getContext(), PreviewActivity.class);
                    // IMAGE_IDS carries every image key and CLICKED_IMAGE_ID the tapped one.
                    intent.putStringArrayListExtra("IMAGE_IDS", SetPreviewFragment.this.getViewModel().collectImageKeys());
                    intent.putExtra("CLICKED_IMAGE_ID", imageId);
                    SetPreviewFragment.this.startActivity(intent);
                }
            };
        }
    }

    /**
     * The positive button and the back button both end in the activity's back handling; if no
     * activity is attached, either click is ignored.
     */
    public static final void handleClickEvent(SetPreviewFragment setPreviewFragment, View view) {
        if (ch.qos.logback.core.net.ssl.f.g(view, setPreviewFragment.getBinding().positiveButton)) {
            ComponentActivity activity = setPreviewFragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (ch.qos.logback.core.net.ssl.f.g(view, setPreviewFragment.getBinding().actionBar.backButton)) {
            ComponentActivity activity = setPreviewFragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    private final FragmentSetPreviewBinding getBinding() {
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
     * The loading handler and NavController are assigned before initViews builds the screen.
     */
    public final void initPostActivityCreated() {
        getViewModel().loadingHandler = getSvBaseViewModel();
        this.navController = FragmentKt.findNavController(this);
        initViews();
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this._binding = FragmentSetPreviewBinding.inflate(inflater, container);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding after the superclass call lets the view hierarchy be released while
        // the fragment and its adapters stay alive.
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
