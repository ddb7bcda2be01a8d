/*
 * Binds the profile review screen to typed fields: a back button, a NudgeView, a logo frame,
 * header and footer texts, six cards and four NonScrollExpandableListView lists. inflate builds
 * the layout with no parent and passes its root to bind. bind looks up each required child in a
 * fixed order and builds the binding only when all are present. A missing child stops bind at that
 * lookup and throws with that view's resource name. The root must be a LinearLayout for the final
 * cast.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.order.NonScrollExpandableListView;

public final class ProfileReviewActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Typed as NudgeView from the com.moengage.widgets package; this binding only holds the
   * reference.
   */
  @NonNull
  public final NudgeView nudge;

  /**
   * Typed as a FrameLayout container rather than as an image view.
   */
  @NonNull
  public final FrameLayout logoPic;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final MaterialTextView subHeaderText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final NonScrollExpandableListView personalDetailsList;

  @NonNull
  public final MaterialCardView highlightCard;

  @NonNull
  public final MaterialCardView myDocsCard;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final NonScrollExpandableListView secondList;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final NonScrollExpandableListView thirdList;

  @NonNull
  public final MaterialCardView fourthCard;

  @NonNull
  public final NonScrollExpandableListView bankDetailsList;

  /**
   * Parameters are assigned by position, and several share a type. For example, swapping the
   * secondCard and thirdCard arguments compiles but stores each card in the other's field.
   */
  public ProfileReviewActivityBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView btnBack, @NonNull NudgeView nudge, @NonNull FrameLayout logoPic, @NonNull AppCompatImageView secondIcon, @NonNull MaterialTextView headerText, @NonNull MaterialTextView subHeaderText, @NonNull MaterialTextView footerText, @NonNull MaterialCardView firstCard, @NonNull NonScrollExpandableListView personalDetailsList, @NonNull MaterialCardView highlightCard, @NonNull MaterialCardView myDocsCard, @NonNull MaterialCardView thirdCard, @NonNull NonScrollExpandableListView secondList, @NonNull MaterialCardView secondCard, @NonNull NonScrollExpandableListView thirdList, @NonNull MaterialCardView fourthCard, @NonNull NonScrollExpandableListView bankDetailsList) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.nudge = nudge;
    this.logoPic = logoPic;
    this.secondIcon = secondIcon;
    this.headerText = headerText;
    this.subHeaderText = subHeaderText;
    this.footerText = footerText;
    this.firstCard = firstCard;
    this.personalDetailsList = personalDetailsList;
    this.highlightCard = highlightCard;
    this.myDocsCard = myDocsCard;
    this.thirdCard = thirdCard;
    this.secondList = secondList;
    this.secondCard = secondCard;
    this.thirdList = thirdList;
    this.fourthCard = fourthCard;
    this.bankDetailsList = bankDetailsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-less form exists. Inflating with a null root means the layout's root view gets
   * no layout params from a parent, and the caller must attach getRoot itself, for example through
   * setContentView.
   */
  @NonNull
  public static ProfileReviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.profile_review_activity, null, false);
    return bind(root);
  }

  @NonNull
  public static ProfileReviewActivityBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup breaks out it still names the view
    // that failed.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches only below rootView, never rootView itself. The result is cast
      // to the variable's type at assignment, so a child of another class under this id throws
      // ClassCastException.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.nudge;
      NudgeView nudge = ViewBindings.findChildViewById(rootView, id);
      if (nudge == null) {
        break missingId;
      }

      id = R.id.logoPic;
      FrameLayout logoPic = ViewBindings.findChildViewById(rootView, id);
      if (logoPic == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.headerText;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.subHeaderText;
      MaterialTextView subHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderText == null) {
        break missingId;
      }

      id = R.id.footerText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.firstCard;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      // NonScrollExpandableListView is a class in the app's ui.order package. Its lookup works
      // like the others, since findChildViewById is generic over View subtypes.
      id = R.id.personalDetailsList;
      NonScrollExpandableListView personalDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsList == null) {
        break missingId;
      }

      id = R.id.highlightCard;
      MaterialCardView highlightCard = ViewBindings.findChildViewById(rootView, id);
      if (highlightCard == null) {
        break missingId;
      }

      id = R.id.myDocsCard;
      MaterialCardView myDocsCard = ViewBindings.findChildViewById(rootView, id);
      if (myDocsCard == null) {
        break missingId;
      }

      id = R.id.thirdCard;
      MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.secondList;
      NonScrollExpandableListView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.secondCard;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.thirdList;
      NonScrollExpandableListView thirdList = ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      id = R.id.fourthCard;
      MaterialCardView fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }

      id = R.id.bankDetailsList;
      NonScrollExpandableListView bankDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsList == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is handed a root of another type,
      // even one from a different layout that holds all these ids.
      return new ProfileReviewActivityBinding((LinearLayout) rootView, btnBack, nudge, logoPic, secondIcon, headerText, subHeaderText, footerText, firstCard, personalDetailsList, highlightCard, myDocsCard, thirdCard, secondList, secondCard, thirdList, fourthCard, bankDetailsList);
    }
    // getResourceName converts the numeric id into its package:type/name form, so the message
    // names the first missing view; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
