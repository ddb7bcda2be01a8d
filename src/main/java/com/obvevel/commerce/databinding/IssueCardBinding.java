/*
 * Binds an existing card view after checking that three text children exist, but keeps only the
 * planned-pickup title. getRoot and getRootCard return the same card, the first typed as View and
 * the second as MaterialCardView.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class IssueCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final MaterialTextView plannedPickupTitle;

  public IssueCardBinding(@NonNull MaterialCardView rootCard,
      @NonNull MaterialTextView plannedPickupTitle) {
    this.rootCard = rootCard;
    this.plannedPickupTitle = plannedPickupTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

  /**
   * Gives callers the root as a MaterialCardView, so card methods need no cast from getRoot's
   * View.
   */
  @NonNull
  public MaterialCardView getRootCard() {
    return rootCard;
  }

  @NonNull
  public static IssueCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run issueMessageTitle, then rmDetailMessage, then textPlannedPickupTitle; the first
    // two only gate success, since no field stores them.
    missingId: {
      id = R.id.issueMessageTitle;
      MaterialTextView issueMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (issueMessageTitle == null) {
        break missingId;
      }

      id = R.id.rmDetailMessage;
      MaterialTextView rmDetailMessage = ViewBindings.findChildViewById(rootView, id);
      if (rmDetailMessage == null) {
        break missingId;
      }

      id = R.id.textPlannedPickupTitle;
      MaterialTextView plannedPickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (plannedPickupTitle == null) {
        break missingId;
      }

      // The root itself must be a MaterialCardView, or this cast throws ClassCastException.
      return new IssueCardBinding((MaterialCardView) rootView, plannedPickupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
