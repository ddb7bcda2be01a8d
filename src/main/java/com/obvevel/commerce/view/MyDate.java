/*
 * Date field that shows a hint and the chosen date as text, and keeps the date as separate day,
 * month and year strings, where empty means unset. setDate and setServerDateFormat parse incoming
 * text into those parts, and onDialogClick fills them from datePicker on a dialog's positive
 * button or clears them on the negative one. getServerDateFormat, getUpdatedServerDateFormat and
 * getDate turn the parts back into strings, and hasDate reports whether all three are present. The
 * constructor inflates the layout, checks its child views and sets clickListener on the whole
 * view; a dialog still held in dialog is dismissed when the view detaches.
 */
package com.obvevel.commerce.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.DualTextBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ClickDispatcher;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.view.listener.ViewActionListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyDate extends LinearLayout {
    @Nullable
    public DualTextBinding binding;
    /**
     * Created in code rather than inflated, and read only by onDialogClick on the positive button;
     * being one instance, it keeps its last date between dialogs.
     */
    @NotNull
    public final DatePicker datePicker;
    public boolean enabled;
    /**
     * onDialogClick stores day and month zero-padded to two digits; setDate stores whatever text
     * it matched.
     */
    @NotNull
    public String day;
    @NotNull
    public String month;
    @NotNull
    public String year;
    @Nullable
    public ViewActionListener dataModifiedListener;
    @Nullable
    public AlertDialog dialog;
    @NotNull
    public final ClickDispatcher clickListener;
    @NotNull
    public DialogInterface.OnClickListener dialogClickListener;

    public MyDate(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.datePicker = new DatePicker(this.getContext());
        this.enabled = true;
        this.day = "";
        this.month = "";
        this.year = "";
        this.clickListener = new ClickDispatcher(this, 18);
        // Wraps the static handler so it can be swapped through setDialogClickListener.
        this.dialogClickListener = (dialogInterface, which) -> onDialogClick(this, dialogInterface, which);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        View view = inflater.inflate(R.layout.my_date, this, false);
        this.addView(view);
        // Each lookup sets missingId before it runs so the exception names the first view not
        // found; image and image_holder must exist but are not kept in the binding.
        int missingId = R.id.hint;
        MaterialTextView hintView = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
        if (hintView != null) {
            missingId = R.id.image;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (imageView != null) {
                missingId = R.id.image_holder;
                FrameLayout imageHolder = (FrameLayout) ViewBindings.findChildViewById(view, R.id.image_holder);
                if (imageHolder != null) {
                    missingId = R.id.text;
                    MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text);
                    if (textView != null) {
                        this.binding = new DualTextBinding((LinearLayout) view, hintView, textView);
                        // The listener goes on this whole view, so a tap anywhere on the field
                        // triggers it.
                        this.setOnClickListener(this.clickListener);
                        return;
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NotNull
    public final String getServerDateFormat() {
        OrderUtils orderUtils = OrderUtils.INSTANCE;
        if (orderUtils.isNotBlank(this.year) && orderUtils.isNotBlank(this.month) && orderUtils.isNotBlank(this.day)) {
            CommerceUtils commerceUtils = CommerceUtils.INSTANCE;
            return androidx.activity.result.c.e(androidx.camera.camera2.internal.compat.p.e(this.year, "-", this.month, "-", this.day),
                    "T00:00:00.028Z");
        }
        return "";
    }

    @NotNull
    public final String getUpdatedServerDateFormat() {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        String today = androidx.camera.camera2.internal.compat.p.e(this.year, "-", this.month, "-", this.day);
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        parser.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return formatter.format(parser.parse(today));
        } catch (ParseException e) {
            return "";
        }

    }


    @Nullable
    public final ViewActionListener getDataModifiedListener() {
        return this.dataModifiedListener;
    }

    public final void setDataModifiedListener(@Nullable ViewActionListener listener) {
        this.dataModifiedListener = listener;
    }

    /**
     * Splits on '-' and falls back to '/' when that gives fewer than three parts. Position 1
     * always sets month; any other part sets year when it has four characters or day when it has
     * two, so both yyyy-MM-dd and dd/MM/yyyy work. Parts that match nothing leave earlier values
     * in place, as the fields are not cleared first.
     */
    public final void setDate(@NotNull String raw) {
        List date = kotlin.text.StringsKt.split(raw, new String[]{"-"}, false, 0);
        if (date.size() < 3) {
            date = kotlin.text.StringsKt.split(raw, new String[]{"/"}, false, 0);
        }

        int size = date.size();

        for (int i = 0; i < size; ++i) {
            if (i == 1) {
                this.month = (String) date.get(i);
            } else {
                if (((String) date.get(i)).length() == 4) {
                    this.year = (String) date.get(i);
                }

                if (((String) date.get(i)).length() == 2) {
                    this.day = (String) date.get(i);
                }
            }
        }

        // Shows the formatted date only when hasDate is true; otherwise the select_date prompt.
        this.getBinding().secondText.setText(this.hasDate() ? this.getContext().getString(R.string.date_format, this.day, this.month, this.year) : this.getContext().getString(R.string.select_date));
    }

    @NotNull
    public final DialogInterface.OnClickListener getDialogClickListener() {
        return this.dialogClickListener;
    }

    public final void setDialogClickListener(@NotNull DialogInterface.OnClickListener value) {
        this.dialogClickListener = value;
    }

    /**
     * All three parts must be non-blank; one missing part counts as no date.
     */
    public final boolean hasDate() {
        return !OrderUtils.INSTANCE.isBlankOrNull(this.year) && !OrderUtils.INSTANCE.isBlankOrNull(this.day) && !OrderUtils.INSTANCE.isBlankOrNull(this.month);
    }

    @Nullable
    public final AlertDialog getDialog() {
        return this.dialog;
    }

    public final void setDialog(@Nullable AlertDialog value) {
        this.dialog = value;
    }

    public final void setIsEnabled(boolean value) {
        this.enabled = value;
    }

    public final void setServerDateFormat(@NotNull String value) {
        // Drops everything from the first 'T' onwards, so only the date part of a timestamp
        // reaches setDate.
        List list = kotlin.text.StringsKt.split(value, new String[]{"T"}, false, 0);
        if (!list.isEmpty()) {
            this.setDate((String) list.get(0));
        } else {
            this.setDate(value);
        }

    }

    @NotNull
    public final String getDate() {
        // Same string as getServerDateFormat, empty when any part is missing.
        return this.getServerDateFormat();
    }

    public final void setHint(@NotNull String value) {
        this.getBinding().firstText.setText(value);
        this.getBinding().firstText.setVisibility(VISIBLE);
    }

    /**
     * Dismisses the dialog and notifies the listener before the parts change, so a listener
     * reading the date in onViewSelected still sees the previous values. Buttons other than
     * positive and negative leave the date unchanged.
     */
    public static void onDialogClick(MyDate myDate, DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        if (myDate.dataModifiedListener != null) {
            myDate.dataModifiedListener.onViewSelected(myDate);
        }

        switch (which) {
            case DialogInterface.BUTTON_POSITIVE -> {
                // Set the base day also if it is less than 10 then add 0 so always correct date get passed
                Integer selctedDay = myDate.datePicker.getDayOfMonth();
                Object baseDay = selctedDay;
                // DatePicker months are zero-based, hence the +1; month index 2 becomes 3.
                Integer selectedMonth = myDate.datePicker.getMonth() + 1;
                Object baseMonth = selectedMonth;

                // Example: day 7 and month 3 become "07" and "03", matching the two-character day
                // rule in setDate.
                if (selctedDay <= 9) {
                    baseDay = "0" + baseDay;
                }
                if (selectedMonth <= 9) {
                    baseMonth = "0" + baseMonth;
                }

                myDate.day = String.valueOf(baseDay);
                myDate.month = String.valueOf(baseMonth);
                // The year is stored as the picker's number without padding.
                myDate.year = myDate.datePicker.getYear() + "";

                myDate.getBinding().secondText.setText(myDate.getContext().getString(R.string.date_format, baseDay, baseMonth, myDate.datePicker.getYear() + ""));
            }
            // Clears all three parts, so hasDate turns false and the server formats return empty.
            case DialogInterface.BUTTON_NEGATIVE -> {
                myDate.getBinding().secondText.setText(myDate.getContext().getString(R.string.select_date));
                myDate.day = "";
                myDate.month = "";
                myDate.year = "";
            }

            default -> {
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Dismissing here stops a dialog opened from this view from outliving it.
        super.onDetachedFromWindow();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns the field without a null check; the constructor either sets it or throws.
     */
    private final DualTextBinding getBinding() {
        return this.binding;
    }
}
