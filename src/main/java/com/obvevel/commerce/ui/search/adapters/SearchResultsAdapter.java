/*
 * Shows paged search hits as product cards, one per Hit, with no separate header row. Binding
 * position 0 also reports the first hit's total count to onTotalCountChanged. Each card shows
 * brand, set name, colors or a single image, quantity, seller and minimum order, and shows prices
 * only for certain onboarding statuses. DIFF_CALLBACK matches hits by product id and compares
 * whole hits for content. A tap on a card goes to a listener built with this adapter and the
 * holder, and onItemClick is kept as a two-argument callback.
 */
package com.obvevel.commerce.ui.search.adapters;

import kotlin.text.StringsKt;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.newsearch.Hit;
import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.api.model.newsearch.Source;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.ProductDetailCardBinding;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.selection.CircularColorsListView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class SearchResultsAdapter extends PagingDataAdapter<Hit, SearchResultsAdapter.SearchResultViewHolder> {

    @NotNull
    public static final DiffUtil.ItemCallback<Hit> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<Hit>() {
                @Override
                public boolean areItemsTheSame(@NotNull Hit oldItem, @NotNull Hit newItem) {
                    // Items are matched through f.g on the nested product ids, and contents
                    // through f.g on the whole hits. Both reach through getSource and
                    // getSearchResultData without null checks.
                    String oldProductId = oldItem.getSource().getSearchResultData().getProductId();
                    String newProductId = newItem.getSource().getSearchResultData().getProductId();
                    return ch.qos.logback.core.net.ssl.f.g(oldProductId, newProductId);
                }
                @Override
                public boolean areContentsTheSame(@NotNull Hit oldItem, @NotNull Hit newItem) {
                    return ch.qos.logback.core.net.ssl.f.g(oldItem, newItem);
                }
            };
    @NotNull
    public final Function2<SearchResultData, Integer, Unit> onItemClick;
    @NotNull
    public final Function1<Integer, Unit> onTotalCountChanged;
    /**
     * Both callbacks are stored with their wildcard bounds cast away, and every instance shares
     * the one static diff callback.
     */
    public SearchResultsAdapter(@NotNull Function2<? super SearchResultData, ? super Integer, Unit> onItemClick,
            @NotNull Function1<? super Integer, Unit> onTotalCountChanged) {
        super(DIFF_CALLBACK);
        this.onItemClick = (Function2<SearchResultData, Integer, Unit>)onItemClick;
        this.onTotalCountChanged = (Function1<Integer, Unit>)onTotalCountChanged;
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        // Runs on every bind of position 0, so onTotalCountChanged may fire again with the same
        // count each time that row scrolls back into view. getItem can return null for a
        // placeholder, and then nothing is reported.
        if (position == 0) {
            Hit item = getItem(position);
            if (item != null) {
                int totalCount = item.getTotalCount();
                onTotalCountChanged.invoke(totalCount);
            }
        }
        ProductDetailCardBinding productDetailCardBinding = ProductDetailCardBinding.bind(holder.itemView);
        // Both groups are made INVISIBLE on every bind, keeping their space in the layout, and
        // nothing in this adapter shows them again.
        productDetailCardBinding.groupProductActions.setVisibility(View.INVISIBLE);
        productDetailCardBinding.groupSellerView.setVisibility(View.INVISIBLE);
        Hit item = getItem(position);
        if (item != null) {
            Source source = item.getSource();
            if (source != null) {
                SearchResultData hit = source.getSearchResultData();
                if (hit != null) {
                    ProductDetailCardBinding cardViewPagedGlobalSearchBinding = ProductDetailCardBinding.bind(holder.itemView);
                    cardViewPagedGlobalSearchBinding.textViewProductShortName.setText(hit.getBrand());
                    // A non-empty set name is shown. An empty one hides the view, which also
                    // resets a recycled holder.
                    if (hit.getSetName().length() > 0)
                            {
                                cardViewPagedGlobalSearchBinding.textSetName.setText(hit.getSetName());
                                cardViewPagedGlobalSearchBinding.textSetName.setVisibility(View.VISIBLE);
                            } else {
                                ViewUtils2.hide(cardViewPagedGlobalSearchBinding.textSetName);
                            }
                    // A hit with colors shows the color dots and the set image in place of the
                    // plain product image. Otherwise the plain image is shown and the set views
                    // are hidden. Visibility is set in both branches so a recycled card does not
                    // keep the previous hit's layout.
                    if (!hit.getColors().isEmpty()) {
                        cardViewPagedGlobalSearchBinding.colorsList.setVisibility(View.VISIBLE);
                        CircularColorsListView circularColorsListView = cardViewPagedGlobalSearchBinding.colorsList;
                        ArrayList<String> colorsArrayList = hit.getColors();
                        (circularColorsListView).setColors(colorsArrayList, null);
                        ViewUtils2.hide(cardViewPagedGlobalSearchBinding.imageProduct);
                        cardViewPagedGlobalSearchBinding.imageSetProduct.setVisibility(View.VISIBLE);
                        ImageLoaderUtils.loadImageWithCallback(cardViewPagedGlobalSearchBinding.imageSetProduct, hit.getImage(), 0, new com.bumptech.glide.request.RequestOptions(), null, 20);
                    } else {
                        ViewUtils2.hide(cardViewPagedGlobalSearchBinding.colorsList);
                        cardViewPagedGlobalSearchBinding.imageProduct.setVisibility(View.VISIBLE);
                        ViewUtils2.hide(cardViewPagedGlobalSearchBinding.imageSetProduct);
                    }
                    cardViewPagedGlobalSearchBinding.textViewProductFullName.setText(hit.getProductName());
                    cardViewPagedGlobalSearchBinding.textViewQuantity.setText(hit.getUnitOfMeasure());
                    cardViewPagedGlobalSearchBinding.textViewSoldBy.setText(hit.getSeller());
                    // The plain product image is loaded on every bind, even when the color branch
                    // has hidden it.
                    ImageLoaderUtils.loadImageWithCallback(cardViewPagedGlobalSearchBinding.imageProduct, hit.getImage(), 0, new com.bumptech.glide.request.RequestOptions(), null, 20);
                    TextView textViewMOQ = cardViewPagedGlobalSearchBinding.textViewMOQ;
                    Context context = (holder.itemView.getContext());
                    textViewMOQ.setText(context.getString(R.string.moq_display, hit.getMoq()));
                    String onboardingStatus = Pref.INSTANCE.getOnboardingStatus();
                    // Prices are revealed only when f.g returns true for the onboarding status
                    // paired with "REGISTERED" or with "SELLER". For any other status both price
                    // views stay INVISIBLE.
                    boolean canRegisterForFullAccess = ch.qos.logback.core.net.ssl.f.g(onboardingStatus, "REGISTERED") || ch.qos.logback.core.net.ssl.f.g(onboardingStatus, "SELLER");
                    if (!canRegisterForFullAccess) {
                        cardViewPagedGlobalSearchBinding.textViewMRP.setVisibility(View.INVISIBLE);
                        cardViewPagedGlobalSearchBinding.textViewSellingPrice.setVisibility(View.INVISIBLE);
                    } else {
                        cardViewPagedGlobalSearchBinding.textViewMRP.setVisibility(View.VISIBLE);
                        cardViewPagedGlobalSearchBinding.textViewSellingPrice.setVisibility(View.VISIBLE);
                        CommerceUtils commerceUtils = CommerceUtils.instance;
                        Double mrp = commerceUtils.parseDoubleOrNull(hit.getMrp());
                        Double sellingPrice = commerceUtils.parseDoubleOrNull(hit.getSellingPrice());
                        // With a non-blank unit of measure, the selling price uses the
                        // price-and-unit string; otherwise it uses the price-only string. The raw
                        // string from the hit is formatted, not the parsed number.
                        if (OrderUtils.INSTANCE.isNotBlank(hit.getUnitOfMeasure())) {
                            cardViewPagedGlobalSearchBinding.textViewSellingPrice.setText(cardViewPagedGlobalSearchBinding.rootView
                                    .getContext().getString(R.string.price_with_rupee_and_unit_of_measure, hit.getSellingPrice(), hit.getUnitOfMeasure()));
                        } else {
                            cardViewPagedGlobalSearchBinding.textViewSellingPrice.setText(cardViewPagedGlobalSearchBinding.rootView
                                    .getContext().getString(R.string.price_with_rupee_symbol, hit.getSellingPrice()));
                        }
                        // The MRP starts hidden and is shown only when both prices parse and the
                        // selling price does not exceed it. MRP 500 with selling price 450 shows a
                        // struck MRP, while a selling price of 520 or an unparseable price keeps
                        // it hidden.
                        ViewUtils2.hide(cardViewPagedGlobalSearchBinding.textViewMRP);
                        if (mrp != null) {
                            mrp.doubleValue();
                            if (sellingPrice != null) {
                                sellingPrice.doubleValue();
                                if (sellingPrice > mrp) {
                                    ViewUtils2.hide(cardViewPagedGlobalSearchBinding.textViewMRP);
                                } else {
                                    cardViewPagedGlobalSearchBinding.textViewMRP.setVisibility(View.VISIBLE);
                                    cardViewPagedGlobalSearchBinding.textViewMRP.setText(cardViewPagedGlobalSearchBinding.rootView.getContext().getString(R.string.mrp_key_value, hit.getMrp()));
                                    CharSequence mrpText = cardViewPagedGlobalSearchBinding.textViewMRP.getText();
                                    // The strike starts one character after the ": " separator and
                                    // runs to the end of the text. For a rendered "MRP: 500", ": "
                                    // is at index 3, so characters 4 to 8 are struck: the space
                                    // and the amount. With no separator the text stays plain. Flag
                                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                                    int indexOf = StringsKt.indexOf(mrpText, ": ", 0, false);
                                    if (indexOf >= 0) {
                                        SpannableString spannableString = new SpannableString(mrpText);
                                        spannableString.setSpan(new StrikethroughSpan(), indexOf + 1, mrpText.length(), 33);
                                        cardViewPagedGlobalSearchBinding.textViewMRP.setText(spannableString);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every card uses the product_item_grid layout whatever the viewType. The click listener
        // is attached once per holder and receives this adapter and the holder.
        View view = inflater.inflate(R.layout.product_item_grid, parent, false);
        ProductDetailCardBinding productDetailCardBinding = ProductDetailCardBinding.bind(view);
        SearchResultViewHolder searchResultViewHolder = new SearchResultViewHolder(productDetailCardBinding.rootView);
        productDetailCardBinding.rootView.setOnClickListener(new com.payu.ui.model.adapters.a(this, searchResultViewHolder, 27));
        return searchResultViewHolder;
    }

    public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
        public SearchResultViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
