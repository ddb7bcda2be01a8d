package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class SmeDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSlabOffers;

  @NonNull
  public final LayoutVisitStoreBinding layoutVisitStore;

  public SmeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSlabOffers,
      @NonNull LayoutVisitStoreBinding layoutVisitStore) {
    this.rootView = rootView;
    this.layoutSlabOffers = layoutSlabOffers;
    this.layoutVisitStore = layoutVisitStore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmeDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutSlabOffers;
      ConstraintLayout layoutSlabOffers = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlabOffers == null) {
        break missingId;
      }

      id = R.id.layoutVisitStore;
      View layoutVisitStoreView = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitStoreView == null) {
        break missingId;
      }
      LayoutVisitStoreBinding layoutVisitStore = LayoutVisitStoreBinding.bind(layoutVisitStoreView);

      return new SmeDetailsBinding((ConstraintLayout) rootView, layoutSlabOffers, layoutVisitStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
