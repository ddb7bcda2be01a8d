/*
 * Binds a card whose root is a MaterialCardView. bind finds eleven child views by id, in field
 * order, and turns each into a nested binding. Nine go through IconTextItemBinding or
 * MultiTextBinding, and two go through the Row and Section classes declared here. The first absent
 * child stops the search and leads to an exception naming its resource. Row and Section each wrap
 * a ConstraintLayout holding an icon and two text views, and find those with plain findViewById.
 */
package com.obvevel.commerce.databinding;

import androidx.viewbinding.ViewBindings;
import com.obvevel.commerce.R;
import com.google.android.material.textview.MaterialTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ShipmentInfoBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootLayout;
    @NonNull
    public final IconTextItemBinding deliverToItem;
    @NonNull
    public final IconTextItemBinding pickupItem;
    @NonNull
    public final IconTextItemBinding expectedDeliveryItem;
    @NonNull
    public final IconTextItemBinding awbItem;
    @NonNull
    public final IconTextItemBinding parcelsItem;
    @NonNull
    public final IconTextItemBinding grossWeightItem;
    /**
     * The only field bound through MultiTextBinding.bind; every other item except the last two
     * uses IconTextItemBinding.
     */
    @NonNull
    public final MultiTextBinding partnerSection;
    @NonNull
    public final IconTextItemBinding eWayBillItem;
    @NonNull
    public final IconTextItemBinding shippingPartnerItem;
    /**
     * Bound through the nested Row class below rather than a separate binding type; arrivalSection
     * likewise uses Section.
     */
    @NonNull
    public final ShipmentInfoBinding.Row deliveryRow;
    @NonNull
    public final ShipmentInfoBinding.Section arrivalSection;

    /**
     * There are seven IconTextItemBinding parameters in a row, and partnerSection sits between the
     * sixth and the seventh, so keep that position when adding or reordering arguments. The
     * shipping partner item and the two small rows follow them.
     */
    public ShipmentInfoBinding(@NonNull MaterialCardView rootLayout,
            @NonNull IconTextItemBinding deliverToItem, @NonNull IconTextItemBinding pickupItem,
            @NonNull IconTextItemBinding expectedDeliveryItem, @NonNull IconTextItemBinding awbItem,
            @NonNull IconTextItemBinding parcelsItem, @NonNull IconTextItemBinding grossWeightItem,
            @NonNull MultiTextBinding partnerSection, @NonNull IconTextItemBinding eWayBillItem,
            @NonNull IconTextItemBinding shippingPartnerItem, @NonNull ShipmentInfoBinding.Row deliveryRow,
            @NonNull ShipmentInfoBinding.Section arrivalSection) {
        // Each argument is stored as it is given. With eight IconTextItemBinding parameters,
        // position alone separates, for instance, awbItem from parcelsItem.
        this.rootLayout = rootLayout;
        this.deliverToItem = deliverToItem;
        this.pickupItem = pickupItem;
        this.expectedDeliveryItem = expectedDeliveryItem;
        this.awbItem = awbItem;
        this.parcelsItem = parcelsItem;
        this.grossWeightItem = grossWeightItem;
        this.partnerSection = partnerSection;
        this.eWayBillItem = eWayBillItem;
    this.shippingPartnerItem = shippingPartnerItem;
    this.deliveryRow = deliveryRow;
    this.arrivalSection = arrivalSection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /** The delivered-on row: an icon, a label and a value. */
    public static final class Row {
        /**
         * Same name as the outer rootLayout but a different view: the ConstraintLayout found under
         * deliveryRow, not the card.
         */
        @NonNull
        public final ConstraintLayout rootLayout;
        @NonNull
        public final AppCompatImageView iconView;
        @NonNull
        public final MaterialTextView labelText;
        @NonNull
        public final MaterialTextView valueText;

        /**
         * Package-private, so only code in this package can construct a Row directly; other
         * callers go through bind.
         */
        Row(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconView,
                @NonNull MaterialTextView labelText, @NonNull MaterialTextView valueText) {
            this.rootLayout = rootLayout;
            this.iconView = iconView;
            this.labelText = labelText;
            this.valueText = valueText;
        }

        /**
         * Casts the given view to ConstraintLayout and searches its subtree for iconView,
         * labelText and valueText. Each result is cast to its parameter's type, so a child of
         * another class throws ClassCastException.
         */
        @NonNull
        public static Row bind(@NonNull View rootView) {
            return new Row((ConstraintLayout) rootView, rootView.findViewById(R.id.iconView),
                    rootView.findViewById(R.id.labelText), rootView.findViewById(R.id.valueText));
        }
    }

    /** The arrival section: an icon, a label and a date. */
    public static final class Section {
        /**
         * The view passed to Section.bind, which the outer bind finds under arrivalSection.
         */
        @NonNull
        public final ConstraintLayout layout;
        @NonNull
        public final AppCompatImageView icon;
        @NonNull
        public final MaterialTextView labelText;
        @NonNull
        public final MaterialTextView dateText;

        Section(@NonNull ConstraintLayout layout, @NonNull AppCompatImageView icon,
                @NonNull MaterialTextView labelText, @NonNull MaterialTextView dateText) {
            this.layout = layout;
            this.icon = icon;
            this.labelText = labelText;
            this.dateText = dateText;
        }

        /**
         * The same lookup as Row.bind but for icon, labelText and dateText. labelText is used in
         * both, yet each search stays inside its own root, so the two do not collide.
         */
        @NonNull
        public static Section bind(@NonNull View rootView) {
            return new Section((ConstraintLayout) rootView, rootView.findViewById(R.id.icon),
                    rootView.findViewById(R.id.labelText), rootView.findViewById(R.id.dateText));
        }
    }

  /**
   * Finds the eleven children under the card in declaration order and binds each one as soon as it
   * is found. An exception from a nested bind therefore surfaces before later children are
   * checked.
   */
  @NonNull
  public static ShipmentInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves with id holding the child just sought; only a full pass reaches the
    // return inside the block.
    missingId: {
      id = R.id.deliverToItem;
      // Only the container view is checked for null here; its own children are handled by
      // IconTextItemBinding.bind.
      View deliverToItemView = ViewBindings.findChildViewById(rootView, id);
      if (deliverToItemView == null) {
        break missingId;
      }
      IconTextItemBinding deliverToItem = IconTextItemBinding.bind(deliverToItemView);

      id = R.id.pickupItem;
      View pickupItemView = ViewBindings.findChildViewById(rootView, id);
      if (pickupItemView == null) {
        break missingId;
      }
      IconTextItemBinding pickupItem = IconTextItemBinding.bind(pickupItemView);

      id = R.id.expectedDeliveryItem;
      View expectedDeliveryItemView = ViewBindings.findChildViewById(rootView, id);
      if (expectedDeliveryItemView == null) {
        break missingId;
      }
      IconTextItemBinding expectedDeliveryItem = IconTextItemBinding.bind(expectedDeliveryItemView);

      id = R.id.awbItem;
      View awbItemView = ViewBindings.findChildViewById(rootView, id);
      if (awbItemView == null) {
        break missingId;
      }
      IconTextItemBinding awbItem = IconTextItemBinding.bind(awbItemView);

      id = R.id.parcelsItem;
      View parcelsItemView = ViewBindings.findChildViewById(rootView, id);
      if (parcelsItemView == null) {
        break missingId;
      }
      IconTextItemBinding parcelsItem = IconTextItemBinding.bind(parcelsItemView);

      id = R.id.grossWeightItem;
      View grossWeightItemView = ViewBindings.findChildViewById(rootView, id);
      if (grossWeightItemView == null) {
        break missingId;
      }
      IconTextItemBinding grossWeightItem = IconTextItemBinding.bind(grossWeightItemView);

      id = R.id.partnerSection;
      View partnerSectionView = ViewBindings.findChildViewById(rootView, id);
      if (partnerSectionView == null) {
        break missingId;
      }
      MultiTextBinding partnerSection = MultiTextBinding.bind(partnerSectionView);

      id = R.id.eWayBillItem;
      View eWayBillItemView = ViewBindings.findChildViewById(rootView, id);
      if (eWayBillItemView == null) {
        break missingId;
      }
      IconTextItemBinding eWayBillItem = IconTextItemBinding.bind(eWayBillItemView);

      id = R.id.shippingPartnerItem;
      View shippingPartnerItemView = ViewBindings.findChildViewById(rootView, id);
      if (shippingPartnerItemView == null) {
        break missingId;
      }
      IconTextItemBinding shippingPartnerItem = IconTextItemBinding.bind(shippingPartnerItemView);

      id = R.id.deliveryRow;
      View deliveryRowView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRowView == null) {
        break missingId;
      }
      // Row.bind casts deliveryRowView to ConstraintLayout, so a delivery row of any other view
      // type fails at this point.
      ShipmentInfoBinding.Row deliveryRow = ShipmentInfoBinding.Row.bind(deliveryRowView);

      id = R.id.arrivalSection;
      View arrivalSectionView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalSectionView == null) {
        break missingId;
      }
      ShipmentInfoBinding.Section arrivalSection = ShipmentInfoBinding.Section.bind(arrivalSectionView);

      // The card cast runs only after all eleven children and their nested bindings have been
      // built.
      return new ShipmentInfoBinding((MaterialCardView) rootView, deliverToItem, pickupItem, expectedDeliveryItem, awbItem, parcelsItem, grossWeightItem, partnerSection, eWayBillItem, shippingPartnerItem, deliveryRow, arrivalSection);
    }
    // The message carries the full resource name of the first absent child, for example awbItem's
    // when that view is missing but the four before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
