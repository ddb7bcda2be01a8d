/*
 * A numeric quantity stepper built on LinearLayout that inflates one of four layouts, chosen by
 * the type attribute. Every layout attaches the decrement, increment and delete buttons to one
 * shared clickListener, and the text field to an EnterKeyListener and an AddQuantityTextWatcher.
 * scheduleQuantityCommit restarts a 400 ms Timer so that commitQuantity runs on the UI thread once
 * calls pause. commitQuantity raises the value to at least minQty, reports it to qtyChangeListener
 * and rewrites the field. The enable and disable methods restyle the buttons only for the two
 * non-variant types.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.StyleableAttrs;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.QuantityBinding;
import com.obvevel.commerce.databinding.QuantitySelectorBinding;
import com.obvevel.commerce.ui.smeprofile.fragment.SmeProfileClickListener;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.Timer;
import java.util.TimerTask;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddQuantitySelectView
        extends LinearLayout {
    /**
     * Read from integer resources during construction. type is compared with this value, the
     * medium variant value and the normal and small values to choose a layout.
     */
    public final int variantType;
    public final int mediumVariantType;
    /**
     * Holds the layout kind chosen at construction. Changing it later with setType does not
     * inflate a new layout; it only changes which styling enableIncrement, disableIncrement and
     * enableDecrement apply.
     */
    public int type;
    /**
     * Lower bound used by commitQuantity and updateDecrementButton. It starts at 1.
     */
    public int minQty;
    public int maxQty;
    /**
     * Assigned by each layout branch in the constructor, and read by almost every method
     * afterwards.
     */
    public AppCompatEditText quantityEditText;

    /**
     * Receives committed quantities. When it is null, changes are not reported.
     */
    @Nullable
    public QuantityChangeListener qtyChangeListener;
    @NotNull
    public Timer timer;
    @Nullable
    public ConstraintLayout parentLayout;
    public AppCompatImageButton decrementButton;
    public AppCompatImageButton incrementButton;
    public AppCompatImageView deleteButton;
    public AppCompatTextView labelText;
    @NotNull
    public final SmeProfileClickListener clickListener;

    public AddQuantitySelectView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // The layout kind values come from integer resources through the application instance.
        // Only normalType and smallType stay local, because nothing reads them after construction.
        int normalType = SolvApplication.Companion.getInstance().getResources().getInteger(R.integer.quantity_select_view_normal);
        int smallType = SolvApplication.Companion.getInstance().getResources().getInteger(R.integer.quantity_select_view_small);
        variantType = SolvApplication.Companion.getInstance().getResources().getInteger(R.integer.quantity_select_view_for_set_variant);
        type = normalType;
        mediumVariantType = SolvApplication.Companion.getInstance().getResources().getInteger(R.integer.quantity_select_view_for_set_variant_medium);
        minQty = 1;
        clickListener = new SmeProfileClickListener(this, 7);
        // scheduleQuantityCommit replaces this timer on every call. It is cancelled at once, so its
        // thread ends even when no commit is ever scheduled.
        timer = new Timer();
        timer.cancel();

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.QuantitySelectView);
            // Attribute index 0 holds the type. Without attrs, or without that attribute, the
            // normal layout is used.
            type = ta.getInt(0, normalType);
            ta.recycle();
        }
        // The small and normal layouts use generated bindings. The two variant layouts are
        // inflated and searched by id by hand, and a missing view throws.
        if (type == smallType) {
            QuantityBinding binding = QuantityBinding.inflate(
                    LayoutInflater.from(
                            getContext()),
                    this);

            decrementButton = binding.decrementButton;
            incrementButton = binding.incrementButton;
            deleteButton = binding.deleteImage;
            quantityEditText = binding.editQuantity;
            labelText = binding.label;
            parentLayout = binding.contentLayout;
        } else if (type == variantType) {
            // The layout is inflated without being attached and is then added, so rootView is that
            // layout's own root. That root is later kept as parentLayout.
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_quantity_set_variant, this, false);
            addView(rootView);
            View conParent = rootView;
            // i always holds the id looked up last, and a failed lookup leaves it at that id, so
            // the exception names the first missing view. For example, if editTextQuantity exists
            // but holder does not, the message names R.id.holder.
            int i = R.id.editTextQuantity;
            AppCompatEditText editTextQuantity = (AppCompatEditText) ViewBindings.findChildViewById(rootView, i);
            if (editTextQuantity != null) {
                i = R.id.holder;
                ConstraintLayout holder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                if (holder != null) {
                    i = R.id.imgDecrement;
                    AppCompatImageButton imgDecrement = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, i);
                    if (imgDecrement != null) {
                        i = R.id.imgDelete;
                        AppCompatImageView imgDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                        if (imgDelete != null) {

                            i = R.id.imgIncrement;
                            AppCompatImageButton imgIncrement = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, i);
                            if (imgIncrement != null) {
                                i = R.id.txtLabel;
                                AppCompatTextView txtLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                if (txtLabel != null) {
                                    decrementButton = imgDecrement;
                                    this.incrementButton = imgIncrement;
                                    this.deleteButton = imgDelete;
                                    this.quantityEditText = editTextQuantity;
                                    labelText = txtLabel;
                                    parentLayout = (ConstraintLayout) conParent;
                                    // The label starts hidden in both variant layouts, and
                                    // setLabel shows it again.
                                    ViewUtils2.hide(labelText);
                                    View decrementButton = this.decrementButton;

                                    if (decrementButton == null) {
                                        decrementButton = null;
                                    }
                                    decrementButton.setOnClickListener(clickListener);
                                    View incrementButton = this.incrementButton;
                                    if (incrementButton == null) {
                                        incrementButton = null;
                                    }
                                    incrementButton.setOnClickListener(clickListener);
                                    View deleteButton = this.deleteButton;

                                    if (deleteButton == null) {
                                        deleteButton = null;
                                    }
                                    deleteButton.setOnClickListener(clickListener);
                                    View editText = this.quantityEditText;

                                    if (editText == null) {
                                        editText = null;
                                    }
                                    editText.setOnKeyListener(new EnterKeyListener(this));
                                    TextView editTextIn = this.quantityEditText;

                                    if (editTextIn == null) {
                                        editTextIn = null;
                                    }
                                    AddQuantityTextWatcher textWatcher = new AddQuantityTextWatcher(this);
                                    editTextIn.addTextChangedListener(textWatcher);
                                    // Returns early because the listeners are already attached.
                                    // Falling through to the shared wiring below would add a
                                    // second key listener and a second text watcher.
                                    return;
                                }
                            } else {
                                i = R.id.imgIncrement;
                            }
                        } else {
                            i = R.id.imgDelete;
                        }
                    } else {
                        i = R.id.imgDecrement;
                    }
                } else {
                    i = R.id.holder;
                }
            } else {
                i = R.id.editTextQuantity;
            }

            throw new NullPointerException("Missing required view with ID: ".concat(conParent.getResources().getResourceName(i)));
        } else if (type == mediumVariantType) {
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.custom_quantity_selection_with_delete_layout, this, false);
            addView(rootView);
            View conParent = rootView;
            int i = R.id.consParent;
            // In this variant, consParent becomes parentLayout instead of the inflated root.
            ConstraintLayout consParent = (ConstraintLayout) ViewBindings.findChildViewById(conParent, i);
            if (consParent != null) {
                i = R.id.editTextQuantity;
                AppCompatEditText editTextQuantity = (AppCompatEditText) ViewBindings.findChildViewById(conParent, i);
                if (editTextQuantity != null) {
                    i = R.id.imgDecrement;
                    AppCompatImageButton imgDecrement = (AppCompatImageButton) ViewBindings.findChildViewById(conParent, i);
                    if (imgDecrement != null) {
                        i = R.id.imgDelete;
                        AppCompatImageView imgDelete = (AppCompatImageView) ViewBindings.findChildViewById(conParent, i);
                        if (imgDelete != null) {

                            i = R.id.imgIncrement;
                            AppCompatImageButton imgIncrement = (AppCompatImageButton) ViewBindings.findChildViewById(conParent, i);
                            if (imgIncrement != null) {
                                i = R.id.txtLabel;
                                AppCompatTextView txtLabel = (AppCompatTextView) ViewBindings.findChildViewById(conParent, i);
                                if (txtLabel != null) {
                                    ConstraintLayout rootLayout = (ConstraintLayout) conParent;

                                    decrementButton = imgDecrement;
                                    this.incrementButton = imgIncrement;
                                    this.deleteButton = imgDelete;
                                    this.quantityEditText = editTextQuantity;
                                    labelText = txtLabel;
                                    parentLayout = consParent;
                                    ViewUtils2.hide(labelText);
                                    View decrementButton = this.decrementButton;

                                    if (decrementButton == null) {
                                        decrementButton = null;
                                    }
                                    decrementButton.setOnClickListener(clickListener);
                                    View incrementButton = this.incrementButton;
                                    if (incrementButton == null) {
                                        incrementButton = null;
                                    }
                                    incrementButton.setOnClickListener(clickListener);
                                    View deleteButton = this.deleteButton;

                                    if (deleteButton == null) {
                                        deleteButton = null;
                                    }
                                    deleteButton.setOnClickListener(clickListener);
                                    View editText = this.quantityEditText;

                                    if (editText == null) {
                                        editText = null;
                                    }
                                    editText.setOnKeyListener(new EnterKeyListener(this));
                                    TextView editTextIn = this.quantityEditText;

                                    if (editTextIn == null) {
                                        editTextIn = null;
                                    }
                                    AddQuantityTextWatcher textWatcher = new AddQuantityTextWatcher(this);
                                    editTextIn.addTextChangedListener(textWatcher);
                                    return;
                                }
                            } else {
                                i = R.id.imgIncrement;
                            }
                        } else {
                            i = R.id.imgDelete;
                        }
                    } else {
                        i = R.id.imgDecrement;
                    }
                } else {
                    i = R.id.editTextQuantity;
                }
            } else {
                i = R.id.consParent;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(conParent.getResources().getResourceName(i)));
        } else {
            QuantitySelectorBinding binding = QuantitySelectorBinding.inflate(
                    LayoutInflater.from(

                            getContext()),
                    this);

            decrementButton = binding.decrementButton;
            incrementButton = binding.incrementButton;
            deleteButton = binding.deleteImage;
            quantityEditText = binding.quantityInput;
            labelText = binding.labelText;
            parentLayout = binding.contentLayout;
            // Only the normal layout forces the delete icon to be visible at this point.
            deleteButton.setVisibility(VISIBLE);
        }

        // Shared wiring for the small and normal layouts. Both variant branches have already done
        // this and returned.
        View decrementButton = this.decrementButton;

        if (decrementButton == null) {
            decrementButton = null;
        }
        decrementButton.setOnClickListener(clickListener);
        View incrementButton = this.incrementButton;
        if (incrementButton == null) {
            incrementButton = null;
        }
        incrementButton.setOnClickListener(clickListener);
        View deleteButton = this.deleteButton;

        if (deleteButton == null) {
            deleteButton = null;
        }
        deleteButton.setOnClickListener(clickListener);
        View editText = this.quantityEditText;

        if (editText == null) {
            editText = null;
        }
        editText.setOnKeyListener(new EnterKeyListener(this));
        TextView editTextIn = this.quantityEditText;

        if (editTextIn == null) {
            editTextIn = null;
        }
        AddQuantityTextWatcher textWatcher = new AddQuantityTextWatcher(this);
        editTextIn.addTextChangedListener(textWatcher);
    }

    /**
     * Turns whatever the field holds into a valid quantity and applies it. Text that is empty, not
     * a number or outside the int range parses as null and becomes minQty, and any value below
     * minQty is raised to it. With minQty 1, "" gives 1, "0" gives 1 and "7" gives 7. The listener
     * hears the value before the field is rewritten.
     */
    public static final void commitQuantity(AddQuantitySelectView view) {
        AppCompatEditText quantityEditText = null;
        if (quantityEditText == null) {
            quantityEditText = view.quantityEditText;

            if (quantityEditText == null) {
                quantityEditText = null;
            }
        }
        Editable inputQty = quantityEditText.getText();
        Integer intQty = kotlin.text.StringsKt.toIntOrNull(String.valueOf(inputQty));
        int correctedQty;
        if (intQty != null) {
            correctedQty = intQty;
        } else {
            correctedQty = view.minQty;
        }

        int minQty = view.minQty;
        if (correctedQty < minQty) {
            correctedQty = minQty;
        }
        QuantityChangeListener listener = view.qtyChangeListener;
        if (listener != null) {
            listener.onQuantityChanged(correctedQty);
        }
        // setQuantity ignores values below 1. So with minQty 0 and the text "0", the listener
        // still receives 0 but the field keeps its text.
        view.setQuantity(correctedQty);
        TextView quantityEditText2 = null;
        if (quantityEditText2 == null) {
            quantityEditText2 = view.quantityEditText;

            if (quantityEditText2 == null) {
                quantityEditText2 = null;
            }
        }
        // Removing the focus listener before clearFocus means no focus listener reacts to this
        // loss of focus.
        quantityEditText2.setOnFocusChangeListener(null);
        TextView quantityEditText3 = null;
        if (quantityEditText3 == null) {
            quantityEditText3 = view.quantityEditText;

            if (quantityEditText3 == null) {
                quantityEditText3 = null;
            }
        }
        quantityEditText3.clearFocus();
    }

    /**
     * Disables the increment button. For the normal and small types it also drops the background
     * tint and paints the background tint_color, while the variant types keep their look.
     */
    public final void disableIncrement() {
        View incrementButton = null;
        if (incrementButton == null) {
            incrementButton = this.incrementButton;

            if (incrementButton == null) {
                incrementButton = null;
            }
        }
        incrementButton.setEnabled(false);
        int n = type;
        if (n != variantType && n != this.mediumVariantType) {
            View incrementButton2 = null;
            if (incrementButton2 == null) {
                incrementButton2 = this.incrementButton;

                if (incrementButton2 == null) {
                    incrementButton2 = null;
                }
            }
            incrementButton2.setBackgroundTintList(null);
            View incrementButton3 = this.incrementButton;
            if (incrementButton3 == null) {
                incrementButton3 = null;
            }
            // The color is resolved from the button's own context.
            incrementButton3.setBackgroundColor(ContextCompat.getColor(incrementButton3.getContext(), R.color.tint_color));
        }
    }

    /**
     * Dimming also disables the increment button and undimming enables it again, so its alpha and
     * enabled state always change together.
     */
    public final void setIncrementDimmed(boolean shouldDimmed) {
        if (shouldDimmed) {
            View incrementButton = this.incrementButton;
            if (incrementButton == null) {
                incrementButton = null;
            }
            incrementButton.setAlpha(0.3f);
            disableIncrement();
        } else {
            View incrementButton = null;
            if (incrementButton == null) {
                incrementButton = this.incrementButton;

                if (incrementButton == null) {
                    incrementButton = null;
                }
            }
            incrementButton.setAlpha(1f);
            enableIncrement();
        }
    }

    /**
     * Changes only the alpha. Unlike setIncrementDimmed, it leaves the decrement button's enabled
     * state as it is.
     */
    public final void setDecrementDimmed(boolean shouldDimmed) {
        if (shouldDimmed) {
            View decrementButton = null;
            if (decrementButton == null) {
                decrementButton = this.decrementButton;

                if (decrementButton == null) {
                    decrementButton = null;
                }
            }
            decrementButton.setAlpha(0.3f);
        } else {
            View decrementButton = null;
            if (decrementButton == null) {
                decrementButton = this.decrementButton;

                if (decrementButton == null) {
                    decrementButton = null;
                }
            }
            decrementButton.setAlpha(1f);
        }
    }

    /**
     * Enables the decrement button. For the non-variant types it also tints the icon colorPrimary
     * and sets the solid blue background with a blue20 tint.
     */
    public final void enableDecrement() {
        View decrementButton = null;
        if (decrementButton == null) {
            decrementButton = this.decrementButton;

            if (decrementButton == null) {
                decrementButton = null;
            }
        }
        decrementButton.setEnabled(true);
        int n = type;
        if (n != variantType && n != mediumVariantType) {
            ImageView decrementButton2 = null;
            if (decrementButton2 == null) {
                decrementButton2 = this.decrementButton;

                if (decrementButton2 == null) {
                    decrementButton2 = null;
                }
            }
            decrementButton2.getDrawable().setTint(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            View decrementButton3 = null;
            if (decrementButton3 == null) {
                decrementButton3 = this.decrementButton;

                if (decrementButton3 == null) {
                    decrementButton3 = null;
                }
            }
            decrementButton3.setBackgroundResource(R.drawable.background_blue_rectangle_solid);
            View decrementButton4 = null;
            if (decrementButton4 == null) {
                decrementButton4 = this.decrementButton;

                if (decrementButton4 == null) {
                    decrementButton4 = null;
                }
            }
            decrementButton4.setBackgroundTintList(ColorStateList.valueOf(SolvApplication.Companion.getInstance().getResources().getColor(R.color.blue20, null)));
        }
    }

    /**
     * Counterpart of disableIncrement for the non-variant types: it puts back the solid blue
     * background and the blue20 tint that disableIncrement replaced.
     */
    public final void enableIncrement() {
        View incrementButton = null;
        if (incrementButton == null) {
            incrementButton = this.incrementButton;

            if (incrementButton == null) {
                incrementButton = null;
            }
        }
        incrementButton.setEnabled(true);
        int n = type;
        if (n != variantType && n != mediumVariantType) {
            View incrementButton2 = null;
            if (incrementButton2 == null) {
                incrementButton2 = this.incrementButton;

                if (incrementButton2 == null) {
                    incrementButton2 = null;
                }
            }
            incrementButton2.setBackgroundResource(R.drawable.background_blue_rectangle_solid);
            View incrementButton3 = null;
            if (incrementButton3 == null) {
                incrementButton3 = this.incrementButton;

                if (incrementButton3 == null) {
                    incrementButton3 = null;
                }
            }
            incrementButton3.setBackgroundTintList(ColorStateList.valueOf(SolvApplication.Companion.getInstance().getResources().getColor(R.color.blue20, null)));
        }
    }

    /**
     * Debounces commits. Each call cancels the pending timer and schedules commitQuantity 400 ms
     * later, so calls at 0 ms and 300 ms lead to a single commit at about 700 ms.
     */
    public final void scheduleQuantityCommit() {
        timer.cancel();
        // A cancelled Timer cannot schedule new tasks, so each call creates a new one.
        final Timer commitTimer = new Timer();
        timer = commitTimer;
        timer.schedule(new TimerTask() {
            @Override
            public final void run() {
                // The timer thread only builds a task around this view, passes it on and ends.
                Runnable commitQuantityTask = () -> commitQuantity(AddQuantitySelectView.this);
                // commitQuantity changes views, so it is posted to the UI thread instead of
                // running on the timer thread.
                com.microsoft.appcenter.utils.HandlerUtils.runOnUiThread(commitQuantityTask);
                commitTimer.cancel();
            }
        }, 400L);
    }

    /**
     * Puts the field into numeric editing. The field becomes focusable in touch mode, takes focus
     * and gets the number input type. parentLayout is tinted color_004FFA when it and its context
     * are present.
     */
    public final void focusQuantityInput() {
        View quantityEditText = null;
        if (quantityEditText == null) {
            quantityEditText = this.quantityEditText;

            if (quantityEditText == null) {
                quantityEditText = null;
            }
        }
        quantityEditText.setFocusableInTouchMode(true);
        View quantityEditText2 = null;
        if (quantityEditText2 == null) {
            quantityEditText2 = this.quantityEditText;

            if (quantityEditText2 == null) {
                quantityEditText2 = null;
            }
        }
        quantityEditText2.requestFocus();
        TextView quantityEditText3 = null;
        if (quantityEditText3 == null) {
            quantityEditText3 = this.quantityEditText;

            if (quantityEditText3 == null) {
                quantityEditText3 = null;
            }
        }
        quantityEditText3.setInputType(InputType.TYPE_CLASS_NUMBER);
        ConstraintLayout parentLayout2 = this.parentLayout;
        if (parentLayout2 != null) {
            Context parentLayoutContext = parentLayout2.getContext();
            if (parentLayoutContext != null) {
                ConstraintLayout parentLayout3 = this.parentLayout;
                if (parentLayout3 != null) {
                    parentLayout3.setBackgroundTintList(ContextCompat.getColorStateList(parentLayoutContext, R.color.color_004FFA));
                }
            }
        }
    }

    /**
     * Also shows the label in the variant layouts, where the constructor hid it.
     */
    public final void setLabel(@NotNull String label) {
        View labelText = null;
        if (labelText == null) {
            labelText = this.labelText;

            if (labelText == null) {
                labelText = null;
            }
        }
        ((TextView) labelText).setText(label);
        View labelText2 = null;
        if (labelText2 == null) {
            labelText2 = this.labelText;

            if (labelText2 == null) {
                labelText2 = null;
            }
        }
        labelText2.setVisibility(VISIBLE);
    }

    /**
     * Writes the number into the field only when it is positive; zero and negative values leave
     * the text unchanged. Clearing the text and then appending leaves exactly the digits of qty.
     */
    public final void setQuantity(int qty) {
        if (qty > 0) {
            TextView quantityEditText = null;
            if (quantityEditText == null) {
                quantityEditText = this.quantityEditText;

                if (quantityEditText == null) {
                    quantityEditText = null;
                }
            }
            quantityEditText.setText("");
            quantityEditText = this.quantityEditText;
            if (quantityEditText == null) {
                quantityEditText = null;
            }
            quantityEditText.append(String.valueOf(qty));
        }
    }

    /**
     * Text that does not parse maps to -1, which the int overload ignores. So "12" shows 12 and
     * "abc" changes nothing.
     */
    public final void setQuantity(@NotNull String qty) {
        Integer n = kotlin.text.StringsKt.toIntOrNull(qty);
        int isQty = n != null ? n : -1;
        setQuantity(isQty);
    }

    /**
     * Replaces all input filters with a single length limit, so a limit of 3 allows values up to
     * "999".
     */
    public final void setMaxLengthOfEdittext(int maxLength) {
        TextView quantityEditText = null;
        if (quantityEditText == null) {
            quantityEditText = this.quantityEditText;

            if (quantityEditText == null) {
                quantityEditText = null;
            }
        }
        quantityEditText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setMaxQty(int maxQty) {
        this.maxQty = maxQty;
    }

    @NotNull
    public final String getLabel() {
        View labelText = null;
        if (labelText == null) {
            labelText = this.labelText;

            if (labelText == null) {
                labelText = null;
            }
        }
        return ((AppCompatTextView) labelText).getText().toString();
    }

    @Nullable
    public final QuantityChangeListener getQtyChangeListener() {
        return qtyChangeListener;
    }

    public final void setQtyChangeListener(@Nullable QuantityChangeListener qtyChangeListener) {
        this.qtyChangeListener = qtyChangeListener;
    }

    /**
     * Returns null when the field is empty or does not hold a whole number within the int range.
     */
    @Nullable
    public final Integer getQuantity() {
        AppCompatEditText quantityEditText = null;
        if (quantityEditText == null) {
            quantityEditText = this.quantityEditText;

            if (quantityEditText == null) {
                quantityEditText = null;
            }
        }
        Editable qty = quantityEditText.getText();
        return kotlin.text.StringsKt.toIntOrNull(String.valueOf(qty));
    }

    /**
     * Takes effect on the next commit or the next updateDecrementButton call; the quantity already
     * shown is not checked again here.
     */
    public final void setMinQty(int minQty) {
        this.minQty = minQty;
    }

    @NotNull
    public final Timer getTimer() {
        return timer;
    }

    /**
     * A timer set here is the one the next scheduleQuantityCommit cancels.
     */
    public final void setTimer(@NotNull Timer timer) {
        this.timer = timer;
    }

    /** Reports the count after a button step. */
    public final void notifyQuantityChanged() {
        // A null quantity, such as from an empty field, is not reported.
        Integer quantity = getQuantity();
        if (quantity != null && qtyChangeListener != null) {
            qtyChangeListener.onQuantityChanged(quantity);
        }
    }

    /** Decrement stays usable only while the count is above minQty. */
    public final void updateDecrementButton() {
        Integer quantity = getQuantity();
        // With minQty 1, a quantity of 1 disables the button, 2 enables it, and an empty field
        // disables it.
        decrementButton.setEnabled(quantity != null && quantity > minQty);
    }

    /**
     * Only delegates to enableDecrement, including its styling for the non-variant types.
     */
    public final void enableDecrementButton() {
        enableDecrement();
    }

    /**
     * Only disables increment; maxQty is not read here.
     */
    public final void onMaxQuantityReached() {
        disableIncrement();
    }

    /**
     * Callback for quantity changes. commitQuantity and notifyQuantityChanged call
     * onQuantityChanged with the resulting count.
     */
    public interface QuantityChangeListener {
        void onEditingFinished();

        void onQuantityChanged(int quantity);
    }
}
