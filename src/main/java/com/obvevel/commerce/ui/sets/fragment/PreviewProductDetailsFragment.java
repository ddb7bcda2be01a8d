/*
 * Shows a read-only preview of one product set, picked from SetViewModel.setItems by the
 * "position" argument: title, prices with discount and margin, images, a description with a
 * collapsible four-line limit, per-colour size counts and a table of filled-in schema values.
 * initPostActivityCreated runs from onViewCreated and fixes the order: it stores the set item and
 * the schema value map, builds both adapters from them, then initViews binds everything. One
 * shared click listener sends see-more, both back controls and the size-chart label to
 * handleClick. The view binding exists only between onCreateView and onDestroyView.
 */
package com.obvevel.commerce.ui.sets.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.databinding.FragmentProductPreviewBinding;
import com.obvevel.commerce.ui.productdetail.adapter.ProductImageAdapter;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.IndexedClickDispatcher;
import com.obvevel.commerce.ui.sets.SizeChartActivity;
import com.obvevel.commerce.ui.sets.adapter.ProductInfoTableAdapter;
import com.obvevel.commerce.ui.sets.adapter.SetDetailsAdapter;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreviewProductDetailsFragment extends Hilt_PreviewProductDetailsFragment {
    /**
     * Order matters: createSetDetailsListing, addAllDataIntoOneList and initViews read
     * setDetailsData and infoDetailHasmap through getters that return null while unset. Both
     * fields are therefore assigned before the adapters are built, and initViews runs last, after
     * the binding exists.
     */
    public final void initPostActivityCreated() {
        // requireArguments throws when the fragment has no arguments; a missing "position" key
        // reads as 0.
        int position = requireArguments().getInt("position");
        setSetDetailsData(getViewModel().setItems.get(position));
        // This must be assigned before any back click, because the click handler does nothing
        // while navController is null.
        this.navController = FragmentKt.findNavController(this);
        setInfoDetailHasmap(getViewModel().buildSchemaValueMap());
        showSizeChartView();
        this.setProductListingSetDetailsAdapter = new SetDetailsAdapter(createSetDetailsListing());
        this.productInfoAdapter = new ProductInfoTableAdapter(addAllDataIntoOneList());
        initViews();
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is held only while the view exists; getBinding returns null before this call
        // and after onDestroyView.
        this._binding = FragmentProductPreviewBinding.inflate(inflater, container);
        return getBinding().rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here stops the fragment from holding on to the destroyed view
        // hierarchy.
        this._binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs here rather than earlier because every step of initPostActivityCreated needs
        // the inflated binding.
        initPostActivityCreated();
    }

    @Override
    @NotNull
    public String getPath() {
        return this.path;
    }

    @Override
    public void setPath(@NotNull String path) {
        this.path = path;
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    /**
     * Each branch passes the clicked view and one bound view to f.g. The see-more label toggles
     * the description. Either back control navigates to the variant preview listing destination.
     * The size-chart label starts SizeChartActivity with the view model's sizeChart string under
     * the "size_chart_key" extra. A view that matches no branch is ignored.
     */
    private static final void onClickListener$lambda$23(PreviewProductDetailsFragment fragment, View view) {
        if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().seeMoreText)) {
            fragment.hideShowDescriptionView();
        } else if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().actionsBinding.backArrow)
                || ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().backButton)) {
            NavController navController = fragment.navController;
            if (navController != null) {
                navController.navigate(R.id.actionViewProductDetailsFragmentToSetVariantPreviewListingFragment, null);
            }
        } else if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().sizeChartText)) {
            // The label is visible only when showSizeChartView found sizeChart non-null, so this
            // branch normally reads a set value.
            String sizeChart = fragment.getViewModel().sizeChart;
            Intent intent = new Intent(fragment.requireActivity(), SizeChartActivity.class);
            intent.putExtra("size_chart_key", sizeChart);
            fragment.startActivity(intent);
        }
    }

    // Entry point used by the shared click listener
    public static void handleClick(PreviewProductDetailsFragment fragment, View view) {
        onClickListener$lambda$23(fragment, view);
    }

    @Nullable
    private FragmentProductPreviewBinding _binding;
    /**
     * Schema key-to-value map from buildSchemaValueMap; initViews reads its "name" and
     * "description" entries.
     */
    public HashMap<String, String> infoDetailHasmap;
    @Nullable
    private NavController navController;
    private ProductInfoTableAdapter productInfoAdapter;
    /**
     * The set item picked by position; it supplies the prices, images, variants, sku schemas and
     * attribute schemas.
     */
    public SetViewModel.SetItem setDetailsData;
    private SetDetailsAdapter setProductListingSetDetailsAdapter;
    public SetViewModel viewModel;
    @NotNull
    private final String pageName = "PreviewProductDetailsFragment";
    @NotNull
    private String path = "/PreviewProductDetailsFragment";
    @NotNull
    private final View.OnClickListener onClickListener = new IndexedClickDispatcher(this, 10);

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

    @NotNull
    public final SetViewModel.SetItem getSetDetailsData() {
        SetViewModel.SetItem setItem = this.setDetailsData;
        if (setItem != null) {
            return setItem;
        }
        return null;
    }

    public final void setSetDetailsData(@NotNull SetViewModel.SetItem setItem) {
        this.setDetailsData = setItem;
    }

    /**
     * Percentage below MRP: selling 750 and MRP 1000 give (1 - 0.75) * 100 = 25. initViews calls
     * this only when selling is below MRP.
     */
    private final double calculateDiscountPercentage(double sellingPrice, double mrp) {
        return (1 - (sellingPrice / mrp)) * 100;
    }

    /**
     * Algebraically this is the same value as calculateDiscountPercentage: 750 and 1000 give 100 -
     * 75 = 25. The margin and discount labels therefore carry the same figure, up to
     * floating-point rounding.
     */
    private final double calculateMarginPercentage(double sellingPrice, double mrp) {
        return 100.0d - ((sellingPrice / mrp) * 100.0d);
    }

    /**
     * Builds one table row per colour, in the order colours first appear in setVariants. Each row
     * lists that colour's sizes in first-seen order, with the summed count for each size. For
     * variants (Red,S,2), (Blue,M,1), (Red,S,1), (Red,L,4) the rows are Red with "S - 3, L - 4"
     * and Blue with "M - 1".
     */
    private final List<SetDetailsItem> createSetDetailsListing() {
        ArrayList arrayList = new ArrayList();
        Iterable iterable = getSetDetailsData().setVariants;
        // LinkedHashMap keeps insertion order and accepts a null key, so variants without a colour
        // form their own group.
        LinkedHashMap variantsByColor = new LinkedHashMap();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            String color = ((SetVariantConfig) next).color;
            Object colorGroup = variantsByColor.get(color);
            if (colorGroup == null) {
                colorGroup = new ArrayList();
                variantsByColor.put(color, colorGroup);
            }
            ((List) colorGroup).add(next);
        }
        ArrayList items = new ArrayList(variantsByColor.size());
        for (Map.Entry entry : (Set<Map.Entry>) variantsByColor.entrySet()) {
            String color = (String) entry.getKey();
            Iterable<SetVariantConfig> colorVariants = (List) entry.getValue();
            // Grouping by size restarts for each colour, so the same size under two colours is
            // counted separately.
            LinkedHashMap variantsBySize = new LinkedHashMap();
            for (SetVariantConfig setVariantConfig : colorVariants) {
                String size = setVariantConfig.size;
                Object sizeGroup = variantsBySize.get(size);
                if (sizeGroup == null) {
                    sizeGroup = new ArrayList();
                    variantsBySize.put(size, sizeGroup);
                }
                ((List) sizeGroup).add(setVariantConfig);
            }
            ArrayList sizeCounts = new ArrayList(variantsBySize.size());
            for (Map.Entry sizeEntry : (Set<Map.Entry>) variantsBySize.entrySet()) {
                String size = (String) sizeEntry.getKey();
                Iterable sizeVariants = (List) sizeEntry.getValue();
                int count = 0;
                Iterator countIterator = sizeVariants.iterator();
                while (countIterator.hasNext()) {
                    count += ((SetVariantConfig) countIterator.next()).count;
                }
                // String concatenation renders a null size as "null".
                sizeCounts.add(size + " - " + count);
            }
            // A limit of -1 makes joinToString include every size with no truncation marker.
            items.add(new SetDetailsItem(color, kotlin.collections.CollectionsKt.joinToString(sizeCounts, ", ", "", "", -1, "...", null)));
        }
        arrayList.addAll(items);
        return arrayList;
    }

    /**
     * Collects the non-empty schemas for the info table in a fixed order: the view model's
     * product, mandatory and main schemas, then the draft's extra and attribute schemas, then the
     * set item's sku and attribute schemas. Only the set item's attribute schemas are checked
     * against keys already listed, so repeats among the earlier six sources stay. Finally one
     * "description" entry and one "sizeChart" entry are removed; this screen shows those through
     * descriptionDetailText and the size-chart label.
     */
    private final ArrayList<Schema> addAllDataIntoOneList() {
        ArrayList<Schema> arrayList = new ArrayList<>();
        Iterator<Schema> productIterator = getViewModel().productSchemas.iterator();
        while (productIterator.hasNext()) {
            Schema productSchema = productIterator.next();
            if (productSchema.getValueString().length() > 0) {
                arrayList.add(productSchema);
            }
        }
        Iterator<Schema> mandatoryIterator = getViewModel().mandatorySchemas.iterator();
        while (mandatoryIterator.hasNext()) {
            Schema mandatorySchema = mandatoryIterator.next();
            if (mandatorySchema.getValueString().length() > 0) {
                arrayList.add(mandatorySchema);
            }
        }
        Iterator<Schema> mainIterator = getViewModel().mainSchemas.iterator();
        while (mainIterator.hasNext()) {
            Schema mainSchema = mainIterator.next();
            if (mainSchema.getValueString().length() > 0) {
                arrayList.add(mainSchema);
            }
        }
        Iterator<Schema> extraIterator = getViewModel().draft.extraAttributeSchemas.iterator();
        while (extraIterator.hasNext()) {
            Schema extraSchema = extraIterator.next();
            if (extraSchema.getValueString().length() > 0) {
                arrayList.add(extraSchema);
            }
        }
        Iterator<Schema> draftAttributeIterator = getViewModel().draft.attributeSchemas.iterator();
        while (draftAttributeIterator.hasNext()) {
            Schema draftAttributeSchema = draftAttributeIterator.next();
            if (draftAttributeSchema.getValueString().length() > 0) {
                arrayList.add(draftAttributeSchema);
            }
        }
        Iterator<Schema> skuIterator = getSetDetailsData().skuSchemas.iterator();
        while (skuIterator.hasNext()) {
            Schema skuSchema = skuIterator.next();
            // Unit-of-measure keys from the set item are left out of the table.
            if (skuSchema.getValueString().length() > 0
                    && !ch.qos.logback.core.net.ssl.f.g(skuSchema.getKey(), "lengthUOM")
                    && !ch.qos.logback.core.net.ssl.f.g(skuSchema.getKey(), "productDimensionUOM")) {
                arrayList.add(skuSchema);
            }
        }
        Iterator<Schema> attributeIterator = getSetDetailsData().attributeSchemas.iterator();
        while (attributeIterator.hasNext()) {
            Schema attributeSchema = attributeIterator.next();
            if (attributeSchema.getValueString().length() > 0
                    && !ch.qos.logback.core.net.ssl.f.g(attributeSchema.getKey(), "lengthUOM")
                    && !ch.qos.logback.core.net.ssl.f.g(attributeSchema.getKey(), "productDimensionUOM")) {
                // Only add attributes whose key is not listed yet
                Object existing = null;
                // This is a linear scan over the list built so far, which makes the loop quadratic
                // in the number of schemas.
                Iterator<Schema> listIterator = arrayList.iterator();
                while (listIterator.hasNext()) {
                    Object listed = listIterator.next();
                    if (ch.qos.logback.core.net.ssl.f.g(((Schema) listed).getKey(), attributeSchema.getKey())) {
                        existing = listed;
                        break;
                    }
                }
                if (existing == null) {
                    arrayList.add(attributeSchema);
                }
            }
        }
        // Only the first schema keyed "description" is found and removed; a second one from
        // another source remains.
        Object descriptionMatch;
        Iterator<Schema> descriptionIterator = arrayList.iterator();
        while (true) {
            if (descriptionIterator.hasNext()) {
                descriptionMatch = descriptionIterator.next();
                if (ch.qos.logback.core.net.ssl.f.g(((Schema) descriptionMatch).getKey(), "description")) {
                    break;
                }
            } else {
                descriptionMatch = null;
                break;
            }
        }
        Schema schema = (Schema) descriptionMatch;
        if (schema != null) {
            // ArrayList.remove(Object) drops the first element equal to the match.
            arrayList.remove(schema);
        }
        Object sizeChartMatch;
        Iterator<Schema> sizeChartIterator = arrayList.iterator();
        while (true) {
            if (sizeChartIterator.hasNext()) {
                sizeChartMatch = sizeChartIterator.next();
                if (ch.qos.logback.core.net.ssl.f.g(((Schema) sizeChartMatch).getKey(), "sizeChart")) {
                    break;
                }
            } else {
                sizeChartMatch = null;
                break;
            }
        }
        Schema sizeChartSchema = (Schema) sizeChartMatch;
        if (sizeChartSchema != null) {
            arrayList.remove(sizeChartSchema);
        }
        return arrayList;
    }

    private final void showSizeChartView() {
        // Only null hides the label; an empty sizeChart string still shows it.
        if (getViewModel().sizeChart != null) {
            getBinding().sizeChartText.setVisibility(View.VISIBLE);
        } else {
            ViewUtils2.hide(getBinding().sizeChartText);
        }
    }

    private final void initViews() {
        FragmentProductPreviewBinding binding = getBinding();
        binding.actionsBinding.titleText.setText(getString(R.string.product_preview_listing));
        Double sellingPrice = getSetDetailsData().sellingPrice;
        // A missing price counts as 0.0. With both prices missing, 0.0 >= 0.0 takes the
        // no-discount branch below.
        double sellingPriceValue = sellingPrice != null ? sellingPrice.doubleValue() : 0.0;
        Double mrp = getSetDetailsData().mrp;
        double mrpValue = mrp != null ? mrp.doubleValue() : 0.0;
        Schema unitOfMeasureSchema = null;
        // The first attribute keyed "unitOfMeasure" wins. Without one, or with a null value, the
        // price label gets an empty unit.
        Iterator<Schema> attributeIterator = getSetDetailsData().attributeSchemas.iterator();
        while (attributeIterator.hasNext()) {
            Schema attributeSchema = attributeIterator.next();
            if (ch.qos.logback.core.net.ssl.f.g(attributeSchema.getKey(), "unitOfMeasure")) {
                unitOfMeasureSchema = attributeSchema;
                break;
            }
        }
        String unitOfMeasure;
        if (unitOfMeasureSchema == null || (unitOfMeasure = unitOfMeasureSchema.getValueString()) == null) {
            unitOfMeasure = "";
        }
        // String.valueOf prints the raw double, so a price of 750 shows as "750.0".
        binding.pricePerSetText.setText(getString(R.string.price_set_with_uom, String.valueOf(sellingPriceValue), unitOfMeasure));
        binding.mrpText.setText(getString(R.string.mrp_label, Double.valueOf(mrpValue)));
        // Selling at or above MRP hides the struck-out price and the discount; marginText becomes
        // INVISIBLE, which keeps its layout space.
        if (sellingPriceValue >= mrpValue) {
            ViewUtils2.hide(binding.setPriceText);
            ViewUtils2.hide(binding.percentOffText);
            binding.marginText.setVisibility(View.INVISIBLE);
        } else {
            binding.setPriceText.setText(getString(R.string.subtract_value_formatted, Double.valueOf(mrpValue)));
            TextView textView = binding.setPriceText;
            // Strike through the original price
            textView.setPaintFlags(textView.getPaintFlags() | 16);
            // Selling 200 and MRP 300 give 33.33..., which Math.round turns into 33 for both this
            // label and the margin label.
            binding.percentOffText.setText(getString(R.string.off_percent, Math.round(calculateDiscountPercentage(sellingPriceValue, mrpValue))));
            binding.marginText.setText(getString(R.string.margin_label, Math.round(calculateMarginPercentage(sellingPriceValue, mrpValue))));
        }
        // Images with a null key are skipped. The pager is shown whenever the image list is
        // non-empty, even if every key was null. The dots indicator appears only for two or more
        // keys.
        if (!getSetDetailsData().images.isEmpty()) {
            ArrayList<String> imageKeys = new ArrayList<>();
            Iterator<SetViewModel.ImageUploadData> it = getSetDetailsData().images.iterator();
            while (it.hasNext()) {
                String imageKey = it.next().imageKey;
                if (imageKey != null) {
                    imageKeys.add(imageKey);
                }
            }
            getBinding().productPager.setVisibility(View.VISIBLE);
            getBinding().productPager.setAdapter(new ProductImageAdapter(imageKeys));
            if (imageKeys.size() > 1) {
                getBinding().dotsIndicator.setVisibility(View.VISIBLE);
                getBinding().dotsIndicator.setViewPager2(getBinding().productPager);
            }
        }
        CommerceUtils commerceUtils = CommerceUtils.instance;
        // String.valueOf turns a null setName into the text "null" before it is passed, with the
        // set_name_regex_format string, to extractRegexGroup.
        binding.setTitleText.setText(commerceUtils.extractRegexGroup(getResources().getString(R.string.set_name_regex_format), String.valueOf(getSetDetailsData().setName)));
        binding.setDescriptionText.setText(getInfoDetailHasmap().get("name"));
        binding.descriptionDetailText.setText(getInfoDetailHasmap().get("description"));
        // The line count is known only after layout, so DescriptionLayoutListener checks it on the
        // next pass and applies the four-line cap and the see-more label.
        binding.descriptionDetailText.getViewTreeObserver().addOnGlobalLayoutListener(new DescriptionLayoutListener(binding));
        binding.moqText.setText(getString(R.string.moq_label_per_set, getSetDetailsData().moq));
        TextView totalPieceText = binding.totalPieceText;
        Iterator<SetVariantConfig> variantIterator = getSetDetailsData().setVariants.iterator();
        // Sums count over all variants of every colour and size, matching the sum of the per-size
        // figures in the item table.
        int totalPieces = 0;
        while (variantIterator.hasNext()) {
            totalPieces += variantIterator.next().count;
        }
        totalPieceText.setText(getString(R.string.total_pieces_in_set, Integer.valueOf(totalPieces)));
        RecyclerView recyclerView = binding.itemTableRecycler;
        recyclerView.setAdapter(this.setProductListingSetDetailsAdapter);
        this.setProductListingSetDetailsAdapter.notifyDataSetChanged();
        RecyclerView productInfoRecycler = binding.productInfoRecycler;
        productInfoRecycler.setAdapter(this.productInfoAdapter);
        this.productInfoAdapter.notifyDataSetChanged();
        binding.seeMoreText.setOnClickListener(this.onClickListener);
        binding.backButton.setOnClickListener(this.onClickListener);
        getBinding().actionsBinding.backArrow.setOnClickListener(this.onClickListener);
        getBinding().sizeChartText.setOnClickListener(this.onClickListener);
    }

    @NotNull
    public final HashMap<String, String> getInfoDetailHasmap() {
        HashMap<String, String> hashMap = this.infoDetailHasmap;
        if (hashMap != null) {
            return hashMap;
        }
        return null;
    }

    public final void setInfoDetailHasmap(@NotNull HashMap<String, String> hashMap) {
        this.infoDetailHasmap = hashMap;
    }

    /**
     * The see-more label's text holds the toggle state. If it shows read_more, the description is
     * collapsed, so the text expands to unlimited lines and the label switches to read_less_text.
     * Any other text collapses it back to four lines, which must match DescriptionLayoutListener's
     * limit for the label to stay consistent.
     */
    private final void hideShowDescriptionView() {
        if (ch.qos.logback.core.net.ssl.f.g(getBinding().seeMoreText.getText(), getString(R.string.read_more))) {
            getBinding().descriptionDetailText.setMaxLines(Integer.MAX_VALUE);
            getBinding().seeMoreText.setText(getString(R.string.read_less_text));
        } else {
            getBinding().descriptionDetailText.setMaxLines(4);
            getBinding().seeMoreText.setText(getString(R.string.read_more));
        }
    }

    /**
     * Null outside the window from onCreateView to onDestroyView; callers assume the view exists.
     */
    private final FragmentProductPreviewBinding getBinding() {
        return this._binding;
    }
}
