/*
 * Holds a LinearLayout root with four card views, four NonScrollExpandableListView lists, an icon,
 * a NudgeView and three text views for title, subtitle and footer. The constructor copies each of
 * its fourteen arguments into a matching final field and does no lookup or checking. getRoot
 * exposes the root for the ViewBinding contract.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.ui.order.NonScrollExpandableListView;

public final class CardListBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView addressCard;

  @NonNull
  public final NonScrollExpandableListView firstList;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final CardView fourthCard;

  @NonNull
  public final NonScrollExpandableListView secondList;

  @NonNull
  public final NonScrollExpandableListView thirdList;

  @NonNull
  public final NonScrollExpandableListView fourthList;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final NudgeView nudgeView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Arguments are not grouped in card and list pairs: addressCard and firstList come first, then
   * the other three cards, then the other three lists. Arguments of the same type, such as
   * secondCard and thirdCard, can be swapped without a compile error, so each position must match
   * the field it is meant for.
   */
  public CardListBinding3(@NonNull LinearLayout rootView, @NonNull CardView addressCard,
      @NonNull NonScrollExpandableListView firstList, @NonNull CardView secondCard,
      @NonNull CardView thirdCard, @NonNull CardView fourthCard,
      @NonNull NonScrollExpandableListView secondList, @NonNull NonScrollExpandableListView thirdList,
      @NonNull NonScrollExpandableListView fourthList, @NonNull AppCompatImageView icon,
      @NonNull NudgeView nudgeView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.addressCard = addressCard;
    this.firstList = firstList;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.fourthList = fourthList;
    this.icon = icon;
    this.nudgeView = nudgeView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
