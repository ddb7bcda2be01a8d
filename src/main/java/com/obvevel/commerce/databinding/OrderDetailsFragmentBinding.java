/*
 * Binds the order details screen in one pass: inflate inflates order_details_fragment, optionally
 * attaches it, and passes the root to bind, which casts it to ConstraintLayout for the private
 * constructor. Top-level views are found by searching the whole tree, while each included section
 * is wrapped in a nested holder whose lookups stay under that include's root, and some holders
 * nest one more. itemSection is bound by OrderSummaryHeaderBinding.bind and the timer card by
 * CountDownCardBinding's constructor. No lookup result is checked: a missing top-level ID leaves
 * its field null, and a missing include makes its holder throw NullPointerException on its first
 * lookup.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;

/**
 * Binding of order_details_fragment: an order's header, status and tracking, parties, products,
 * invoice, payment terms, shipment, return and refund sections, and its actions. Each included
 * section is a small holder of the views found under it.
 */
public final class OrderDetailsFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, after its cast; getRoot returns it, and every top-level lookup
   * searches its subtree.
   */
  @NonNull
  public final ConstraintLayout rootView;
  /**
   * Fields typed as plain View offer only View methods such as visibility and click listeners;
   * reading or setting text on them needs a cast.
   */
  @NonNull public final View btnOrderMenu;
  @NonNull public final View buttonDownloadLink;
  @NonNull public final View buyerDetailsLayout;
  /**
   * The seven ExpandableListView fields take an ExpandableListAdapter through setAdapter, not a
   * RecyclerView adapter.
   */
  @NonNull public final ExpandableListView buyerDetailsList;
  @NonNull public final View buyerOrderCancelDetailsCard;
  @NonNull public final View cancelledItemsLayout;
  @NonNull public final View closeButton;
  @NonNull public final View creditNoteLayout;
  @NonNull public final View dynamicChipsLayout;
  @NonNull public final View exceptionGroup;
  @NonNull public final View groupPickupFailed;
  @NonNull public final TextView hideOrderHistoryTxt;
  @NonNull public final View imageMenu;
  @NonNull public final View imgBack;
  @NonNull public final ExpandableListView invoiceDetailsList;
  @NonNull public final View invoiceSection;
  @NonNull public final View noAbleToReturnMessage;
  @NonNull public final NudgeView nudge;
  @NonNull public final TextView orderActionBtn;
  @NonNull public final View orderDetailsLayout;
  @NonNull public final ExpandableListView orderStatusList;
  @NonNull public final View paymentSection;
  @NonNull public final View paymentTermsCard;
  @NonNull public final ExpandableListView paymentTermsList;
  @NonNull public final View placeholderLayout;
  @NonNull public final View progressLayout;
  @NonNull public final View returnClosedLayout;
  @NonNull public final View returnProductConstraintLayout;
  @NonNull public final TextView returnProductMessage;
  @NonNull public final View returnWindowLayout;
  @NonNull public final View sellerDetailsLayout;
  @NonNull public final ExpandableListView sellerDetailsList;
  @NonNull public final ExpandableListView shipmentDetailsList;
  @NonNull public final View shipmentSection;
  @NonNull public final View snackbarAnchor;
  @NonNull public final View textHelp;
  @NonNull public final TextView textNotFTL;
  @NonNull public final View textViewDetails;
  @NonNull public final View timerContainer;
  @NonNull public final View timerLayout;
  /**
   * Although the name says RecyclerView, the code looks this up and types it as
   * ExpandableListView, like the other detail lists.
   */
  @NonNull public final ExpandableListView trackingRecyclerView;
  @NonNull public final TextView tvDeliveryDate;
  @NonNull public final TextView tvDeliveryDateLabel;
  @NonNull public final TextView tvExceptionMessage;
  @NonNull public final TextView tvExceptionStatus;
  @NonNull public final TextView tvItemCount;
  @NonNull public final TextView tvOrderAmount;
  @NonNull public final TextView tvOrderDate;
  @NonNull public final TextView tvOrderId;
  @NonNull public final TextView tvOrderStatus;
  @NonNull public final TextView tvPickupDate;
  @NonNull public final TextView tvPickupDateLabel;
  @NonNull public final TextView tvRefundAmount;
  @NonNull public final TextView tvRefundAmountLabel;
  @NonNull public final TextView tvReturnPickupMessage;
  @NonNull public final TextView tvReturnWindowCloses;
  @NonNull public final View updatePaymentLayout;
  @NonNull public final ScrollView viewScrollView;
  @NonNull public final View bankUpdateLayout;
  @NonNull public final TextView refundEligibleHint;
  @NonNull public final View updateBankDetailsButton;
  /**
   * The holders from here down are built from an include's root, so their lookups search only that
   * include, and an ID used in two includes resolves to the copy inside each one.
   */
  @NonNull public final BuyerCancelDetails buyerCancelDetailsExpandable;
  @NonNull public final CancelledItems cancelledItems;
  @NonNull public final ReturnReasonCard cardReturnReasonContainer;
  @NonNull public final EvidenceReasons incEvcRequireReasons;
  /**
   * Price views sit two levels down, for example orderSummaryLayout.priceDetails.tvDiscount,
   * because OrderSummary only forwards the priceDetails view to PriceDetails.
   */
  @NonNull public final OrderSummary orderSummaryLayout;
  /** The collapsible order summary filled by OrderSummaryBinder. */
  @NonNull public final OrderSummaryHeaderBinding itemSection;
  /**
   * The label is reached as
   * otherOrderDetailsStatus.orderDetailsExpandableChild.txtLabelSeeDetails, since the second child
   * is wrapped in SeeDetails.
   */
  @NonNull public final OtherOrderDetails otherOrderDetailsStatus;
  @NonNull public final RemarksSection remarksSection;
  /**
   * Exposes the include's root as well as its nested reason holder. EvidenceReasons is the only
   * other holder that keeps its root; the rest keep only children.
   */
  @NonNull public final ReturnSection returnSection;
  /**
   * Built in the constructor's last steps from the card found at includeTATTimerValue and four
   * views inside it.
   */
  @NonNull public final CountDownCardBinding includeTATTimerValue;

  /**
   * Constructors of these holders are package-private, so only this binding creates them; here
   * both children stay typed as View.
   */
  public static final class BuyerCancelDetails {
    @NonNull public final View navigationCancelIcon;
    @NonNull public final View productCancelItems;

    BuyerCancelDetails(@NonNull View root) {
      navigationCancelIcon = root.findViewById(R.id.navigationCancelIcon);
      productCancelItems = root.findViewById(R.id.productCancelItems);
    }
  }

  /**
   * Looks up productsList only inside the cancelledItems include, not in the whole screen.
   */
  public static final class CancelledItems {
    @NonNull public final RecyclerView productsList;

    CancelledItems(@NonNull View root) {
      productsList = root.findViewById(R.id.productsList);
    }
  }

  /**
   * Three numbered slots, each with a frame, an ImageView and a video icon, plus two texts;
   * layoutText is a nested ReasonText whose lookup is confined to the layoutText view.
   */
  public static final class ReturnReasonCard {
    @NonNull public final View flImageOne;
    @NonNull public final View flImageTwo;
    @NonNull public final View flImageThree;
    @NonNull public final ImageView imageOne;
    @NonNull public final ImageView imageTwo;
    @NonNull public final ImageView imageThree;
    @NonNull public final View videoIconOne;
    @NonNull public final View videoIconTwo;
    @NonNull public final View videoIconThree;
    @NonNull public final TextView textMoreImages;
    @NonNull public final TextView textCancelReturn;
    @NonNull public final ReasonText layoutText;

    ReturnReasonCard(@NonNull View root) {
      flImageOne = root.findViewById(R.id.flImageOne);
      flImageTwo = root.findViewById(R.id.flImageTwo);
      flImageThree = root.findViewById(R.id.flImageThree);
      imageOne = root.findViewById(R.id.imageOne);
      imageTwo = root.findViewById(R.id.imageTwo);
      imageThree = root.findViewById(R.id.imageThree);
      videoIconOne = root.findViewById(R.id.videoIconOne);
      videoIconTwo = root.findViewById(R.id.videoIconTwo);
      videoIconThree = root.findViewById(R.id.videoIconThree);
      textMoreImages = root.findViewById(R.id.textMoreImages);
      textCancelReturn = root.findViewById(R.id.textCancelReturn);
      // The nested holder gets the layoutText view found inside this card, so textReturnReason is
      // searched under that view only.
      layoutText = new ReasonText(root.findViewById(R.id.layoutText));
    }
  }

  /**
   * Keeps root besides its heading, list and button, so callers can reach the include itself as
   * well as its children.
   */
  public static final class EvidenceReasons {
    @NonNull public final View root;
    @NonNull public final View textEvidenceHeading;
    @NonNull public final RecyclerView rvEvidenceReasons;
    @NonNull public final View btnAddEvidence;

    EvidenceReasons(@NonNull View root) {
      this.root = root;
      textEvidenceHeading = root.findViewById(R.id.textEvidenceHeading);
      rvEvidenceReasons = root.findViewById(R.id.rvEvidenceReasons);
      btnAddEvidence = root.findViewById(R.id.btnAddEvidence);
    }
  }

  /**
   * Never built by the outer constructor directly: only OrderSummary creates it, from the
   * priceDetails view inside the summary include.
   */
  public static final class PriceDetails {
    @NonNull public final View additionalChargeLayout;
    @NonNull public final View deliveryChargeLayout;
    @NonNull public final View discountLayout;
    @NonNull public final View freeDeliveryTag;
    @NonNull public final TextView tvDeliveryCharge;
    @NonNull public final TextView tvDiscount;

    PriceDetails(@NonNull View root) {
      additionalChargeLayout = root.findViewById(R.id.additionalChargeLayout);
      deliveryChargeLayout = root.findViewById(R.id.deliveryChargeLayout);
      discountLayout = root.findViewById(R.id.discountLayout);
      freeDeliveryTag = root.findViewById(R.id.freeDeliveryTag);
      tvDeliveryCharge = root.findViewById(R.id.tvDeliveryCharge);
      tvDiscount = root.findViewById(R.id.tvDiscount);
    }
  }

  /**
   * Holds no views of its own; its constructor finds priceDetails under the summary root, so a
   * missing priceDetails throws inside PriceDetails.
   */
  public static final class OrderSummary {
    @NonNull public final PriceDetails priceDetails;

    OrderSummary(@NonNull View root) {
      priceDetails = new PriceDetails(root.findViewById(R.id.priceDetails));
    }
  }

  /**
   * Created only by OtherOrderDetails, from its orderDetailsExpandableChild view.
   */
  public static final class SeeDetails {
    @NonNull public final View txtLabelSeeDetails;

    SeeDetails(@NonNull View root) {
      txtLabelSeeDetails = root.findViewById(R.id.txtLabelSeeDetails);
    }
  }

  public static final class OtherOrderDetails {
    @NonNull public final View childTitle;
    @NonNull public final SeeDetails orderDetailsExpandableChild;

    OtherOrderDetails(@NonNull View root) {
      childTitle = root.findViewById(R.id.childTitle);
      orderDetailsExpandableChild = new SeeDetails(root.findViewById(R.id.orderDetailsExpandableChild));
    }
  }

  /**
   * remarksText is typed TextView, so its text can be set without a cast; the lookup stays inside
   * remarksSection.
   */
  public static final class RemarksSection {
    @NonNull public final TextView remarksText;

    RemarksSection(@NonNull View root) {
      remarksText = root.findViewById(R.id.remarksText);
    }
  }

  /**
   * Created only by ReturnSection; its reasonText lookup is confined to the reasonSection view.
   */
  public static final class ReasonSection {
    @NonNull public final TextView reasonText;

    ReasonSection(@NonNull View root) {
      reasonText = root.findViewById(R.id.reasonText);
    }
  }

  public static final class ReturnSection {
    @NonNull public final View root;
    @NonNull public final ReasonSection reasonSection;

    ReturnSection(@NonNull View root) {
      this.root = root;
      reasonSection = new ReasonSection(root.findViewById(R.id.reasonSection));
    }
  }

  /**
   * Created only by ReturnReasonCard; its lookup searches just the layoutText view inside the
   * card.
   */
  public static final class ReasonText {
    @NonNull public final TextView textReturnReason;

    ReasonText(@NonNull View root) {
      textReturnReason = root.findViewById(R.id.textReturnReason);
    }
  }

  /**
   * Private, so bind and inflate are the only ways in; the lookups use the root parameter and fill
   * the fields in declaration order, with the included sections last.
   */
  private OrderDetailsFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    btnOrderMenu = rootView.findViewById(R.id.btnOrderMenu);
    buttonDownloadLink = rootView.findViewById(R.id.buttonDownloadLink);
    buyerDetailsLayout = rootView.findViewById(R.id.buyerDetailsLayout);
    buyerDetailsList = rootView.findViewById(R.id.buyerDetailsList);
    buyerOrderCancelDetailsCard = rootView.findViewById(R.id.buyerOrderCancelDetailsCard);
    cancelledItemsLayout = rootView.findViewById(R.id.cancelledItemsLayout);
    closeButton = rootView.findViewById(R.id.closeButton);
    creditNoteLayout = rootView.findViewById(R.id.creditNoteLayout);
    dynamicChipsLayout = rootView.findViewById(R.id.dynamicChipsLayout);
    exceptionGroup = rootView.findViewById(R.id.exceptionGroup);
    groupPickupFailed = rootView.findViewById(R.id.groupPickupFailed);
    hideOrderHistoryTxt = rootView.findViewById(R.id.hideOrderHistoryTxt);
    imageMenu = rootView.findViewById(R.id.imageMenu);
    imgBack = rootView.findViewById(R.id.imgBack);
    invoiceDetailsList = rootView.findViewById(R.id.invoiceDetailsList);
    invoiceSection = rootView.findViewById(R.id.invoiceSection);
    noAbleToReturnMessage = rootView.findViewById(R.id.noAbleToReturnMessage);
    nudge = rootView.findViewById(R.id.nudge);
    orderActionBtn = rootView.findViewById(R.id.orderActionBtn);
    orderDetailsLayout = rootView.findViewById(R.id.orderDetailsLayout);
    orderStatusList = rootView.findViewById(R.id.orderStatusList);
    paymentSection = rootView.findViewById(R.id.paymentSection);
    paymentTermsCard = rootView.findViewById(R.id.paymentTermsCard);
    paymentTermsList = rootView.findViewById(R.id.paymentTermsList);
    placeholderLayout = rootView.findViewById(R.id.placeholderLayout);
    progressLayout = rootView.findViewById(R.id.progressLayout);
    returnClosedLayout = rootView.findViewById(R.id.returnClosedLayout);
    returnProductConstraintLayout = rootView.findViewById(R.id.returnProductConstraintLayout);
    returnProductMessage = rootView.findViewById(R.id.returnProductMessage);
    returnWindowLayout = rootView.findViewById(R.id.returnWindowLayout);
    sellerDetailsLayout = rootView.findViewById(R.id.sellerDetailsLayout);
    sellerDetailsList = rootView.findViewById(R.id.sellerDetailsList);
    shipmentDetailsList = rootView.findViewById(R.id.shipmentDetailsList);
    shipmentSection = rootView.findViewById(R.id.shipmentSection);
    snackbarAnchor = rootView.findViewById(R.id.snackbarAnchor);
    textHelp = rootView.findViewById(R.id.textHelp);
    textNotFTL = rootView.findViewById(R.id.textNotFTL);
    textViewDetails = rootView.findViewById(R.id.textViewDetails);
    timerContainer = rootView.findViewById(R.id.timerContainer);
    timerLayout = rootView.findViewById(R.id.timerLayout);
    trackingRecyclerView = rootView.findViewById(R.id.trackingRecyclerView);
    tvDeliveryDate = rootView.findViewById(R.id.tvDeliveryDate);
    tvDeliveryDateLabel = rootView.findViewById(R.id.tvDeliveryDateLabel);
    tvExceptionMessage = rootView.findViewById(R.id.tvExceptionMessage);
    tvExceptionStatus = rootView.findViewById(R.id.tvExceptionStatus);
    tvItemCount = rootView.findViewById(R.id.tvItemCount);
    tvOrderAmount = rootView.findViewById(R.id.tvOrderAmount);
    tvOrderDate = rootView.findViewById(R.id.tvOrderDate);
    tvOrderId = rootView.findViewById(R.id.tvOrderId);
    tvOrderStatus = rootView.findViewById(R.id.tvOrderStatus);
    tvPickupDate = rootView.findViewById(R.id.tvPickupDate);
    tvPickupDateLabel = rootView.findViewById(R.id.tvPickupDateLabel);
    tvRefundAmount = rootView.findViewById(R.id.tvRefundAmount);
    tvRefundAmountLabel = rootView.findViewById(R.id.tvRefundAmountLabel);
    tvReturnPickupMessage = rootView.findViewById(R.id.tvReturnPickupMessage);
    tvReturnWindowCloses = rootView.findViewById(R.id.tvReturnWindowCloses);
    updatePaymentLayout = rootView.findViewById(R.id.updatePaymentLayout);
    viewScrollView = rootView.findViewById(R.id.viewScrollView);
    bankUpdateLayout = rootView.findViewById(R.id.bankUpdateLayout);
    refundEligibleHint = rootView.findViewById(R.id.refundEligibleHint);
    updateBankDetailsButton = rootView.findViewById(R.id.updateBankDetailsButton);
    // findViewById returns the first match in a depth-first walk from the root, so each include ID
    // must be unique on the screen for its holder to wrap the intended section.
    buyerCancelDetailsExpandable = new BuyerCancelDetails(rootView.findViewById(R.id.buyerCancelDetailsExpandable));
    cancelledItems = new CancelledItems(rootView.findViewById(R.id.cancelledItems));
    cardReturnReasonContainer = new ReturnReasonCard(rootView.findViewById(R.id.cardReturnReasonContainer));
    incEvcRequireReasons = new EvidenceReasons(rootView.findViewById(R.id.incEvcRequireReasons));
    orderSummaryLayout = new OrderSummary(rootView.findViewById(R.id.orderSummaryLayout));
    // This include goes through OrderSummaryHeaderBinding's own static bind, so its handling of
    // missing views follows that class, not the nested holders.
    itemSection = OrderSummaryHeaderBinding.bind(rootView.findViewById(R.id.itemSection));
    otherOrderDetailsStatus = new OtherOrderDetails(rootView.findViewById(R.id.otherOrderDetailsStatus));
    remarksSection = new RemarksSection(rootView.findViewById(R.id.remarksSection));
    returnSection = new ReturnSection(rootView.findViewById(R.id.returnSection));
    // Kept in a local so the card is found once and then used as the parent of its four child
    // lookups.
    View timer = rootView.findViewById(R.id.includeTATTimerValue);
    // The include's root must be a MaterialCardView or the cast throws ClassCastException. If the
    // include is absent, casting null succeeds and the first timer.findViewById throws
    // NullPointerException, because the arguments are evaluated left to right.
    includeTATTimerValue = new CountDownCardBinding((MaterialCardView) timer, timer.findViewById(R.id.imgTATTimerIcon),
        timer.findViewById(R.id.layoutTAT), timer.findViewById(R.id.normalCountDownTATTimer), timer.findViewById(R.id.textTATTitle));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsFragmentBinding bind(@NonNull View rootView) {
    return new OrderDetailsFragmentBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static OrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so parent, if given, only supplies layout params and the call
    // returns the layout's own root rather than the parent, which the cast in bind needs.
    View root = inflater.inflate(R.layout.order_details_fragment, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the view is added before binding, so bind receives it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
