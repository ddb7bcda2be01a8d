/*
 * Gathers the inventory preference screen's views into one object. inflate loads
 * R.layout.fragment_inventory_preference and passes its root to bind. bind looks up each required
 * child by id and hands each included layout to its own binding's bind. bind either returns a
 * binding with every field filled or throws a NullPointerException naming the first id it could
 * not find. Callers use inflate to create the views, or bind when the layout is already inflated.
 */
package com.obvevel.commerce.databinding;
import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the inventory preference screen. The four CheckableEditBinding fields, the two
 * RadioSubtitleBinding fields and layoutActionBar are nested bindings, each wrapping its own included
 * layout. The remaining fields are plain views.
 */
public final class FragmentInventoryPreferenceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonSave;

    @NonNull
    public final CheckableEditBinding holderMoreThanMOQ;

    @NonNull
    public final CheckableEditBinding holderMoreThanDaysModified;

    @NonNull
    public final RadioSubtitleBinding holderLowCountActionDeactivate;

    @NonNull
    public final RadioSubtitleBinding holderLowCountActionIgnore;

    @NonNull
    public final CheckableEditBinding holderLessThanProductCount;

    @NonNull
    public final CheckableEditBinding holderLessThanPercent;

    @NonNull
    public final InfoRowBinding layoutActionBar;

    @NonNull
    public final MaterialTextView lowStockNotification;

    @NonNull
    public final SwitchMaterial switchNotify;

    public FragmentInventoryPreferenceBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull MaterialButton buttonSave, @NonNull CheckableEditBinding holderMoreThanMOQ,
                                              @NonNull CheckableEditBinding holderMoreThanDaysModified,
                                              @NonNull RadioSubtitleBinding holderLowCountActionDeactivate,
                                              @NonNull RadioSubtitleBinding holderLowCountActionIgnore,
                                              @NonNull CheckableEditBinding holderLessThanProductCount,
                                              @NonNull CheckableEditBinding holderLessThanPercent, @NonNull InfoRowBinding layoutActionBar,
                                              @NonNull MaterialTextView lowStockNotification, @NonNull SwitchMaterial switchNotify) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.holderMoreThanMOQ = holderMoreThanMOQ;
        this.holderMoreThanDaysModified = holderMoreThanDaysModified;
        this.holderLowCountActionDeactivate = holderLowCountActionDeactivate;
        this.holderLowCountActionIgnore = holderLowCountActionIgnore;
        this.holderLessThanProductCount = holderLessThanProductCount;
        this.holderLessThanPercent = holderLessThanPercent;
        this.layoutActionBar = layoutActionBar;
        this.lowStockNotification = lowStockNotification;
        this.switchNotify = switchNotify;
    }

    /**
     * Returns the ConstraintLayout root, not layoutActionBar's root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  /**
   * Inflates without a parent, so the layout root is attached nowhere and gets no layout params
   * from a container; the caller must add it to the hierarchy.
   */
  @NonNull
  public static FragmentInventoryPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, which
    // bind needs, rather than the parent; a non-null parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_inventory_preference, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryPreferenceBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of missingId, it still names the
    // view that was not found.
    int id;
    // A null lookup breaks out of this block to the throw below, and the block returns only after
    // every view is found. Example: if buttonSave is found but holderMoreThanMOQ is not, id holds
    // R.id.holderMoreThanMOQ at the break, and the message names that id.
    missingId: {
      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.holderMoreThanMOQ;
      // An included layout is first found as a plain View and only then handed to
      // CheckableEditBinding.bind, which gathers the views inside it.
      View holderMoreThanMOQView = ViewBindings.findChildViewById(rootView, id);
      if (holderMoreThanMOQView == null) {
        break missingId;
      }
      CheckableEditBinding holderMoreThanMOQ = CheckableEditBinding.bind(holderMoreThanMOQView);

      id = R.id.holderMoreThanDaysModified;
      View holderMoreThanDaysModifiedView = ViewBindings.findChildViewById(rootView, id);
      if (holderMoreThanDaysModifiedView == null) {
        break missingId;
      }
      CheckableEditBinding holderMoreThanDaysModified = CheckableEditBinding.bind(holderMoreThanDaysModifiedView);

      id = R.id.holderLowCountActionDeactivate;
      View holderLowCountActionDeactivateView = ViewBindings.findChildViewById(rootView, id);
      if (holderLowCountActionDeactivateView == null) {
        break missingId;
      }
      RadioSubtitleBinding holderLowCountActionDeactivate = RadioSubtitleBinding.bind(holderLowCountActionDeactivateView);

      id = R.id.holderLowCountActionIgnore;
      View holderLowCountActionIgnoreView = ViewBindings.findChildViewById(rootView, id);
      if (holderLowCountActionIgnoreView == null) {
        break missingId;
      }
      RadioSubtitleBinding holderLowCountActionIgnore = RadioSubtitleBinding.bind(holderLowCountActionIgnoreView);

      id = R.id.holderLessThanProductCount;
      View holderLessThanProductCountView = ViewBindings.findChildViewById(rootView, id);
      if (holderLessThanProductCountView == null) {
        break missingId;
      }
      CheckableEditBinding holderLessThanProductCount = CheckableEditBinding.bind(holderLessThanProductCountView);

      id = R.id.holderLessThanPercent;
      View holderLessThanPercentView = ViewBindings.findChildViewById(rootView, id);
      if (holderLessThanPercentView == null) {
        break missingId;
      }
      CheckableEditBinding holderLessThanPercent = CheckableEditBinding.bind(holderLessThanPercentView);

      id = R.id.layoutActionBar;
      View layoutActionBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarView == null) {
        break missingId;
      }
      InfoRowBinding layoutActionBar = InfoRowBinding.bind(layoutActionBarView);

      id = R.id.lowStockNotification;
      MaterialTextView lowStockNotification = ViewBindings.findChildViewById(rootView, id);
      if (lowStockNotification == null) {
        break missingId;
      }

      id = R.id.switchNotify;
      SwitchMaterial switchNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchNotify == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type ends here in
      // a ClassCastException rather than in the missing-view error.
      return new FragmentInventoryPreferenceBinding((ConstraintLayout) rootView, buttonSave, holderMoreThanMOQ, holderMoreThanDaysModified, holderLowCountActionDeactivate, holderLowCountActionIgnore, holderLessThanProductCount, holderLessThanPercent, layoutActionBar, lowStockNotification, switchNotify);
    }
    // This point is reached only through a break, so id is always assigned here; getResourceName
    // turns that numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
