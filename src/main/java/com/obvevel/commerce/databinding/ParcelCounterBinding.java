/*
 * Binds a MaterialCardView counter that holds two AppCompatImageView buttons and an
 * AppCompatEditText. bind finds ivAdd, ivSubtract and tvParcelCount in that order and throws on
 * the first missing one. The constructor then publishes each of the three views under two field
 * names.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obvevel.commerce.R;

public final class ParcelCounterBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final AppCompatImageView subtractButton;

  @NonNull
  public final AppCompatEditText parcelCountInput;

  /** The names the shipment item rows use for the views above. */
  @NonNull
  public final AppCompatImageView plusButton;

  @NonNull
  public final AppCompatImageView minusButton;

  @NonNull
  public final AppCompatEditText countInput;

  public ParcelCounterBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView addButton, @NonNull AppCompatImageView subtractButton,
      @NonNull AppCompatEditText parcelCountInput) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.subtractButton = subtractButton;
    this.parcelCountInput = parcelCountInput;
    // The alias fields point to the same objects, not copies, so text or listeners set through
    // countInput are also seen through parcelCountInput.
    this.plusButton = addButton;
    this.minusButton = subtractButton;
    this.countInput = parcelCountInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ParcelCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAdd;
      // The field addButton comes from the ID ivAdd and subtractButton from ivSubtract, so the
      // field names differ from the IDs.
      AppCompatImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.ivSubtract;
      AppCompatImageView subtractButton = ViewBindings.findChildViewById(rootView, id);
      if (subtractButton == null) {
        break missingId;
      }

      id = R.id.tvParcelCount;
      AppCompatEditText parcelCountInput = ViewBindings.findChildViewById(rootView, id);
      if (parcelCountInput == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other type throws
      // ClassCastException.
      return new ParcelCounterBinding((MaterialCardView) rootView, addButton, subtractButton,
          parcelCountInput);
    }
    // id still holds the lookup that failed, for example R.id.tvParcelCount when only the input is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
