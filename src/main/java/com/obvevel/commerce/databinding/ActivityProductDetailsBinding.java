package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ActivityProductDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FabMenuBinding fabMenu;

  @NonNull
  public final ConstraintLayout slabLayout;

  @NonNull
  public final ContainerBinding2 firstSlab;

  @NonNull
  public final View secondSlab;

  @NonNull
  public final View thirdSlab;

  @NonNull
  public final View moreSlabs;

  @NonNull
  public final IncludeCardBottomStockActionsBinding includeCardBottomStockActions;

  @NonNull
  public final OrderIdBinding includeSellerDetails;

  public ActivityProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FabMenuBinding fabMenu, @NonNull ConstraintLayout slabLayout,
      @NonNull ContainerBinding2 firstSlab, @NonNull View secondSlab, @NonNull View thirdSlab,
      @NonNull View moreSlabs,
      @NonNull IncludeCardBottomStockActionsBinding includeCardBottomStockActions,
      @NonNull OrderIdBinding includeSellerDetails) {
    this.rootView = rootView;
    this.fabMenu = fabMenu;
    this.slabLayout = slabLayout;
    this.firstSlab = firstSlab;
    this.secondSlab = secondSlab;
    this.thirdSlab = thirdSlab;
    this.moreSlabs = moreSlabs;
    this.includeCardBottomStockActions = includeCardBottomStockActions;
    this.includeSellerDetails = includeSellerDetails;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_product_details, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fabMenu;
      View fabMenuView = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuView == null) {
        break missingId;
      }
      FabMenuBinding fabMenu = FabMenuBinding.bind(fabMenuView);

      id = R.id.slabLayout;
      ConstraintLayout slabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slabLayout == null) {
        break missingId;
      }

      id = R.id.firstSlab;
      View firstSlabView = ViewBindings.findChildViewById(rootView, id);
      if (firstSlabView == null) {
        break missingId;
      }
      ContainerBinding2 firstSlab = ContainerBinding2.bind(firstSlabView);

      id = R.id.secondSlab;
      View secondSlab = ViewBindings.findChildViewById(rootView, id);
      if (secondSlab == null) {
        break missingId;
      }

      id = R.id.thirdSlab;
      View thirdSlab = ViewBindings.findChildViewById(rootView, id);
      if (thirdSlab == null) {
        break missingId;
      }

      id = R.id.moreSlabs;
      View moreSlabs = ViewBindings.findChildViewById(rootView, id);
      if (moreSlabs == null) {
        break missingId;
      }

      id = R.id.includeCardBottomStockActions;
      View includeCardBottomStockActionsView = ViewBindings.findChildViewById(rootView, id);
      if (includeCardBottomStockActionsView == null) {
        break missingId;
      }
      IncludeCardBottomStockActionsBinding includeCardBottomStockActions = IncludeCardBottomStockActionsBinding.bind(includeCardBottomStockActionsView);

      id = R.id.includeSellerDetails;
      View includeSellerDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (includeSellerDetailsView == null) {
        break missingId;
      }
      OrderIdBinding includeSellerDetails = OrderIdBinding.bind(includeSellerDetailsView);

      return new ActivityProductDetailsBinding((ConstraintLayout) rootView, fabMenu, slabLayout,
          firstSlab, secondSlab, thirdSlab, moreSlabs, includeCardBottomStockActions,
          includeSellerDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
