/*
 * Keeps final references to a settings form rooted in a RelativeLayout: a back icon, a
 * RecyclerView, a MyEditText input, four MySwitchButton toggles, a save button and a second
 * RelativeLayout named headerLayout. The constructor only assigns its ten arguments to the
 * matching fields, and getRoot returns the stored root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.view.MyEditText;
import com.obvevel.commerce.view.MySwitchButton;

public final class SettingsFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MySwitchButton firstSwitch;

  @NonNull
  public final MyEditText inputField;

  @NonNull
  public final MySwitchButton secondSwitch;

  @NonNull
  public final MySwitchButton thirdSwitch;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * headerLayout has the same type as rootLayout but is a separate field; only rootLayout is
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final MySwitchButton fourthSwitch;

  /**
   * The four MySwitchButton parameters are not adjacent (inputField sits between the first and
   * second, saveButton and headerLayout between the third and fourth), so callers must follow this
   * exact order, since the types alone do not catch a swap.
   */
  public SettingsFormBinding(
      @NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView backIcon,
      @NonNull RecyclerView listView,
      @NonNull MySwitchButton firstSwitch,
      @NonNull MyEditText inputField,
      @NonNull MySwitchButton secondSwitch,
      @NonNull MySwitchButton thirdSwitch,
      @NonNull MaterialButton saveButton,
      @NonNull RelativeLayout headerLayout,
      @NonNull MySwitchButton fourthSwitch) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.listView = listView;
    this.firstSwitch = firstSwitch;
    this.inputField = inputField;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.saveButton = saveButton;
    this.headerLayout = headerLayout;
    this.fourthSwitch = fourthSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
