/*
 * Shows each SetVariant as a product grid card. The title comes from a regex group of the set
 * name, and brand and product name come from the shared attributes map. The first image, variant
 * names, prices and minimum order quantity come from the set itself. When colour options are
 * selected, their names and hex codes are passed along with the variant names; otherwise the
 * variant names are shown alone, or the colour row is hidden when there are none. Stock and
 * add-to-cart are hidden, and the card's add-to-cart callback is routed through
 * SetVariantCardClickListener to OnSetVariantClickListener.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.config.AppConfig;
import com.obvevel.commerce.databinding.ProductGridBinding;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel.SetVariant;
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.view.SolvProductCardGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SetVariantPreviewAdapter extends RecyclerView.Adapter {
	@NotNull
	public final List<SetVariant> sets;
	@NotNull
	public final HashMap<String, String> attributes;
	@NotNull
	public final OnSetVariantClickListener clickListener;
	@NotNull
	public final ArrayList<ColorVariantAdapter.ColorItem> selectedOptions;
	/**
	 * The card style is read from AppConfig once at construction and passed to every grid call
	 * that takes a card type.
	 */
	@NotNull
	public String productCardType;

	public SetVariantPreviewAdapter(@NotNull List<SetVariant> sets,
			@NotNull HashMap<String, String> attributes,
			@NotNull OnSetVariantClickListener clickListener,
			@NotNull ArrayList<ColorVariantAdapter.ColorItem> selectedOptions)
	{
		this.sets = sets;
		this.attributes = attributes;
		this.clickListener = clickListener;
		this.selectedOptions = selectedOptions;
		this.productCardType = AppConfig.Companion.getProductCardType();
	}

	public interface OnSetVariantClickListener
	{
		void onPositionClicked(int position);
	}

	public final class SetVariantViewHolder extends RecyclerView.ViewHolder
	{
		@NotNull
		public final ProductGridBinding binding;

		public SetVariantViewHolder(@NotNull View view)
		{
			super(view);
			binding = ProductGridBinding.bind(view);
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		SetVariantViewHolder viewHolder = (SetVariantViewHolder) holder;
		SetVariant set = sets.get(position);

		SolvProductCardGridView grid = viewHolder.binding.grid;

		grid.applyCardType(productCardType, false);
		grid.setSetName(CommerceUtils.INSTANCE.extractRegexGroup(
				viewHolder.binding.getRoot().getContext().getResources().getString(R.string.set_name_regex_format),
				String.valueOf(set.name)));

		// A missing key shows empty text; every card gets the same brand and name, because both
		// come from the adapter-wide map.
		String brand = attributes.get("brand");
		grid.setBrandName(brand == null ? "" : brand);
		String name = attributes.get("name");
		grid.setProductName(name == null ? "" : name);

		// Only the first image is shown, and a null key is passed when the set has no images.
		if (!set.images.isEmpty())
		{
			grid.loadProductImage(set.images.get(0).imageKey, productCardType);
		} else
		{
			grid.loadProductImage(null, productCardType);
		}

		grid.setStockVisibility(false);
		viewHolder.binding.grid.setAddToCartVisible(false);

		// With colour options selected, the variant names and the options' name and hex pairs go
		// to setColors together; a null name or hex code becomes an empty string.
		if (!selectedOptions.isEmpty())
		{
			ArrayList<String> colorList = new ArrayList<>();
			// collects the variant names into colorList
			ArrayList<Boolean> added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(set.childVariants, 10));
			for (SetVariantType variant : set.childVariants)
			{
				added.add(colorList.add(variant.name));
			}
			ArrayList<ColorWithCode> colorCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedOptions, 10));
			for (ColorVariantAdapter.ColorItem option : selectedOptions)
			{
				colorCodes.add(new ColorWithCode(option.name == null ? "" : option.name,
						option.hexCode == null ? "" : option.hexCode));
			}
			grid.setColors(colorList, productCardType, colorCodes);
		}
		else
		{
			// Without selected options, variant names are shown with no colour codes, and the
			// colour row is hidden when the set has no child variants.
			if (!set.childVariants.isEmpty()) {
				ArrayList<String> colorList = new ArrayList<>();
				// collects the variant names into colorList
				ArrayList<Boolean> added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(set.childVariants, 10));
				for (SetVariantType variant : set.childVariants)
				{
					added.add(colorList.add(variant.name));
				}
				grid.setColors(colorList, productCardType, null);
			} else {
				grid.setColorListVisible(false);
			}
		}

		// A missing price counts as 0.0.
		double sellingPrice = set.sellingPrice != null ? set.sellingPrice : 0.0;
		double mrp = set.mrp != null ? set.mrp : 0.0;
		Schema unitOfMeasureSchema = null;
		// The search stops at the first schema that passes the key check.
		for (Schema schema : set.extraSchemas)
		{
			if (ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "unitOfMeasure"))
			{
				unitOfMeasureSchema = schema;
				break;
			}
		}
		String unitOfMeasure;
		// Falls back to the R.string.set resource when no schema matched or the matched schema's
		// value is null.
		if (unitOfMeasureSchema == null || (unitOfMeasure = unitOfMeasureSchema.getValueString()) == null)
		{
			unitOfMeasure = grid.getRootView().getContext().getResources().getString(R.string.set);
		}

		// String.valueOf of a double always contains a decimal point, such as "250.0", and
		// trimTrailingZeros is applied to that text.
		String sellingPriceFormattedString = CommerceUtils.INSTANCE.trimTrailingZeros(String.valueOf(sellingPrice));

		String sellingPriceString;
		// An empty unit, which a schema can supply, gives the plain price string; any other unit
		// gives a per-unit price.
		if (unitOfMeasure.isEmpty()) {
			sellingPriceString = viewHolder.itemView.getContext().getString(R.string.price_with_rupee_symbol, sellingPriceFormattedString);
		} else {
			sellingPriceString = viewHolder.itemView.getContext().getString(R.string.selling_price_per_unit, sellingPriceFormattedString, unitOfMeasure);
		}
		grid.setSellingPrice(sellingPriceString);

		// The MRP is hidden only when it is below the selling price. For example, selling 120 with
		// MRP 100 hides it, while selling 100 with MRP 100 shows it struck through. A missing MRP
		// counts as 0.0, so any positive selling price hides it.
		if (sellingPrice > mrp) {
			grid.setMrpVisible(false);
		} else {
			String mrpFormattedString = CommerceUtils.INSTANCE.trimTrailingZeros(String.valueOf(mrp));
			grid.setMrpPrice(CommerceUtils.INSTANCE.strikeThrough(viewHolder.itemView.getContext().getString(R.string.price_with_symbol, mrpFormattedString)));
		}

		// The minimum order quantity is shown with the same unit as the price.
		grid.setMoq(String.valueOf(set.moq), unitOfMeasure);

		// The new listener holds the holder rather than a position, so the position is read when
		// the tap happens.
		grid.setOnGridCardClickListener(new SetVariantCardClickListener(this, viewHolder));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		ProductGridBinding binding = ProductGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
		return new SetVariantViewHolder(binding.getRoot());
	}

	@Override
	public final int getItemCount()
	{
		return sets.size();
	}
}
