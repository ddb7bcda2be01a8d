/*
 * Binds an inflated language row: a card, a circular letter view, and heading and subheading
 * texts, all found by ID under a ConstraintLayout root. bind checks the four children in order and
 * throws on the first one absent. The root itself is cast to its type, not searched for.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.selection.CircularTextView;

public final class LangItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  /**
   * A CircularTextView found at R.id.textLangChar; a view of any other class at that ID fails the
   * assignment with a ClassCastException.
   */
  @NonNull
  public final CircularTextView langCharText;

  @NonNull
  public final MaterialTextView langHeadText;

  @NonNull
  public final MaterialTextView langSubHeadText;

  public LangItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card,
      @NonNull CircularTextView langCharText, @NonNull MaterialTextView langHeadText,
      @NonNull MaterialTextView langSubHeadText) {
    this.rootView = rootView;
    this.card = card;
    this.langCharText = langCharText;
    this.langHeadText = langHeadText;
    this.langSubHeadText = langSubHeadText;
  }

  @NonNull
  public static LangItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // Because id is reassigned before each search, a row missing both textLangHead and
    // textLangSubHead reports textLangHead, which is checked first.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.textLangChar;
      CircularTextView langCharText = ViewBindings.findChildViewById(rootView, id);
      if (langCharText == null) {
        break missingId;
      }

      id = R.id.textLangHead;
      MaterialTextView langHeadText = ViewBindings.findChildViewById(rootView, id);
      if (langHeadText == null) {
        break missingId;
      }

      id = R.id.textLangSubHead;
      MaterialTextView langSubHeadText = ViewBindings.findChildViewById(rootView, id);
      if (langSubHeadText == null) {
        break missingId;
      }

      // rootView is cast only after all four lookups pass, so a root of the wrong type shows up as
      // a ClassCastException, not as a missing-view message.
      return new LangItemBinding((ConstraintLayout) rootView, card, langCharText, langHeadText,
          langSubHeadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
