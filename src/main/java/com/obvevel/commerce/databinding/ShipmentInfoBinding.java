package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Groups the views of the shipment info card. Most members are bindings of nested layouts rather
 * than views themselves.
 */
public final class ShipmentInfoBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;
    /**
     * Each item field is a binding object, not a view. Reach its views through that binding's own
     * fields, or call its getRoot() to show or hide the whole item.
     */
    @NonNull
    public final IconTextItemBinding firstItem;
    @NonNull
    public final IconTextItemBinding secondItem;
    @NonNull
    public final IconTextItemBinding thirdItem;
    @NonNull
    public final IconTextItemBinding fourthItem;
    @NonNull
    public final IconTextItemBinding fifthItem;
    @NonNull
    public final IconTextItemBinding sixthItem;
    @NonNull
    public final MultiTextBinding multiText;
    @NonNull
    public final IconTextItemBinding seventhItem;

    /**
     * There are seven IconTextItemBinding parameters in a row, and multiText sits between the
     * sixth and the seventh, so keep that position when adding or reordering arguments.
     */
    public ShipmentInfoBinding(@NonNull MaterialCardView rootView,
            @NonNull IconTextItemBinding firstItem, @NonNull IconTextItemBinding secondItem,
            @NonNull IconTextItemBinding thirdItem, @NonNull IconTextItemBinding fourthItem,
            @NonNull IconTextItemBinding fifthItem, @NonNull IconTextItemBinding sixthItem,
            @NonNull MultiTextBinding multiText, @NonNull IconTextItemBinding seventhItem) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.multiText = multiText;
        this.seventhItem = seventhItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
