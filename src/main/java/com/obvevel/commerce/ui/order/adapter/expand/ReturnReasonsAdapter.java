/*
 * Shows a list of reason strings in one of two row styles chosen by mode: plain text rows, or
 * radio cards with an optional free-text field. getItemViewType returns the layout id as the view
 * type, and onCreateViewHolder builds the matching binding from it, throwing if the layout lacks a
 * required view. For radio cards, checkedStates holds one Boolean per position. Binding reads it
 * to colour the card and to decide whether the extra field appears. Row click listeners are built
 * with this adapter and the row's reason, plus the position for radio cards.
 */
package com.obvevel.commerce.ui.order.adapter.expand;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.payu.ui.view.fragments.AdapterRowClickListener;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.RadioCardBinding;
import com.obvevel.commerce.databinding.TextViewBinding;
import com.obvevel.commerce.ui.bottomsheet.BottomSheetClickListener;
import com.obvevel.commerce.ui.campaign.seller.adaptor.ClickActionListener;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.VariantClickAction;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReturnReasonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receiver for reason selections; it stays null until a caller assigns it.
     */
    @Nullable
    public ReasonCallback listener;
    @NotNull
    public final List<String> reasons;
    @NotNull
    public final String title;
    /**
     * 0 selects choose_return_reasons_item rows; every other value selects cancelitemview radio
     * cards.
     */
    public final int mode;
    /**
     * Grows lazily during binding, so a position with no entry yet counts as unchecked.
     */
    @NotNull
    public final ArrayList<Boolean> checkedStates;

    public ReturnReasonsAdapter(@NotNull List<String> reasons, @NotNull String title, int mode) {
        this.reasons = reasons;
        this.title = title;
        this.mode = mode;
        checkedStates = new ArrayList<>();
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // missingId holds the id reported if a lookup fails, so the exception names the first
        // absent view. For example, a null counter copies checkedId (then counter) into it, and a
        // null reasonText keeps this initial reasonText id.
        int missingId = R.id.reasonText;
        // Any view type other than the plain-text layout gets the radio-card layout.
        if (viewType != R.layout.choose_return_reasons_item) {
            View view = android.support.v4.media.a.a(parent, R.layout.cancelitemview, parent, false);
            int checkedId = R.id.btnRadio;
            AppCompatRadioButton btnRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(view,
                    R.id.btnRadio);
            if (btnRadio != null) {
                checkedId = R.id.cardItem;
                MaterialCardView cardItem = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardItem);
                if (cardItem != null) {
                    checkedId = R.id.counter;
                    MaterialTextView counter = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.counter);
                    if (counter != null) {
                        MaterialTextView reasonText = (MaterialTextView) ViewBindings.findChildViewById(view,
                                R.id.reasonText);
                        if (reasonText != null) {
                            missingId = R.id.textOtherReason;
                            AppCompatEditText textOtherReason = (AppCompatEditText) ViewBindings
                                    .findChildViewById(view, R.id.textOtherReason);
                            if (textOtherReason != null) {
                                missingId = R.id.validationMsg;
                                MaterialTextView validationMsg = (MaterialTextView) ViewBindings
                                        .findChildViewById(view, R.id.validationMsg);
                                if (validationMsg != null) {
                                    // All six child views were found, so the root, cast to
                                    // FrameLayout, becomes the binding's root view.
                                    FrameLayout root = (FrameLayout) view;
                                    RadioCardBinding binding = new RadioCardBinding(root, btnRadio, cardItem,
                                            counter, reasonText, textOtherReason, validationMsg);
                                    return new CancelReasonViewHolder(binding);
                                }
                            }
                        }
                    } else {
                        missingId = checkedId;
                    }
                } else {
                    missingId = checkedId;
                }
            } else {
                missingId = checkedId;
            }
            // Reached only after a null lookup. The resource name in the message identifies which
            // view id was absent from the layout.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        // The plain layout needs only reasonText, which is wrapped with its ConstraintLayout root.
        View view = android.support.v4.media.a.a(parent, R.layout.choose_return_reasons_item, parent, false);
        TextView reasonText = (TextView) ViewBindings.findChildViewById(view, R.id.reasonText);
        if (reasonText == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.reasonText));
            throw new NullPointerException(message);
        }
        ConstraintLayout root = (ConstraintLayout) view;
        TextViewBinding binding = new TextViewBinding(root, reasonText);
        return new SimpleReasonViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CancelReasonViewHolder) {
            CancelReasonViewHolder cancelHolder = (CancelReasonViewHolder) holder;
            String reason = reasons.get(position);
            RadioCardBinding binding = cancelHolder.binding;
            binding.reasonText.setText(reason);
            // FALSE entries are appended until the list covers position. The checked state used
            // is the entry at position.
            while (checkedStates.size() <= position) {
                checkedStates.add(Boolean.FALSE);
            }
            // The radio state always comes from checkedStates, not from the recycled view, so a
            // reused holder does not carry over another row's check.
            binding.btnRadio.setChecked(checkedStates.get(position).booleanValue());
            // The stroke follows the check: orange_FF7711 when checked, grey_50 otherwise.
            if (binding.btnRadio.isChecked()) {
                cancelHolder.binding.cardItem.setStrokeColor(binding.btnRadio.getContext().getColor(R.color.orange_FF7711));
            } else {
                cancelHolder.binding.cardItem.setStrokeColor(binding.btnRadio.getContext().getColor(R.color.grey_50));
            }
            // the free text field is only shown for the checked "others" reason
            if (ch.qos.logback.core.net.ssl.f.g(reason, binding.reasonText.getContext().getString(R.string.others))
                    && checkedStates.get(position).booleanValue()) {
                // The visible field gets cb_rectangle_round as its background, and the
                // cancellation warning and counter are shown with it.
                binding.textOtherReason.setVisibility(0);
                View otherReason = binding.textOtherReason;
                otherReason.setBackground(ContextCompat.getDrawable(otherReason.getContext(),
                        R.drawable.cb_rectangle_round));
                binding.validationMsg.setVisibility(0);
                MaterialTextView validationMsg = binding.validationMsg;
                validationMsg.setText(validationMsg.getContext().getString(R.string.cancellation_warning_text));
                binding.counter.setVisibility(0);
                // The watcher is built from this row's binding and this adapter.
                ViewUtils2.addTextChangeListener(binding.textOtherReason, new ReasonLengthWatcher(binding, this));
            } else {
                // Every other row hides the field, warning and counter, so a recycled holder does
                // not keep them visible.
                ViewUtils2.hide(binding.textOtherReason);
                binding.validationMsg.setVisibility(8);
                binding.counter.setVisibility(8);
            }
            // Replaces the holder's constructor-time listener with one built from this adapter,
            // this position and this reason.
            cancelHolder.binding.rootView.setOnClickListener(new AdapterRowClickListener(this, position, reason, 4));
        } else if (holder instanceof SimpleReasonViewHolder) {
            SimpleReasonViewHolder simpleHolder = (SimpleReasonViewHolder) holder;
            String reason = reasons.get(position);
            TextViewBinding binding = simpleHolder.binding;
            binding.messageText.setText(reason);
            // Plain rows likewise replace their constructor-time listener with one built from this
            // binding, this adapter and the reason.
            binding.rootView.setOnClickListener(new BottomSheetClickListener(binding, this, reason, 2));
        }
    }

    /**
     * The layout id doubles as the view type, which onCreateViewHolder compares against.
     */
    @Override
    public final int getItemViewType(int position) {
        return mode == 0 ? R.layout.choose_return_reasons_item : R.layout.cancelitemview;
    }

    @Override
    public final int getItemCount() {
        return reasons.size();
    }

    public final class CancelReasonViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final RadioCardBinding binding;

        /**
         * The VariantClickAction listener set here holds only until onBindViewHolder installs the
         * row-specific one.
         */
        public CancelReasonViewHolder(@NotNull RadioCardBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            binding.rootView.setOnClickListener(VariantClickAction.INSTANCE);
        }
    }

    public final class SimpleReasonViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_ID = 0;

        @NotNull
        public final TextViewBinding binding;

        /**
         * ClickActionListener.ORDER_CLICK holds only until onBindViewHolder installs the
         * row-specific listener.
         */
        public SimpleReasonViewHolder(@NotNull TextViewBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            binding.rootView.setOnClickListener(ClickActionListener.ORDER_CLICK);
        }
    }

    /**
     * Carries the reason text, a count passed as a string, the row position and the checked flag.
     */
    public interface ReasonCallback {

        void onReasonSelected(@NotNull String reason, @NotNull String returnedCount, int position,
                boolean isChecked);
    }
}
