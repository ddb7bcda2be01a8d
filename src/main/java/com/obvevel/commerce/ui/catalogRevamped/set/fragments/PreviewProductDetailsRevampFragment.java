/*
 * Shows a read-only preview of one set variant, chosen by the "position" argument from the shared
 * SetRevampViewModel. The preview covers prices and discount, images, title and description, MOQ,
 * piece totals, a color/size table and a product attribute table. onViewCreated calls
 * initPostActivityCreated, which picks the variant and schema map, builds both adapters' lists,
 * and only then runs initViews to bind text and attach the adapters. One click listener routes the
 * see-more, back, action and size-chart taps. The binding exists only between onCreateView and
 * onDestroyView, and the helpers here rely on it being live.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.databinding.FragmentProductPreviewBinding;
import com.obvevel.commerce.ui.catalogRevamped.set.adapter.SetDetailsAdapter;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.ColorVariantAdapter;
import com.obvevel.commerce.ui.productdetail.adapter.ProductImageAdapter;
import com.obvevel.commerce.ui.sets.SizeChartActivity;
import com.obvevel.commerce.ui.sets.adapter.ProductInfoTableAdapter;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreviewProductDetailsRevampFragment extends Hilt_PreviewProductDetailsRevampFragment {
  @Nullable
  private FragmentProductPreviewBinding _binding;

  /**
   * The variant being previewed; initPostActivityCreated assigns it before any other method here
   * reads it.
   */
  public SetRevampViewModel.SetVariant setDetailsData;

  /**
   * Schema key-to-value map from the view model; initViews reads its "name" and "description"
   * entries for the header and description text.
   */
  public HashMap<String, String> infoDetailHasmap;

  @Nullable
  private NavController navController;

  /**
   * Shared view model holding variants, schema lists, color items and the size chart key; it must
   * be set before onViewCreated, because initPostActivityCreated reads it immediately.
   */
  public SetRevampViewModel viewModel;

  /**
   * Built in initPostActivityCreated and attached in initViews, so initViews must not run before
   * both adapters exist.
   */
  private ProductInfoTableAdapter productInfoAdapter;

  private SetDetailsAdapter setProductListingSetDetailsAdapter;

  @NotNull
  private final String pageName = "PreviewProductDetailsRevampFragment";

  @NotNull
  private String path = "/PreviewProductDetailsRevampFragment";

  @NotNull
  private final View.OnClickListener onClickListener = new View.OnClickListener() {
    // See-more toggles the description, the action and back buttons both navigate to the variant
    // preview listing, and size chart opens SizeChartActivity.
    @Override
    public void onClick(View v) {
      if (f.g(v, getBinding().seeMoreText)) {
        hideShowDescriptionView();
      } else if (f.g(v, getBinding().actionsBinding.actionButton) || f.g(v, getBinding().backButton)) {
        NavController controller = navController;
        // If the controller was never looked up, the tap does nothing.
        if (controller != null) {
          controller.navigate(R.id.actionViewProductDetailsFragmentToSetVariantPreviewListingFragment, null);
        }
      } else if (f.g(v, getBinding().sizeChartText)) {
        // The key is passed as is, even if null; showSizeChartView hides this button when the key
        // is null.
        String sizeChartKey = getViewModel().sizeChart;
        Intent intent = new Intent(requireActivity(), SizeChartActivity.class);
        intent.putExtra("size_chart_key", sizeChartKey);
        startActivity(intent);
      }
    }
  };

  @NotNull
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // getBinding returns this until onDestroyView clears it, and null outside that window.
    _binding = FragmentProductPreviewBinding.inflate(inflater, container);
    return getBinding().rootView;
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initPostActivityCreated();
  }

  private final void initViews() {
    FragmentProductPreviewBinding binding = getBinding();
    binding.actionsBinding.titleText.setText(getString(R.string.product_preview_listing));
    // A missing selling price or MRP counts as 0, so a variant with neither takes the no-discount
    // branch, since 0 >= 0.
    Double sellingPrice = getSetDetailsData().sellingPrice;
    double spMrp = sellingPrice != null ? sellingPrice : 0.0D;
    Double mrpValue = getSetDetailsData().mrp;
    double mrp = mrpValue != null ? mrpValue : 0.0D;

    // Unit of measure comes from the variant's extra schemas, then the view model's attribute
    // schemas, then "". A match with a null value also falls through.
    Schema unitSchema = null;
    for (Schema schema : getSetDetailsData().extraSchemas) {
      if (f.g(schema.getKey(), "unitOfMeasure")) {
        unitSchema = schema;
        break;
      }
    }

    String unit;
    if (unitSchema == null || (unit = unitSchema.getValueString()) == null) {
      // Fall back to the view model's attribute schemas for the unit of measure
      Schema fallbackSchema = null;
      for (Schema schema : getViewModel().attributeSchemas) {
        if (f.g(schema.getKey(), "unitOfMeasure")) {
          fallbackSchema = schema;
          break;
        }
      }
      if (fallbackSchema != null) {
        unit = fallbackSchema.getValueString();
      } else {
        unit = "";
      }
    }

    // The selling price goes through String.valueOf, so it keeps Java's double text, e.g. 80.0
    // rather than 80.
    binding.pricePerSetText.setText(this.getString(R.string.price_set_with_uom, String.valueOf(spMrp), unit));
    binding.mrpText.setText(this.getString(R.string.mrp_label, mrp));
    // With no discount, the struck price and percent-off are hidden, and the margin label is made
    // invisible (4 is View.INVISIBLE), so it still keeps its space in the layout.
    if (spMrp >= mrp) {
      ViewUtils2.hide(binding.setPriceText);
      ViewUtils2.hide(binding.percentOffText);
      binding.marginText.setVisibility(4);
    } else {
      binding.setPriceText.setText(this.getString(R.string.subtract_value_formatted, mrp));
      TextView setPriceText = binding.setPriceText;
      // strike-through the MRP
      setPriceText.setPaintFlags(setPriceText.getPaintFlags() | 16);
      // Example: selling price 80 and MRP 100 give 20% off and a margin of (80 - 20) / 80 * 100 =
      // 75%, both rounded to whole numbers.
      binding.percentOffText.setText(this.getString(R.string.off_percent, Math.round(this.calculateDiscountPercentage(spMrp, mrp))));
      binding.marginText.setText(this.getString(R.string.margin_label, Math.round(this.calculateMarginPercentage(spMrp, mrp))));
    }

    // Images with a null key are dropped. With no images the pager is left as laid out, and the
    // dots indicator appears only for two or more keys.
    if (!getSetDetailsData().images.isEmpty()) {
      ArrayList<String> keyList = new ArrayList<>();
      for (SetRevampViewModel.ImageUploadData item : getSetDetailsData().images) {
        String imageKey = item.imageKey;
        if (imageKey != null) {
          keyList.add(imageKey);
        }
      }

      this.getBinding().productPager.setVisibility(View.VISIBLE);
      this.getBinding().productPager.setAdapter(new ProductImageAdapter(keyList));
      if (keyList.size() > 1) {
        this.getBinding().dotsIndicator.setVisibility(View.VISIBLE);
        this.getBinding().dotsIndicator.setViewPager2(this.getBinding().productPager);
      }
    }

    String format = this.getResources().getString(R.string.set_name_regex_format);
    // String.valueOf turns a null name into the text "null" before the regex group is extracted.
    String name = String.valueOf(this.getSetDetailsData().name);
    binding.setTitleText.setText(CommerceUtils.Companion.extractRegexGroup(format, name));
    binding.setDescriptionText.setText(this.getInfoDetailHasmap().get("name"));
    binding.descriptionDetailText.setText(this.getInfoDetailHasmap().get("description"));
    // The line count is only known after layout, so the collapse-to-four-lines decision is
    // deferred to DescriptionLineCountListener.
    binding.descriptionDetailText.getViewTreeObserver().addOnGlobalLayoutListener(new DescriptionLineCountListener(binding));
    // Reuses the unit resolved above, so an empty unit leaves a trailing space after the MOQ
    // number.
    binding.moqText.setText(this.getString(R.string.MOQ) + this.getSetDetailsData().moq + ' ' + unit);

    // Sums every stock item's count; counts 2, 3 and 1 give 6.
    int totalPieces = 0;
    for (SetVariantConfig item : this.getSetDetailsData().stockItems) {
      totalPieces += item.count;
    }
    binding.totalPieceText.setText(this.getString(R.string.total_pieces_in_set, totalPieces));

    // Both adapters already hold their lists from initPostActivityCreated; notifyDataSetChanged
    // redraws them after attaching.
    binding.itemTableRecycler.setAdapter(this.setProductListingSetDetailsAdapter);
    this.setProductListingSetDetailsAdapter.notifyDataSetChanged();
    binding.productInfoRecycler.setAdapter(this.productInfoAdapter);
    this.productInfoAdapter.notifyDataSetChanged();

    // All four clickable views share one listener, which dispatches on the clicked view.
    binding.seeMoreText.setOnClickListener(onClickListener);
    binding.backButton.setOnClickListener(onClickListener);
    getBinding().actionsBinding.actionButton.setOnClickListener(onClickListener);
    getBinding().sizeChartText.setOnClickListener(onClickListener);
  }

  private final double calculateDiscountPercentage(double sp, double mrp) {
    // Percent below MRP; initViews only calls this when sp < mrp, e.g. 80 and 100 give 100 * 0.2 =
    // 20.
    return 100 * (1 - sp / mrp);
  }

  private final double calculateMarginPercentage(double sp, double mrp) {
    // Subtracts the discount amount (mrp - sp) from the selling price and expresses the rest as a
    // percent of the selling price; this goes negative once the discount exceeds the price, e.g.
    // sp 40 and mrp 100 give -50.
    return (sp - (mrp - sp)) / sp * 100;
  }

  private final void hideShowDescriptionView() {
    // The label text doubles as the toggle state. Showing read_more means the text is collapsed,
    // so it expands to unlimited lines; any other label collapses it back to the four lines
    // DescriptionLineCountListener set.
    if (f.g(getBinding().seeMoreText.getText(), getString(R.string.read_more))) {
      getBinding().descriptionDetailText.setMaxLines(Integer.MAX_VALUE);
      getBinding().seeMoreText.setText(getString(R.string.read_less_text));
    } else {
      getBinding().descriptionDetailText.setMaxLines(4);
      getBinding().seeMoreText.setText(getString(R.string.read_more));
    }

  }

  /**
   * Builds the attribute table rows, keeping only non-empty values, in this order: attribute,
   * variant, required, brand and color schemas from the view model, then the variant's material
   * schemas, cached schemas, extra schemas and color schemas, and finally attribute schemas not
   * yet present. It then removes the description, sizeChart and name rows.
   */
  private final ArrayList<Schema> addAllDataIntoOneList() {
    ArrayList<Schema> schemaList = new ArrayList<>();

    for (Schema schema : getViewModel().attributeSchemas) {
      // Tax percentage values are shown with a trailing "%"
      if (f.g(schema.getKey(), "taxPercentage") && schema.getValueString().length() > 0) {
        if (kotlin.text.StringsKt.contains(schema.getValueString(), "%", false)) {
          schema.setValueString(schema.getValueString());
        } else {
          try {
            double value = Double.parseDouble(schema.getValueString());
            // A whole number loses its ".0" through the int cast before "%" is appended.
            schema.setValueString(value % 1.0 == 0.0 ? (int) value + "%" : value + "%");
          } catch (NumberFormatException e) {
            schema.setValueString(schema.getValueString());
          }
        }
      }
      if (schema.getValueString().length() > 0) {
        schemaList.add(schema);
      }
    }

    for (Schema schema : getViewModel().variantSchemas) {
      if (schema.getValueString().length() > 0) {
        schemaList.add(schema);
      }
    }

    for (Schema schema : getViewModel().requiredSchemas) {
      if (schema.getValueString().length() > 0) {
        schemaList.add(schema);
      }
    }

    for (Schema schema : getViewModel().setData.brandSchemas) {
      if (schema.getValueString().length() > 0) {
        schemaList.add(schema);
      }
    }

    for (Schema schema : getViewModel().setData.colorSchemas) {
      if (schema.getValueString().length() > 0) {
        schemaList.add(schema);
      }
    }

    for (Schema schema : getSetDetailsData().materialSchemas) {
      if (schema.getValueString().length() > 0) {
        schemaList.add(schema);
      }
    }

    // Cached entries may be null or hold a null value, so they get null checks that the lists
    // above don't.
    for (Schema schema : getViewModel().schemaCache.values()) {
      String valueString;
      if (schema != null && (valueString = schema.getValueString()) != null && valueString.length() > 0) {
        schemaList.add(schema);
      }
    }

    for (Schema schema : getSetDetailsData().extraSchemas) {
      // The length and dimension unit-of-measure keys are not listed as rows of their own.
      if (schema.getValueString().length() > 0
          && !f.g(schema.getKey(), "lengthUOM")
          && !f.g(schema.getKey(), "productDimensionUOM")) {
        schemaList.add(schema);
      }
    }

    // Unlike the earlier lists, a variant color schema is skipped when a row with a matching key
    // is already listed.
    for (Schema schema : getSetDetailsData().colorSchemas) {
      if (schema.getValueString().length() > 0
          && !f.g(schema.getKey(), "lengthUOM")
          && !f.g(schema.getKey(), "productDimensionUOM")) {
        // only add keys that are not already listed
        Schema existing = null;
        for (Schema item : schemaList) {
          if (f.g(item.getKey(), schema.getKey())) {
            existing = item;
            break;
          }
        }
        if (existing == null) {
          schemaList.add(schema);
        }
      }
    }

    for (Schema schema : getViewModel().attributeSchemas) {
      // This second attribute pass skips the entries the first attribute loop already added.
      if (schema.getValueString().length() > 0 && !schemaList.contains(schema)) {
        schemaList.add(schema);
      }
    }

    // Each search stops at its first match, so at most one row per key is removed.
    Schema descriptionSchema = null;
    for (Schema item : schemaList) {
      if (f.g(item.getKey(), "description")) {
        descriptionSchema = item;
        break;
      }
    }
    if (descriptionSchema != null) {
      schemaList.remove(descriptionSchema);
    }

    Schema sizeChartSchema = null;
    for (Schema item : schemaList) {
      if (f.g(item.getKey(), "sizeChart")) {
        sizeChartSchema = item;
        break;
      }
    }
    if (sizeChartSchema != null) {
      schemaList.remove(sizeChartSchema);
    }

    Schema nameSchema = null;
    for (Schema item : schemaList) {
      if (f.g(item.getKey(), "name")) {
        nameSchema = item;
        break;
      }
    }
    if (nameSchema != null) {
      schemaList.remove(nameSchema);
    }

    return schemaList;
  }

  private final void showSizeChartView() {
    // Unit serves only as a flag for whether the size chart text was shown; the text is hidden
    // when the view model has no size chart key.
    Unit shown = null;
    if (getViewModel().sizeChart != null) {
      getBinding().sizeChartText.setVisibility(View.VISIBLE);
      shown = Unit.INSTANCE;
    }

    if (shown == null) {
      ViewUtils2.hide(getBinding().sizeChartText);
    }

  }

  /**
   * Groups stock items by color, then by size within each color, both in first-seen order, and
   * sums counts per size. For example, (Red,S,2), (Red,M,3), (Red,S,1) and (Blue,S,4) yield Red "S
   * - 3, M - 3" and Blue "S - 4".
   */
  private final List<SetDetailsItem> createSetDetailsListing() {
    ArrayList<SetDetailsItem> newList = new ArrayList<>();

    LinkedHashMap<String, List<SetVariantConfig>> itemsByColor = new LinkedHashMap<>();
    for (SetVariantConfig item : getSetDetailsData().stockItems) {
      String color = item.color;
      List<SetVariantConfig> group = itemsByColor.get(color);
      if (group == null) {
        group = new ArrayList<>();
        itemsByColor.put(color, group);
      }
      group.add(item);
    }

    ArrayList<SetDetailsItem> detailItems = new ArrayList<>(itemsByColor.size());
    for (Map.Entry<String, List<SetVariantConfig>> entry : itemsByColor.entrySet()) {
      String color = entry.getKey();

      LinkedHashMap<String, List<SetVariantConfig>> itemsBySize = new LinkedHashMap<>();
      for (SetVariantConfig item : entry.getValue()) {
        String size = item.size;
        List<SetVariantConfig> group = itemsBySize.get(size);
        if (group == null) {
          group = new ArrayList<>();
          itemsBySize.put(size, group);
        }
        group.add(item);
      }

      // "size - pieces" per size of this color
      ArrayList<String> sizeCounts = new ArrayList<>(itemsBySize.size());
      for (Map.Entry<String, List<SetVariantConfig>> sizeEntry : itemsBySize.entrySet()) {
        String size = sizeEntry.getKey();
        int sum = 0;
        for (SetVariantConfig item : sizeEntry.getValue()) {
          sum += item.count;
        }
        sizeCounts.add(size + " - " + sum);
      }

      // A limit of -1 means no truncation, so the "..." marker never appears.
      String sizes = kotlin.collections.CollectionsKt.joinToString(sizeCounts, ", ", "", "", -1, "...", null);

      ColorVariantAdapter.ColorItem colorItem = null;
      // The hex code comes from the first view model color item matching this color's name; no
      // match or a null hex gives "".
      for (ColorVariantAdapter.ColorItem candidate : getViewModel().colorItems) {
        if (f.g(candidate.name, color)) {
          colorItem = candidate;
          break;
        }
      }

      String colorCode;
      if (colorItem == null || (colorCode = colorItem.hexCode) == null) {
        colorCode = "";
      }
      detailItems.add(new SetDetailsItem(color, sizes, colorCode));
    }

    newList.addAll(detailItems);
    return newList;
  }

  @NotNull
  public final SetRevampViewModel.SetVariant getSetDetailsData() {
    return this.setDetailsData;
  }

  public final void setSetDetailsData(@NotNull SetRevampViewModel.SetVariant setDetailsData) {
    this.setDetailsData = setDetailsData;
  }

  @NotNull
  public final HashMap<String, String> getInfoDetailHasmap() {
    return this.infoDetailHasmap;
  }

  public final void setInfoDetailHasmap(@NotNull HashMap<String, String> infoDetailHasmap) {
    this.infoDetailHasmap = infoDetailHasmap;
  }

  @NotNull
  @Override
  public String getPageName() {
    return this.pageName;
  }

  @NotNull
  @Override
  public String getPath() {
    return this.path;
  }

  @Override
  public void setPath(@NotNull String path) {
    this.path = path;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
    // instance lives on.
    _binding = null;
  }

  @NotNull
  public final SetRevampViewModel getViewModel() {
    return this.viewModel;
  }

  public final void setViewModel(@NotNull SetRevampViewModel viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * Returns null before onCreateView and after onDestroyView, despite callers dereferencing it
   * directly.
   */
  private final FragmentProductPreviewBinding getBinding() {
    return this._binding;
  }

  public final void initPostActivityCreated() {
    // Bundle.getInt returns 0 when "position" is absent, which selects the first variant.
    int position = this.requireArguments().getInt("position");
    this.setSetDetailsData(this.getViewModel().variants.get(position));
    this.navController = FragmentKt.findNavController(this);
    // Must be set before initViews, which reads the "name" and "description" entries.
    this.setInfoDetailHasmap(this.getViewModel().getSchemaValueMap());
    this.showSizeChartView();
    List<SetDetailsItem> set = this.createSetDetailsListing();
    ArrayList<ColorVariantAdapter.ColorItem> colorItems = this.getViewModel().colorItems;
    this.setProductListingSetDetailsAdapter = new SetDetailsAdapter(set);
    // Besides building rows, this rewrites taxPercentage values on the view model's schemas.
    ArrayList<Schema> schemaList = this.addAllDataIntoOneList();
    this.productInfoAdapter = new ProductInfoTableAdapter(schemaList);
    // Runs last because it attaches the adapters built just above and reads the variant and map
    // set at the start.
    this.initViews();
  }

}
