/*
 * Holds the views of a screen with a map, an address text, back and menu icons and a nested
 * info-card binding. All are set once by the constructor under a relative-layout root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.textview.MaterialTextView;

public final class MapInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final OrderItemBinding3 infoCard;

  /**
   * A MapView needs its host to forward lifecycle calls such as onCreate and onResume to it before
   * the map renders. This binding does not make those calls.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialTextView addressText;

  public MapInfoBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView menuIcon, @NonNull OrderItemBinding3 infoCard,
      @NonNull MapView mapView, @NonNull MaterialTextView addressText) {
    this.rootLayout = rootView;
    this.backIcon = backIcon;
    this.menuIcon = menuIcon;
    this.infoCard = infoCard;
    this.mapView = mapView;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
