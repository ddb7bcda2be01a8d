/*
 * Shows one editable row for each entry of items, with SKU id, moq, mrp, selling price and ean
 * number fields, and writes user edits back into those entries. onBindViewHolder picks input
 * filters from schemaId and schemaCode, fills the fields, and decides which fields are enabled
 * from the campaign and editable flags. Each holder owns one SkuTextWatcher, which is added to its
 * five fields when the view is attached and removed when it is detached. The watcher copies all
 * five texts into items at its position and posts changedEvent. A tap on the delete button posts
 * the row's item on itemEvent.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.databinding.SkuEditFormBinding;
import com.obvevel.commerce.ui.catalog.model.EditVariantDetails;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.MyUnderLineTextView;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SkuAdapter extends RecyclerView.Adapter {

    /**
     * Receives the item of the row whose delete button was tapped, posted by onDeleteClicked.
     */
    @NotNull
    public final MutableLiveData<Resource<EditVariantDetails>> itemEvent = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Resource<Boolean>> changedEvent = new MutableLiveData<>();
    /**
     * Same object as changedEvent, which receives TRUE after every edit the watcher sees.
     */
    @NotNull
    public final MutableLiveData changedEventLive = changedEvent;

    @NotNull
    public ArrayList<EditVariantDetails> items = new ArrayList<>();
    @NotNull
    public ArrayList<EditVariantDetails> filteredItems = new ArrayList<>();
    /**
     * Compared in onBindViewHolder against fixed schema ids to choose the price and moq length
     * limits. schemaCode is looked up in the apparel retained list for the same choice.
     */
    @NotNull
    public String schemaId = "";
    @Nullable
    public String schemaCode;

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.variant_sku_adapter, parent, false);
        SkuEditFormBinding binding = SkuEditFormBinding.bind(itemView);
        return new SkuViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        SkuViewHolder holder = (SkuViewHolder) viewHolder;
        SkuEditFormBinding binding = SkuEditFormBinding.bind(holder.itemView);
        // Price digit limits: when either check on schemaId passes, schema codes in the apparel
        // retained list allow 10 integer digits and other codes allow 7. Every other schema allows
        // 8. Both price fields get the same limit.
        if (ch.qos.logback.core.net.ssl.f.g(schemaId, "af07e2a8-f218-4697-bb0c-9f240c5bc1d3") || ch.qos.logback.core.net.ssl.f.g(schemaId, "16abecae-91a8-4096-821f-e77d3703a020")) {
            if (CollectionsKt.contains(SchemaConstants.Companion.getAPPAREL_RETAINED_SCHEMA_LIST(), schemaCode)) {
                binding.mrpInput.setFilters(new InputFilter[]{new DecimalInputFilter(10)});
                binding.sellingPriceInput.setFilters(new InputFilter[]{new DecimalInputFilter(10)});
            } else {
                binding.mrpInput.setFilters(new InputFilter[]{new DecimalInputFilter(7)});
                binding.sellingPriceInput.setFilters(new InputFilter[]{new DecimalInputFilter(7)});
            }
        } else {
            binding.mrpInput.setFilters(new InputFilter[]{new DecimalInputFilter(8)});
            binding.sellingPriceInput.setFilters(new InputFilter[]{new DecimalInputFilter(8)});
        }

        // Moq length starts at 5, becomes 4 for the first two ids and 6 for the third. A schema
        // code in the apparel retained list then resets it to 5, so the third id with an apparel
        // retained code ends at 5.
        int moqLength = 5;
        switch (schemaId) {
            case "af07e2a8-f218-4697-bb0c-9f240c5bc1d3":
            case "16abecae-91a8-4096-821f-e77d3703a020":
                moqLength = 4;
                break;
            case "a33571a6-5000-4901-8e1c-e8e308c3e6bd":
                moqLength = 6;
                break;
        }
        if (CollectionsKt.contains(SchemaConstants.Companion.getAPPAREL_RETAINED_SCHEMA_LIST(), schemaCode))
            moqLength = 5;

        // The filter goes on binding.moqInput, which the holder keeps as quantityInput.
        binding.moqInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(moqLength)});

        EditVariantDetails item = items.get(position);

        // The holder reuses its single watcher across rebinds, so the watcher's position moves to
        // the row now shown, and its writes go to items at this index.
        SkuViewHolder.SkuTextWatcher watcher = holder.watcher;
        watcher.position = position;

        // underlineLabel and the delete button start hidden on every bind. The click handler is
        // still replaced so that it posts this row's item.
        holder.underlineLabel.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.GONE);
        holder.imageView.setOnClickListener(v -> onDeleteClicked(this, item, v));
        if (!item.isActive()) {
            holder.warningText.setVisibility(View.VISIBLE);
        } else {
            holder.warningText.setVisibility(View.GONE);
        }
        // The SKU id and ean fields lose their background and their focusability on every bind.
        holder.nameInput.setBackground(null);
        holder.nameInput.setFocusable(false);
        holder.skuInput.setBackground(null);
        holder.skuInput.setFocusable(false);
        holder.titleText.setText(item.getTitle());
        holder.nameInput.setText(item.getSkuid());
        // Holder fields and binding views are crossed. quantityInput is binding.moqInput and shows
        // moq, while moqInput is binding.sellingPriceInput and shows the selling price.
        holder.quantityInput.setText(item.getMoq());
        holder.priceInput.setText(item.getMrp());
        holder.skuInput.setText(item.getEanNumber());
        // A blank or null ean number hides the ean field. Otherwise the field is shown again,
        // undoing a hide left from a recycled row.
        if (OrderUtils.INSTANCE.isBlankOrNull(item.getEanNumber())) {
            ViewUtils2.hide(holder.skuInput);
        } else {
            holder.skuInput.setVisibility(View.VISIBLE);
        }
        holder.moqInput.setText(item.getSellingPrice());
        Boolean isCampaignAssociated = item.getCampaignAssociated();

        // A campaign-associated item locks mrp, selling price and ean editing. A null flag enables
        // them, so a recycled row never keeps an earlier lock.
        if (isCampaignAssociated != null) {
            boolean associated = isCampaignAssociated.booleanValue();
            boolean enabled = !associated;
            holder.priceInput.setEnabled(enabled);
            holder.moqInput.setEnabled(enabled);
            holder.setEditEnabled(enabled);
        }
        if (isCampaignAssociated == null) {
            holder.priceInput.setEnabled(true);
            holder.moqInput.setEnabled(true);
            holder.setEditEnabled(true);
        }

        // These resets run before the editable check, so a row recycled from a locked item starts
        // editable again. Only isEditable equal to FALSE locks every field; null or TRUE keeps the
        // campaign result set above.
        Boolean isEditable = item.isEditable();
        holder.nameInput.setEnabled(true);
        holder.quantityInput.setEnabled(true);
        holder.quantityInput.setFocusableInTouchMode(true);
        holder.priceInput.setFocusableInTouchMode(true);
        holder.moqInput.setFocusableInTouchMode(true);
        if (isEditable != null) {
            if (!isEditable.booleanValue()) {
                holder.nameInput.setEnabled(false);
                holder.quantityInput.setEnabled(false);
                holder.priceInput.setEnabled(false);
                holder.skuInput.setEnabled(false);
                holder.setEditEnabled(false);
                holder.moqInput.setEnabled(false);
                holder.nameInput.setFocusable(false);
                holder.quantityInput.setFocusable(false);
                holder.priceInput.setFocusable(false);
                holder.skuInput.setFocusable(false);
                holder.moqInput.setFocusable(false);
            }
        }
    }

    @Override
    public final void onViewAttachedToWindow(@NotNull RecyclerView.ViewHolder viewHolder) {
        // Listeners are added only while the view is attached and are removed on detach. As a
        // result, setText calls made in onBindViewHolder on a detached holder do not reach the
        // watcher, and repeated attaches do not stack duplicate listeners.
        SkuViewHolder holder = (SkuViewHolder) viewHolder;
        super.onViewAttachedToWindow(holder);
        holder.nameInput.addTextChangedListener(holder.watcher);
        holder.quantityInput.addTextChangedListener(holder.watcher);
        holder.priceInput.addTextChangedListener(holder.watcher);
        holder.moqInput.addTextChangedListener(holder.watcher);
        holder.skuInput.addTextChangedListener(holder.watcher);
    }

    @Override
    public final void onViewDetachedFromWindow(@NotNull RecyclerView.ViewHolder viewHolder) {
        SkuViewHolder holder = (SkuViewHolder) viewHolder;
        super.onViewDetachedFromWindow(holder);
        holder.nameInput.removeTextChangedListener(holder.watcher);
        holder.quantityInput.removeTextChangedListener(holder.watcher);
        holder.priceInput.removeTextChangedListener(holder.watcher);
        holder.moqInput.removeTextChangedListener(holder.watcher);
        holder.skuInput.removeTextChangedListener(holder.watcher);
    }

    public final class SkuViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextInputEditText nameInput;
        @NotNull
        public final TextInputEditText quantityInput;
        @NotNull
        public final TextInputEditText priceInput;
        @NotNull
        public final TextInputEditText skuInput;
        @NotNull
        public final TextInputEditText moqInput;
        @NotNull
        public final MyUnderLineTextView underlineLabel;
        @NotNull
        public final AppCompatImageView imageView;
        @NotNull
        public final MaterialTextView titleText;
        @NotNull
        public final MaterialTextView warningText;
        /**
         * One watcher per holder, shared by its five fields.
         */
        @NotNull
        public final SkuTextWatcher watcher;

        public SkuViewHolder(@NotNull SkuEditFormBinding binding) {
            super(binding.rootView);
            this.nameInput = binding.skuIdInput;
            this.quantityInput = binding.moqInput;
            this.priceInput = binding.mrpInput;
            this.skuInput = binding.eanInput;
            this.moqInput = binding.sellingPriceInput;
            this.underlineLabel = binding.repeatText;
            this.imageView = binding.deleteButton;
            this.titleText = binding.titleText;
            this.warningText = binding.publishStatus;
            this.watcher = new SkuTextWatcher();
        }

        /**
         * Enables or disables the ean field only. When the field becomes read-only with more than
         * 13 characters, its size drops to 15 in unit 2, which is scaled pixels, so a 14-character
         * number shrinks and a 13-character one keeps its size.
         */
        public final void setEditEnabled(boolean enabled) {
            TextInputEditText eanInput = skuInput;
            eanInput.setEnabled(enabled);
            Editable text = eanInput.getText();
            int textLength = text != null ? text.length() : 0;
            // Long read-only values get a smaller text size so they still fit
            if (!enabled && textLength > 13) {
                eanInput.setTextSize(2, 15.0f);
            }
        }

        public final class SkuTextWatcher implements TextWatcher {
            public int position;

            @Override
            public final void beforeTextChanged(@NotNull CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(@NotNull CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(@NotNull Editable editable) {
                // An edit in any of the five fields rewrites all five values of the item at
                // position from the current texts. postValue delivers on the main thread, so
                // several edits made before delivery produce one event.
                SkuAdapter.this.items.get(this.position).setSkuid(SkuViewHolder.this.nameInput.getEditableText().toString());
                SkuAdapter.this.items.get(this.position).setMoq(SkuViewHolder.this.quantityInput.getEditableText().toString());
                SkuAdapter.this.items.get(this.position).setMrp(SkuViewHolder.this.priceInput.getEditableText().toString());
                SkuAdapter.this.items.get(this.position).setSellingPrice(SkuViewHolder.this.moqInput.getEditableText().toString());
                SkuAdapter.this.items.get(this.position).setEanNumber(SkuViewHolder.this.skuInput.getEditableText().toString());
                SkuAdapter.this.changedEvent.postValue(new Resource<>(Boolean.TRUE));
            }
        }
    }

    /**
     * Rejects an edit whose result would not match the pattern. Returning an empty string drops
     * the typed or pasted text, and returning null keeps it.
     */
    public static final class DecimalInputFilter implements InputFilter {
        @NotNull
        public final Pattern pattern;

        @Override
        @Nullable
        public final CharSequence filter(@NotNull CharSequence source, int start, int end, @NotNull Spanned dest, int dstart, int dend) {
            // Builds the text as it would read after the edit, by placing the new source range
            // between the kept parts of dest. With a limit of 8, typing "4" at the end of "12.3"
            // gives "12.34", which matches; typing "5" next gives "12.345", which does not match
            // and is dropped.
            String destOutput = dest.toString().substring(0, dstart) +
                    source.toString().substring(start, end) +
                    dest.toString().substring(dend);
            return !this.pattern.matcher(destOutput).matches() ? "" : null;
        }

        /**
         * Empty text matches, so the field can be cleared. With maxDigits set to 8, "123456789"
         * fails, so the ninth integer digit is refused.
         */
        public DecimalInputFilter(int maxDigits) {
            // Up to maxDigits integer digits, optionally followed by up to two decimals
            this.pattern = Pattern.compile("[0-9]{0," + maxDigits + "}+((\\.[0-9]{0,2})?)||(\\.)?");
        }
    }

    /**
     * Posts the tapped row's item on itemEvent; the view argument is not read.
     */
    private static void onDeleteClicked(SkuAdapter adapter, EditVariantDetails item, View view) {
        adapter.itemEvent.postValue(new Resource<>(item));
    }
}
