/*
 * Supplies a one-group, one-child expandable list that previews up to two catalog products side by
 * side. getGroupView builds the My Catalog header with its edit control hidden. getChildView
 * inflates catalog_child_adapter and checks that all eleven required views exist. It then attaches
 * tap handlers for the product images and the manage button and fills each product slot from the
 * default variant of the products at index 0 and 1. Products past the second are not shown, and a
 * slot with no product keeps its layout defaults. getChild, getChildId and getGroupId return
 * positions, and ids are declared unstable.
 */
package com.obvevel.commerce.ui.smeprofile.adapter.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributeX;
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList;
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData;
import com.obvevel.commerce.databinding.ProfileExpandGroupBinding;
import com.obvevel.commerce.ui.order.OrderClickListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ViewClickDispatcher;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.IndexedClickDispatcher;
import com.obvevel.commerce.utils.ImageLoaderUtils;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CatalogExpandableAdapter extends BaseExpandableListAdapter {
    public static final int GROUP_TYPE = 0;
    @NotNull
    public final List<ProductDetailData> products;
    @NotNull
    public final Context context;

    public CatalogExpandableAdapter(@NotNull Context context, @NotNull List<ProductDetailData> products) {
        super();
        this.products = products;
        this.context = context;
    }

    @Override
    @NotNull
    public Object getGroup(int groupPosition) {
        // Returns a fixed label, while getGroupView shows the localized my_catalog string.
        String groupName = "My Catalog";
        return groupName;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long)groupPosition;
    }

    @Override
    @NotNull
    public View getGroupView(int groupPosition, boolean isExpanded, @Nullable View convertView, @Nullable ViewGroup parent) {
        ProfileExpandGroupBinding binding = ProfileExpandGroupBinding.inflate(LayoutInflater.from(this.context), parent);
        binding.txtGroupName.setText(this.context.getString(R.string.my_catalog));
        binding.imgGroupIcon.setImageResource(R.drawable.store_black_xx);
        // The edit control is hidden for this group, unlike the bank group, which wires it to a
        // handler.
        binding.txtEdit.setVisibility(View.GONE);
        return binding.rootLayout;
    }

    @Override
    @NotNull
    public Object getChild(int groupPosition, int childPosition) {
        Long childId = (long)childPosition;
        return childId;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return (long)childPosition;
    }

    @Override
    @NotNull
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, @Nullable View convertView, @Nullable ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        int layoutId = R.layout.catalog_child_adapter;
        View view = inflater.inflate(layoutId, parent, false);
        // id of the child view being looked up, reported if it is missing
        int missingId = R.id.card_view1;
        // The two card views are only checked for presence and are not used afterwards.
        if ((CardView) ViewBindings.findChildViewById(view, R.id.card_view1) != null) {
            missingId = R.id.card_view2;
            if ((CardView) ViewBindings.findChildViewById(view, R.id.card_view2) != null) {
                missingId = R.id.manageCatalog;
                MaterialButton manageCatalog = (MaterialButton) ViewBindings.findChildViewById(view, R.id.manageCatalog);
                if (manageCatalog != null) {
                    missingId = R.id.productMoq1;
                    TextView productMoq1 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.productMoq1);
                    if (productMoq1 != null) {
                        missingId = R.id.productMoq2;
                        TextView productMoq2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.productMoq2);
                        if (productMoq2 != null) {
                            missingId = R.id.productName1;
                            TextView productName1 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.productName1);
                            if (productName1 != null) {
                                missingId = R.id.productName2;
                                TextView productName2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.productName2);
                                if (productName2 != null) {
                                    missingId = R.id.productPrice1;
                                    TextView productPrice1 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.productPrice1);
                                    if (productPrice1 != null) {
                                        missingId = R.id.productPrice2;
                                        TextView productPrice2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.productPrice2);
                                        if (productPrice2 != null) {
                                            missingId = R.id.productView1;
                                            AppCompatImageView productView1 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.productView1);
                                            if (productView1 != null) {
                                                missingId = R.id.productView2;
                                                AppCompatImageView productView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.productView2);
                                                if (productView2 != null) {
                                                    // The layout root must be a LinearLayout, or this
                                                    // cast throws ClassCastException.
                                                    LinearLayout rootLayout = (LinearLayout) view;
                                                    // add click listener on first item of card
                                                    if (!products.isEmpty()) {
                                                        productView1.setOnClickListener(new IndexedClickDispatcher(this, 21));
                                                    }
                                                    // add click listener on second item of the card if it exists.
                                                    if (products.size() >= 2) {
                                                        productView2.setOnClickListener(new OrderClickListener(this, 29));
                                                    }
                                                    // manage catalog on clicking
                                                    manageCatalog.setOnClickListener(new ViewClickDispatcher(this, 10));

                                                    // For slot 1, the name of products[0] and the
                                                    // variant's primary image are set once per variant
                                                    // marked default. If several variants are default,
                                                    // the last one iterated wins, and a product with
                                                    // null or empty variants leaves the slot unfilled.
                                                    ProductDetailData firstProduct = CollectionsKt.firstOrNull(products);
                                                    if (firstProduct != null) {
                                                        Map<String, AttributesList> variants = firstProduct.getVariants();
                                                        if (variants != null && !variants.isEmpty()) {
                                                            for (AttributesList variant : variants.values()) {
                                                                if (variant.isDefault()) {
                                                                    productName1.setText(products.get(0).getName());
                                                                    // The image is loaded through ImageLoaderUtils from
                                                                    // the variant's primary image key.
                                                                    ImageLoaderUtils.loadImageWithCallback(productView1, variant.getPrimaryImage(), 0, null, null, 28);
                                                                    // An empty attribute list leaves the MOQ and price
                                                                    // rows untouched.
                                                                    if (!variant.getAttributes().isEmpty()) {
                                                                        // price starts empty and measure starts as pc(s);
                                                                        // these are the values used when mrp or
                                                                        // unitOfMeasure is absent.
                                                                        String price = "";
                                                                        String measure = "pc(s)";
                                                                        for (AttributeX attribute : variant.getAttributes()) {
                                                                            String value = attribute.getValue();
                                                                            // Attributes with a null value are skipped, so a
                                                                            // null unitOfMeasure keeps the current measure.
                                                                            if (value == null) {
                                                                                continue;
                                                                            }
                                                                            String key = attribute.getKey();
                                                                            // Keys are matched by hashCode and then equals; any
                                                                            // other key is ignored.
                                                                            switch (key.hashCode()) {
                                                                                case -750257565:
                                                                                    if (key.equals("unitOfMeasure")) {
                                                                                        measure = value;
                                                                                    }
                                                                                    break;
                                                                                case 108303:
                                                                                    if (key.equals("moq")) {
                                                                                        // The MOQ text uses the measure seen so far, so
                                                                                        // attribute order matters. With moq=10,
                                                                                        // unitOfMeasure=kg and mrp=50 in that order, the MOQ
                                                                                        // row reads the MOQ prefix then 10 pc(s), while the
                                                                                        // price row reads the rupee prefix then 50/kg.
                                                                                        productMoq1.setText(context.getString(R.string.MOQ) + value + " " + measure);
                                                                                    }
                                                                                    break;
                                                                                case 108395:
                                                                                    if (key.equals("mrp")) {
                                                                                        price = value;
                                                                                    }
                                                                            }
                                                                        }
                                                                        // Written after the loop, so the price uses the last
                                                                        // unitOfMeasure found. With no mrp, it shows the
                                                                        // rupee prefix followed directly by a slash and the
                                                                        // measure.
                                                                        productPrice1.setText(context.getString(R.string.rupee) + price + "/" + measure);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }

                                                    // Slot 2 repeats the same steps for products[1],
                                                    // filling productName2, productView2, productMoq2
                                                    // and productPrice2. getOrNull returns null for a
                                                    // list shorter than two, which leaves this slot
                                                    // unfilled.
                                                    ProductDetailData secondProduct = CollectionsKt.getOrNull(products, 1);
                                                    if (secondProduct != null) {
                                                        Map<String, AttributesList> variants = secondProduct.getVariants();
                                                        if (variants != null && !variants.isEmpty()) {
                                                            for (AttributesList variant : variants.values()) {
                                                                if (variant.isDefault()) {
                                                                    productName2.setText(products.get(1).getName());
                                                                    ImageLoaderUtils.loadImageWithCallback(productView2, variant.getPrimaryImage(), 0, null, null, 28);
                                                                    if (!variant.getAttributes().isEmpty()) {
                                                                        String price = "";
                                                                        String measure = "pc(s)";
                                                                        for (AttributeX attribute : variant.getAttributes()) {
                                                                            String value = attribute.getValue();
                                                                            if (value == null) {
                                                                                continue;
                                                                            }
                                                                            String key = attribute.getKey();
                                                                            switch (key.hashCode()) {
                                                                                case -750257565:
                                                                                    if (key.equals("unitOfMeasure")) {
                                                                                        measure = value;
                                                                                    }
                                                                                    break;
                                                                                case 108303:
                                                                                    if (key.equals("moq")) {
                                                                                        productMoq2.setText(context.getString(R.string.MOQ) + attribute.getValue() + " " + measure);
                                                                                    }
                                                                                    break;
                                                                                case 108395:
                                                                                    if (key.equals("mrp")) {
                                                                                        price = value;
                                                                                    }
                                                                            }
                                                                        }
                                                                        productPrice2.setText(context.getString(R.string.rupee) + price + "/" + measure);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    return rootLayout;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing from the inflated layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The single child holds both product slots.
        return 1;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The child row itself is not selectable; taps go to the listeners set on its image views
        // and button.
        return false;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
