/*
 * Binds fragment_create_order_new by direct lookups rather than a checking bind: inflate builds
 * the layout, casts its root to LinearLayout and passes it to the private constructor, which fills
 * every field with findViewById on that root. Four nested holders, LayoutSeller, LayoutGst,
 * LayoutDelivery and LayoutPayment, receive the same root and look up their own IDs from it, so
 * they group fields without narrowing the search. inflate is the only way to obtain an instance.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

/**
 * Binding of fragment_create_order_new: the draft purchase order with its seller, GSTIN, products,
 * delivery address and date, payment mode and the send button.
 */
public final class FragmentCreateOrderNewBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final View imgBack;
  @NonNull public final TextView tvSellerName;
  @NonNull public final LayoutSeller layoutSeller;
  @NonNull public final LayoutGst layoutGst;
  @NonNull public final View layoutContent;
  @NonNull public final RecyclerView rvItems;
  @NonNull public final TextView tvAddress;
  @NonNull public final TextView btnChangeAddress;
  @NonNull public final LayoutDelivery layoutDelivery;
  @NonNull public final LayoutPayment layoutPayment;
  @NonNull public final TextView tvPromo;
  @NonNull public final TextView btnApplyOffer;
  @NonNull public final TextView tvTotal;
  @NonNull public final TextView tvError;
  @NonNull public final MaterialButton btnSendOrder;

  /**
   * Holds only the company name view, found by ID under the full screen root.
   */
  public static final class LayoutSeller {
    @NonNull public final TextView tvCompanyName;

    LayoutSeller(View root) {
      tvCompanyName = root.findViewById(R.id.tvCompanyName);
    }
  }

  public static final class LayoutGst {
    /**
     * The layoutGst view itself; the constructor parameter shadows this field, so this.root is the
     * found view while tvGstin and btnNoGst are looked up from the screen root passed in.
     */
    @NonNull public final View root;
    @NonNull public final TextView tvGstin;
    @NonNull public final TextView btnNoGst;

    LayoutGst(View root) {
      this.root = root.findViewById(R.id.layoutGst);
      tvGstin = root.findViewById(R.id.tvGstin);
      btnNoGst = root.findViewById(R.id.btnNoGst);
    }
  }

  public static final class LayoutDelivery {
    @NonNull public final View deliveryContainer;
    @NonNull public final TextView tvDeliveryDate;

    LayoutDelivery(View root) {
      deliveryContainer = root.findViewById(R.id.deliveryContainer);
      tvDeliveryDate = root.findViewById(R.id.tvDeliveryDate);
    }
  }

  public static final class LayoutPayment {
    @NonNull public final View paymentContainer;
    @NonNull public final TextView tvPaymentMode;

    LayoutPayment(View root) {
      paymentContainer = root.findViewById(R.id.paymentContainer);
      tvPaymentMode = root.findViewById(R.id.tvPaymentMode);
    }
  }

  /**
   * Every field, including those inside the holders, comes from findViewById on this one root,
   * which searches the root and all its descendants.
   */
  private FragmentCreateOrderNewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    imgBack = rootView.findViewById(R.id.imgBack);
    tvSellerName = rootView.findViewById(R.id.tvSellerName);
    layoutSeller = new LayoutSeller(rootView);
    layoutGst = new LayoutGst(rootView);
    layoutContent = rootView.findViewById(R.id.layoutContent);
    rvItems = rootView.findViewById(R.id.rvItems);
    tvAddress = rootView.findViewById(R.id.tvAddress);
    btnChangeAddress = rootView.findViewById(R.id.btnChangeAddress);
    layoutDelivery = new LayoutDelivery(rootView);
    layoutPayment = new LayoutPayment(rootView);
    tvPromo = rootView.findViewById(R.id.tvPromo);
    btnApplyOffer = rootView.findViewById(R.id.btnApplyOffer);
    tvTotal = rootView.findViewById(R.id.tvTotal);
    tvError = rootView.findViewById(R.id.tvError);
    btnSendOrder = rootView.findViewById(R.id.btnSendOrder);
  }

  /**
   * Declared to return LinearLayout rather than View, which Java permits as a covariant override,
   * so callers get the root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching, so the root gets parent's layout params, then adds
   * it only when asked; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentCreateOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast needs the layout's top view to be a LinearLayout.
    return new FragmentCreateOrderNewBinding((LinearLayout) root);
  }
}
