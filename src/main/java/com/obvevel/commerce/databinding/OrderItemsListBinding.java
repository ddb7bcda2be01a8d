/*
 * Holds the views of an order items layout rooted in a LinearLayout: four CardViews, four
 * NonScrollExpandableListView lists, two icons, a MaterialCardView, a NudgeView and three texts.
 * The constructor stores the sixteen arguments in same-named final fields, and getRoot returns the
 * root. No code here ties a list to a card, so the number words in the names are the only link
 * between, say, firstCard and firstList.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.ui.order.NonScrollExpandableListView;

public final class OrderItemsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView firstCard;

  /**
   * The binding only holds this reference and sets nothing on the list. Adapters and listeners are
   * attached by whoever uses the field.
   */
  @NonNull
  public final NonScrollExpandableListView firstList;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final NonScrollExpandableListView secondList;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final MaterialCardView highlightCard;

  @NonNull
  public final NudgeView nudgeView;

  @NonNull
  public final NonScrollExpandableListView thirdList;

  @NonNull
  public final CardView fourthCard;

  @NonNull
  public final NonScrollExpandableListView fourthList;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final MaterialTextView subHeaderText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Parameters are not grouped by number: thirdCard comes before secondList, and highlightCard and
   * nudgeView sit between secondIcon and thirdList. Because secondCard and thirdCard share the
   * CardView type, passing arguments in numbered order would compile and silently misplace them.
   */
  public OrderItemsListBinding(@NonNull LinearLayout rootView, @NonNull CardView firstCard,
      @NonNull NonScrollExpandableListView firstList, @NonNull AppCompatImageView firstIcon,
      @NonNull CardView secondCard, @NonNull CardView thirdCard,
      @NonNull NonScrollExpandableListView secondList, @NonNull AppCompatImageView secondIcon,
      @NonNull MaterialCardView highlightCard, @NonNull NudgeView nudgeView,
      @NonNull NonScrollExpandableListView thirdList, @NonNull CardView fourthCard,
      @NonNull NonScrollExpandableListView fourthList, @NonNull MaterialTextView headerText,
      @NonNull MaterialTextView subHeaderText, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.firstList = firstList;
    this.firstIcon = firstIcon;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.secondList = secondList;
    this.secondIcon = secondIcon;
    this.highlightCard = highlightCard;
    this.nudgeView = nudgeView;
    this.thirdList = thirdList;
    this.fourthCard = fourthCard;
    this.fourthList = fourthList;
    this.headerText = headerText;
    this.subHeaderText = subHeaderText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
