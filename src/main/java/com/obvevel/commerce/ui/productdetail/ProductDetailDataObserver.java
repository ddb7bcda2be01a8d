/*
 * Applies LiveData results to the product detail screen, with the case id given at construction
 * picking the stream. Case 0 turns seller slab discounts into up to three bound slab views, and
 * case 1 hands a seller profile result to SmeProfileHandler. Case 2 updates the cart badge, and
 * case 3 reads the product schema to record where attributes are shown to buyers, then binds the
 * product detail. Any other id passes a share result to ShareResultHandler. All state is read from
 * and written to the activity and its view model.
 */
package com.obvevel.commerce.ui.productdetail;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.catalog.productschema.TempSchema;
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData;
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem;
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabList;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.databinding.ActivityProductDetailsBinding;
import com.obvevel.commerce.ui.productdetail.viewmodel.ProductDetailViewModel;
import com.obvevel.commerce.utils.BadgeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ProductDetailDataObserver implements Observer {
    public final ProductDetailActivity activity;
    public final int caseId;

    public ProductDetailDataObserver(ProductDetailActivity productDetailActivity, int i) {
        this.caseId = i;
        this.activity = productDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int caseId = this.caseId;
        ProductDetailActivity productDetailActivity = this.activity;
        switch (caseId) {
            case 0: {
                ApiResponse apiResponse = (ApiResponse) obj;
                // A failed response leaves slabItems and the slab layout as they were.
                if (apiResponse.isSuccess()) {
                    SmeSlabList data = (SmeSlabList) apiResponse.getData();
                    Map<String, ArrayList<SmeSlabItem>> sellerIdAndSlabsMap;
                    ArrayList<SmeSlabItem> slabs;
                    // Any missing link (no data, no map, or no entry for this seller id) yields an
                    // empty list, so a successful response never stores null.
                    if (data == null || (sellerIdAndSlabsMap = data.getSellerIdAndSlabsMap()) == null
                            || (slabs = sellerIdAndSlabsMap.get(productDetailActivity.sellerId)) == null) {
                        slabs = new ArrayList<>();
                    }
                    // The list is stored even when empty, replacing slabs from any earlier
                    // response.
                    productDetailActivity.slabItems = slabs;
                    // With no slabs the layout's visibility is not changed. This observer only
                    // ever makes it visible.
                    if (!slabs.isEmpty()) {
                        productDetailActivity.binding.slabLayout.setVisibility(0);
                        ActivityProductDetailsBinding binding = productDetailActivity.binding;
                        if (productDetailActivity.slabItems.size() == 1) {
                            // A single slab takes the full width
                            ViewGroup.LayoutParams layoutParams = binding.firstSlab.rootView.getLayoutParams();
                            // -1 is the match-parent width, which overrides the width the layout
                            // declares.
                            layoutParams.width = -1;
                            binding.firstSlab.rootView.setLayoutParams(layoutParams);
                            productDetailActivity.bindSlabItem(binding.firstSlab, productDetailActivity.slabItems.get(0));
                        } else {
                            // Up to three slabs are bound; a fourth one only reveals the "more" view
                            int index = 0;
                            // Example: five slabs bind the first three, reveal the more view on
                            // the fourth and skip the fifth. Two slabs leave the third slab view
                            // and the more view untouched.
                            for (SmeSlabItem item : productDetailActivity.slabItems) {
                                if (index == 0) {
                                    productDetailActivity.bindSlabItem(binding.firstSlab, item);
                                } else if (index == 1) {
                                    productDetailActivity.bindSlabItem(binding.secondSlab, item);
                                } else if (index == 2) {
                                    productDetailActivity.bindSlabItem(binding.thirdSlab, item);
                                } else if (index == 3) {
                                    binding.moreSlabs.setVisibility(0);
                                }
                                index++;
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                Resource resource = (Resource) obj;
                // Loading ends before the null check, so both paths stop it. A null resource is
                // reported as a seller message instead of being handled.
                productDetailActivity.getViewModel().getLoadingState().setLoading(false);
                if (resource == null) {
                    productDetailActivity.getViewModel().getLoadingState()
                            .postMessage(productDetailActivity.getString(R.string.seller_not));
                } else {
                    resource.handle(new SmeProfileHandler(productDetailActivity));
                }
                return;
            }
            case 2: {
                ApiResponse apiResponse = (ApiResponse) obj;
                // The badge is updated only when the cart menu item, its action view and the badge
                // text view all exist. A null count is shown as 0.
                MenuItem menuItem = productDetailActivity.cartMenuItem;
                if (menuItem != null) {
                    View actionView = menuItem.getActionView();
                    if (actionView != null) {
                        MaterialTextView materialTextView = (MaterialTextView) actionView.findViewById(R.id.badge);
                        if (materialTextView != null) {
                            Integer count = (Integer) apiResponse.getData();
                            BadgeUtils.updateBadge(productDetailActivity, materialTextView,
                                    count != null ? count.intValue() : 0, productDetailActivity.isLoaded);
                        }
                    }
                }
                // isLoaded is cleared even when no badge was updated, so later updates pass false
                // until the activity sets it again.
                productDetailActivity.isLoaded = false;
                return;
            }
            case 3: {
                ApiResponse apiResponse = (ApiResponse) obj;
                // The schema is stored when the call succeeded or still carried data. Otherwise
                // the schema step is skipped, but the detail is still bound below.
                if (apiResponse.isSuccess() || apiResponse.getData() != null) {
                    productDetailActivity.getViewModel().setSchema((Schema) apiResponse.getData());
                    ProductDetailViewModel viewModel = productDetailActivity.getViewModel();
                    Schema productSchema = viewModel.getSchema();
                    if (productSchema != null) {
                        // In each property map, the first entry whose key passes the f.g check
                        // with the wanted name is kept. A missing key leaves its schema null and
                        // skips that part.
                        Schema variantsSchema = null;
                        for (Map.Entry<String, Schema> entry : productSchema.getProperties().entrySet()) {
                            if (ch.qos.logback.core.net.ssl.f.g(entry.getKey(), "variants")) {
                                variantsSchema = entry.getValue();
                                break;
                            }
                        }
                        Schema attributesSchema = null;
                        for (Map.Entry<String, Schema> entry : productSchema.getProperties().entrySet()) {
                            if (ch.qos.logback.core.net.ssl.f.g(entry.getKey(), "attributes")) {
                                attributesSchema = entry.getValue();
                                break;
                            }
                        }
                        // Attributes nested under the variant items
                        Schema variantAttributesSchema = null;
                        // Variant attributes sit one level deeper, under the items of the variants
                        // schema, and either level may be absent.
                        if (variantsSchema != null) {
                            TempSchema items = variantsSchema.getItems();
                            if (items != null) {
                                for (Map.Entry<String, Schema> entry : items.getProperties().entrySet()) {
                                    if (ch.qos.logback.core.net.ssl.f.g(entry.getKey(), "attributes")) {
                                        variantAttributesSchema = entry.getValue();
                                        break;
                                    }
                                }
                            }
                        }
                        // Remembers where each attribute is shown to the buyer
                        if (attributesSchema != null) {
                            for (Map.Entry<String, Schema> entry : attributesSchema.getProperties().entrySet()) {
                                // Top-level attributes are put first and variant attributes after
                                // them, so for a key found in both the later put carries the
                                // variant value.
                                viewModel.displayToBuyerAtMap
                                        .put(entry.getKey(), entry.getValue().getDisplayToBuyerAt());
                            }
                        }
                        if (variantAttributesSchema != null) {
                            for (Map.Entry<String, Schema> entry : variantAttributesSchema.getProperties().entrySet()) {
                                viewModel.displayToBuyerAtMap
                                        .put(entry.getKey(), entry.getValue().getDisplayToBuyerAt());
                            }
                        }
                    }
                }
                // Binding runs after the schema step on every path, so any displayToBuyerAtMap
                // entries from this response are already in place. Loading ends last.
                ProductDetailData productDetailData = productDetailActivity.getViewModel().getProductDetail();
                if (productDetailData != null) {
                    productDetailActivity.bindProductDetail(productDetailData);
                }
                productDetailActivity.getViewModel().getLoadingState().setLoading(false);
                return;
            }
            default: {
                Resource resource = (Resource) obj;
                // A null share result is ignored.
                if (resource != null) {
                    resource.handle(new ProductDetailActivity.ShareResultHandler(productDetailActivity));
                }
                return;
            }
        }
    }
}
