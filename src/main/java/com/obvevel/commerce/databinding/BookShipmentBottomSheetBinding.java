/*
 * Holds typed references to every view in the book_shipment_bottom_sheet layout, whose root is a
 * NestedScrollView. inflate builds the view tree and passes it to bind. bind looks up each
 * required child by id in a fixed order, wraps included sections in their own
 * ShipmentWeightBinding or TitleValueBinding, and hands the results to the constructor. If any
 * lookup returns null, bind throws rather than build a partial binding, so every field of a bound
 * instance is set. Callers use the fields to reach widgets and use getRoot to attach the tree.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.ui.components.button.SvButton;

public final class BookShipmentBottomSheetBinding implements ViewBinding {
    @NonNull public final NestedScrollView scrollView;

    @NonNull public final SvButton saveButton;

    @NonNull public final MaterialCardView cardView;

    @NonNull public final AppCompatCheckBox checkBox;

    @NonNull public final ConstraintLayout contentLayout;

    @NonNull public final AppCompatEditText firstEditText;

    /**
     * sectionOne, sectionTwo and sectionThree use the same binding class, but each wraps the view
     * found under its own id. A widget reached through sectionOne is therefore a different object
     * from the same-named widget in sectionTwo, even though the inner ids match.
     */
    @NonNull public final ShipmentWeightBinding sectionOne;

    @NonNull public final ShipmentWeightBinding sectionTwo;

    @NonNull public final ShipmentWeightBinding sectionThree;

    @NonNull public final AppCompatImageView imageView;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final MaterialTextView labelOne;

    @NonNull public final AppCompatSpinner spinner;

    @NonNull public final MaterialTextView weightText;

    @NonNull public final MaterialTextView valueText;

    @NonNull public final AppCompatEditText secondEditText;

    @NonNull public final MaterialTextView hintText;

    @NonNull public final MaterialTextView errorText;

    @NonNull public final MaterialTextView captionText;

    @NonNull public final View divider;

    /**
     * contactOne and contactTwo follow the same pattern as the sections: two TitleValueBinding
     * instances, each bound to the separate view found under its own id.
     */
    @NonNull public final TitleValueBinding contactOne;

    @NonNull public final TitleValueBinding contactTwo;

    @NonNull public final View spacer;

    public BookShipmentBottomSheetBinding(@NonNull NestedScrollView scrollView, @NonNull SvButton saveButton,
            @NonNull MaterialCardView cardView, @NonNull AppCompatCheckBox checkBox,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText firstEditText,
            @NonNull ShipmentWeightBinding sectionOne,
            @NonNull ShipmentWeightBinding sectionTwo,
            @NonNull ShipmentWeightBinding sectionThree, @NonNull AppCompatImageView imageView,
            @NonNull RecyclerView recyclerView, @NonNull MaterialTextView labelOne,
            @NonNull AppCompatSpinner spinner, @NonNull MaterialTextView weightText,
            @NonNull MaterialTextView valueText, @NonNull AppCompatEditText secondEditText,
            @NonNull MaterialTextView hintText, @NonNull MaterialTextView errorText,
            @NonNull MaterialTextView captionText, @NonNull View divider,
            @NonNull TitleValueBinding contactOne, @NonNull TitleValueBinding contactTwo,
            @NonNull View spacer) {
        this.scrollView = scrollView;
        this.saveButton = saveButton;
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.firstEditText = firstEditText;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.labelOne = labelOne;
        this.spinner = spinner;
        this.weightText = weightText;
        this.valueText = valueText;
        this.secondEditText = secondEditText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.captionText = captionText;
        this.divider = divider;
        this.contactOne = contactOne;
        this.contactTwo = contactTwo;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // For instances made by bind, this is the same rootView object that was passed in and cast
        // to NestedScrollView.
        return scrollView;
    }

  /**
   * The layout is inflated with attachToRoot false, so the parent only supplies layout params. The
   * root is then added by hand when attachToParent is true. In that case parent must not be null,
   * because addView is called on it directly.
   */
  @NonNull
  public static BookShipmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_shipment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. A missing child therefore throws while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Each step writes its id into id before the lookup and breaks out of the missingId block on
   * null. The code after the block then sees the id of the first view that was not found. For
   * example, if saveButton and cardView resolve but checkBox does not, id holds R.id.checkBox, and
   * later lookups are never attempted.
   */
  @NonNull
  public static BookShipmentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.saveButton;
      SvButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      AppCompatEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      // For an included section, only the include's root view is looked up here.
      // ShipmentWeightBinding.bind then resolves the views inside that subtree.
      id = R.id.sectionOne;
      View sectionOneView = ViewBindings.findChildViewById(rootView, id);
      if (sectionOneView == null) {
        break missingId;
      }
      ShipmentWeightBinding sectionOne = ShipmentWeightBinding.bind(sectionOneView);

      id = R.id.sectionTwo;
      View sectionTwoView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwoView == null) {
        break missingId;
      }
      ShipmentWeightBinding sectionTwo = ShipmentWeightBinding.bind(sectionTwoView);

      id = R.id.sectionThree;
      View sectionThreeView = ViewBindings.findChildViewById(rootView, id);
      if (sectionThreeView == null) {
        break missingId;
      }
      ShipmentWeightBinding sectionThree = ShipmentWeightBinding.bind(sectionThreeView);

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.labelOne;
      MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.weightText;
      MaterialTextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.valueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      AppCompatEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.hintText;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.errorText;
      MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.captionText;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.contactOne;
      View contactOneView = ViewBindings.findChildViewById(rootView, id);
      if (contactOneView == null) {
        break missingId;
      }
      TitleValueBinding contactOne = TitleValueBinding.bind(contactOneView);

      id = R.id.contactTwo;
      View contactTwoView = ViewBindings.findChildViewById(rootView, id);
      if (contactTwoView == null) {
        break missingId;
      }
      TitleValueBinding contactTwo = TitleValueBinding.bind(contactTwoView);

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The root is cast without a check. A rootView that is not a NestedScrollView fails here
      // with ClassCastException, and only after every lookup has succeeded.
      return new BookShipmentBottomSheetBinding((NestedScrollView) rootView, saveButton, cardView, checkBox, contentLayout, firstEditText, sectionOne, sectionTwo, sectionThree, imageView, recyclerView, labelOne, spinner, weightText, valueText, secondEditText, hintText, errorText, captionText, divider, contactOne, contactTwo, spacer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
