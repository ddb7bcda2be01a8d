/*
 * Holds the fifty-six references of an order-detail screen: eleven cards, six expandable lists,
 * five section bindings, twenty texts, three buttons, three icons, two underlined texts, and six
 * containers and other views including the root. There is no bind or inflate, so the caller finds
 * every view and passes it to the constructor. The class only stores these references. getRoot and
 * getRootLayout return the same ConstraintLayout with different static types.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.ui.order.NonScrollExpandableListView;
import com.obvevel.commerce.view.MyUnderLineTextView;

public final class OrderDetailBinding9 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three MaterialButton fields are stored separately; no click handling is attached here.
   */
  @NonNull
  public final MaterialButton firstButton;

  /**
   * contentLayout is a second ConstraintLayout, separate from rootView; nothing here checks that
   * it is a descendant of rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * firstUnderlinedText and secondUnderlinedText use the MyUnderLineTextView type, so plain
   * MaterialTextView instances cannot be passed for them.
   */
  @NonNull
  public final MyUnderLineTextView firstUnderlinedText;

  /**
   * The five section fields hold binding objects, not views; a section's views are reached through
   * its binding.
   */
  @NonNull
  public final OrderDetailFirstSectionBinding firstSection;

  @NonNull
  public final CardView firstCard;

  /**
   * All six list fields share the NonScrollExpandableListView type. No adapter or expansion state
   * for them is held in this class.
   */
  @NonNull
  public final NonScrollExpandableListView firstList;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final CardView fourthCard;

  @NonNull
  public final OrderDetailSecondSectionBinding secondSection;

  /**
   * Three AppCompatImageView fields hold icons; no image is set here.
   */
  @NonNull
  public final AppCompatImageView firstIcon;

  /**
   * The texts are numbered first to twentieth in field order, while the constructor parameters
   * interleave them with cards, lists and sections.
   */
  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final CardView fifthCard;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references together, so changing
   * the group's visibility can override visibility set on those views one by one. This class does
   * not say which views it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final MaterialTextView thirdText;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final OrderDetailThirdSectionBinding thirdSection;

  @NonNull
  public final OrderDetailFourthSectionBinding fourthSection;

  @NonNull
  public final CardView sixthCard;

  @NonNull
  public final NonScrollExpandableListView secondList;

  @NonNull
  public final MaterialTextView fourthText;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final MaterialTextView fifthText;

  @NonNull
  public final MaterialTextView sixthText;

  /**
   * nudgeView comes from an external widgets library; this class only stores it.
   */
  @NonNull
  public final NudgeView nudgeView;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialTextView seventhText;

  @NonNull
  public final MaterialTextView eighthText;

  @NonNull
  public final NonScrollExpandableListView thirdList;

  @NonNull
  public final MaterialTextView ninthText;

  @NonNull
  public final CardView seventhCard;

  @NonNull
  public final OrderDetailFifthSectionBinding fifthSection;

  @NonNull
  public final CardView eighthCard;

  @NonNull
  public final NonScrollExpandableListView fourthList;

  @NonNull
  public final MaterialTextView tenthText;

  @NonNull
  public final MaterialTextView eleventhText;

  @NonNull
  public final MaterialTextView twelfthText;

  @NonNull
  public final CardView ninthCard;

  @NonNull
  public final MaterialTextView thirteenthText;

  @NonNull
  public final MaterialTextView fourteenthText;

  @NonNull
  public final CardView tenthCard;

  @NonNull
  public final NonScrollExpandableListView fifthList;

  @NonNull
  public final CardView eleventhCard;

  @NonNull
  public final NonScrollExpandableListView sixthList;

  @NonNull
  public final MaterialTextView fifteenthText;

  @NonNull
  public final MaterialTextView sixteenthText;

  @NonNull
  public final MaterialTextView seventeenthText;

  @NonNull
  public final MaterialTextView eighteenthText;

  @NonNull
  public final MaterialTextView nineteenthText;

  @NonNull
  public final MaterialTextView twentiethText;

  @NonNull
  public final MyUnderLineTextView secondUnderlinedText;

  /**
   * dividerView is typed as plain View, so any view class can be passed for it.
   */
  @NonNull
  public final View dividerView;

  /**
   * A NestedScrollView accepts one direct child, which this class does not record.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The fifty-six parameters are positional. Twenty MaterialTextView slots and eleven CardView
   * slots share a type, so swapping two of them still compiles and shows up only as the wrong view
   * being updated at run time. Follow the parameter order exactly when calling.
   */
  public OrderDetailBinding9(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull ConstraintLayout contentLayout,
      @NonNull MyUnderLineTextView firstUnderlinedText,
      @NonNull OrderDetailFirstSectionBinding firstSection, @NonNull CardView firstCard,
      @NonNull NonScrollExpandableListView firstList, @NonNull CardView secondCard,
      @NonNull MaterialButton secondButton, @NonNull CardView thirdCard,
      @NonNull CardView fourthCard, @NonNull OrderDetailSecondSectionBinding secondSection,
      @NonNull AppCompatImageView firstIcon, @NonNull MaterialTextView firstText,
      @NonNull MaterialTextView secondText, @NonNull CardView fifthCard, @NonNull Group group,
      @NonNull MaterialTextView thirdText, @NonNull AppCompatImageView secondIcon,
      @NonNull OrderDetailThirdSectionBinding thirdSection,
      @NonNull OrderDetailFourthSectionBinding fourthSection, @NonNull CardView sixthCard,
      @NonNull NonScrollExpandableListView secondList, @NonNull MaterialTextView fourthText,
      @NonNull AppCompatImageView thirdIcon, @NonNull MaterialTextView fifthText,
      @NonNull MaterialTextView sixthText, @NonNull NudgeView nudgeView,
      @NonNull MaterialButton thirdButton, @NonNull MaterialTextView seventhText,
      @NonNull MaterialTextView eighthText, @NonNull NonScrollExpandableListView thirdList,
      @NonNull MaterialTextView ninthText, @NonNull CardView seventhCard,
      @NonNull OrderDetailFifthSectionBinding fifthSection, @NonNull CardView eighthCard,
      @NonNull NonScrollExpandableListView fourthList, @NonNull MaterialTextView tenthText,
      @NonNull MaterialTextView eleventhText, @NonNull MaterialTextView twelfthText,
      @NonNull CardView ninthCard, @NonNull MaterialTextView thirteenthText,
      @NonNull MaterialTextView fourteenthText, @NonNull CardView tenthCard,
      @NonNull NonScrollExpandableListView fifthList, @NonNull CardView eleventhCard,
      @NonNull NonScrollExpandableListView sixthList, @NonNull MaterialTextView fifteenthText,
      @NonNull MaterialTextView sixteenthText, @NonNull MaterialTextView seventeenthText,
      @NonNull MaterialTextView eighteenthText, @NonNull MaterialTextView nineteenthText,
      @NonNull MaterialTextView twentiethText, @NonNull MyUnderLineTextView secondUnderlinedText,
      @NonNull View dividerView, @NonNull NestedScrollView scrollView) {
    // Stores each argument without checking it; a null passes despite NonNull and fails at first
    // use.
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.contentLayout = contentLayout;
    this.firstUnderlinedText = firstUnderlinedText;
    this.firstSection = firstSection;
    this.firstCard = firstCard;
    this.firstList = firstList;
    this.secondCard = secondCard;
    this.secondButton = secondButton;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.secondSection = secondSection;
    this.firstIcon = firstIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.fifthCard = fifthCard;
    this.group = group;
    this.thirdText = thirdText;
    this.secondIcon = secondIcon;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.sixthCard = sixthCard;
    this.secondList = secondList;
    this.fourthText = fourthText;
    this.thirdIcon = thirdIcon;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.nudgeView = nudgeView;
    this.thirdButton = thirdButton;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.thirdList = thirdList;
    this.ninthText = ninthText;
    this.seventhCard = seventhCard;
    this.fifthSection = fifthSection;
    this.eighthCard = eighthCard;
    this.fourthList = fourthList;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.ninthCard = ninthCard;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
    this.tenthCard = tenthCard;
    this.fifthList = fifthList;
    this.eleventhCard = eleventhCard;
    this.sixthList = sixthList;
    this.fifteenthText = fifteenthText;
    this.sixteenthText = sixteenthText;
    this.seventeenthText = seventeenthText;
    this.eighteenthText = eighteenthText;
    this.nineteenthText = nineteenthText;
    this.twentiethText = twentiethText;
    this.secondUnderlinedText = secondUnderlinedText;
    this.dividerView = dividerView;
    this.scrollView = scrollView;
  }

  /**
   * Returns rootView typed as View, as ViewBinding requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, but as a ConstraintLayout, so callers can use layout
   * methods without a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
