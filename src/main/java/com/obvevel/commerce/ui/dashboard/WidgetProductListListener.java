/*
 * Handles events from the widget product list's items. A tap opens product detail. An add tap
 * stores the item on the activity, shows the loader and fetches its product details. A checkbox
 * change updates selectedProducts and switches between the default header and a selection header
 * with a count. A count above AppConstants.productShareCount shows a custom error toast instead.
 */
package com.obvevel.commerce.ui.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.ui.plp.listeners.SearchResultListener;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.commerce.utils.AppConstants;
import com.obvevel.commerce.utils.ViewUtils2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WidgetProductListListener implements SearchResultListener {
    public final WidgetLevelAllProductListActivity listActivity;

    public WidgetProductListListener(WidgetLevelAllProductListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public final void onListItemClick(@NotNull SearchResultData searchResultData, int i) {
        Activity listActivity = this.listActivity;
        // Only the product, category and variant ids are passed; the other arguments keep their
        // defaults.
        listActivity.startActivity(ProductDetailActivity.Companion.createIntent(this.listActivity, searchResultData.getProductId(), searchResultData.getCategoryId(), searchResultData.getVariantId()));
    }

    @Override
    public final void onAddClick(@NotNull SearchResultData searchResultData, int i) {
        // The item, its seller (stored in variantCategory) and its variant id (stored in
        // analyticsSource) are kept on the activity; the loader is shown before the fetch by
        // product id starts.
        this.listActivity.searchResult = searchResultData;
        this.listActivity.variantCategory = searchResultData.getSeller();
        this.listActivity.setLoadingVisible(true);
        this.listActivity.getCampaignViewModel().fetchProductDetails(searchResultData.getProductId());
        this.listActivity.analyticsSource = searchResultData.getVariantId();
    }

    @Override
    public final void onCheckBoxCheckListener(int i, @Nullable SearchResultData searchResultData) {
        // i is the count that the header displays. For example, with productShareCount 5, i = 5 is
        // still accepted and i = 6 shows the limit message.
        int maxCount = AppConstants.productShareCount;
        if (i <= maxCount) {
            if (searchResultData != null) {
                WidgetLevelAllProductListActivity activity = this.listActivity;
                // The item's own isSelectedForShare flag decides whether it is added or removed;
                // on removal the flag is cleared again.
                if (searchResultData.isSelectedForShare()) {
                    activity.selectedProducts.add(searchResultData);
                } else {
                    searchResultData.setSelectedForShare(false);
                    activity.selectedProducts.remove(searchResultData);
                }
            }
            // Any positive count swaps the default header for the selection header.
            if (i > 0) {
                this.listActivity.binding12.selectionHeader.selectionHeaderContent.setVisibility(View.VISIBLE);
                ViewUtils2.hide(this.listActivity.binding12.defaultHeader);
                TextView textView = this.listActivity.binding12.selectionBar.selectionCountText;
                WidgetLevelAllProductListActivity widgetLevelAllProductListActivity = this.listActivity;
                int messageRes;
                // 1 uses the singular text and every other positive count the plural one; both are
                // formatted with i.
                if (i == 1) {
                    messageRes = R.string.one_select_products;
                } else {
                    messageRes = R.string.count_select_products;
                }
                textView.setText((CharSequence) widgetLevelAllProductListActivity.getString(messageRes, new Object[]{Integer.valueOf(i)}));
            } else {
                // A count of 0 brings back the default header and the generic "select products"
                // label.
                ViewUtils2.hide(this.listActivity.binding12.selectionHeader.selectionHeaderContent);
                this.listActivity.binding12.defaultHeader.setVisibility(View.VISIBLE);
                this.listActivity.binding12.selectionBar.selectionCountText.setText((CharSequence) this.listActivity.getString(R.string.select_products));
            }
        } else {
            // The limit goes into the message as a string, for example "5".
            String maxMessage = this.listActivity.getString(R.string.select_product_max_message, new Object[]{String.valueOf(maxCount)});
            String str = maxMessage;
            // A null message is shown as empty text rather than passed to setText.
            if (maxMessage == null) {
                str = "";
            }
            Activity listActivity = this.listActivity;
            Looper.getMainLooper();
            // The error toast uses a custom layout inflated against the activity's toastRoot view,
            // with the message in its errorText view.
            View toastView = listActivity.getLayoutInflater().inflate(R.layout.layout_toast_error, (ViewGroup) listActivity.findViewById(R.id.toastRoot));
            ((AppCompatTextView) toastView.findViewById(R.id.errorText)).setText((CharSequence) str);
            Context context = SolvApplication.appContext;
            androidx.activity.result.c.g(new Toast(context), 0, toastView);
        }
    }
}
