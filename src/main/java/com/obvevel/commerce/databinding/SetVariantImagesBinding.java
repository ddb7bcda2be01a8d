/*
 * Inflates the variant-images screen and collects its controls, including a nested action bar
 * binding, into final typed fields. inflate builds the view tree detached from parent, then checks
 * each required id in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it. The view found under the actions id is handed to
 * ActionBarBinding4.bind and kept as that binding rather than as a raw view. Unlike the onboarding
 * binding there is no attach flag, so callers add getRoot to a container themselves.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class SetVariantImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds the binding made by ActionBarBinding4.bind from the child view with id actions, not that
   * view itself.
   */
  @NonNull
  public final ActionBarBinding4 actions;

  @NonNull
  public final AppCompatImageButton btnClearAll;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnUploadSizeChart;

  @NonNull
  public final Group groupChartImageDetails;

  @NonNull
  public final Group groupUploadChartImage;

  @NonNull
  public final AppCompatImageButton imgSizeChartDelete;

  @NonNull
  public final AppCompatImageView imgSizeChartIcon;

  @NonNull
  public final ProgressBar sizeChartUploadProgress;

  @NonNull
  public final RecyclerView recyclerSetDetails;

  @NonNull
  public final AppCompatTextView setVariantImagesGuidelines;

  @NonNull
  public final AppCompatTextView sizeChartName;

  @NonNull
  public final AppCompatTextView sizeChartSize;

  /**
   * Each argument is stored unchanged; several share a type, such as sizeChartName and
   * sizeChartSize or the two image buttons, so their order must match the parameter list.
   */
  public SetVariantImagesBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ActionBarBinding4 actions, @NonNull AppCompatImageButton btnClearAll,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton btnUploadSizeChart,
      @NonNull Group groupChartImageDetails, @NonNull Group groupUploadChartImage,
      @NonNull AppCompatImageButton imgSizeChartDelete, @NonNull AppCompatImageView imgSizeChartIcon,
      @NonNull ProgressBar sizeChartUploadProgress, @NonNull RecyclerView recyclerSetDetails,
      @NonNull AppCompatTextView setVariantImagesGuidelines,
      @NonNull AppCompatTextView sizeChartName, @NonNull AppCompatTextView sizeChartSize) {
    this.rootLayout = rootLayout;
    this.actions = actions;
    this.btnClearAll = btnClearAll;
    this.btnSave = btnSave;
    this.btnUploadSizeChart = btnUploadSizeChart;
    this.groupChartImageDetails = groupChartImageDetails;
    this.groupUploadChartImage = groupUploadChartImage;
    this.imgSizeChartDelete = imgSizeChartDelete;
    this.imgSizeChartIcon = imgSizeChartIcon;
    this.sizeChartUploadProgress = sizeChartUploadProgress;
    this.recyclerSetDetails = recyclerSetDetails;
    this.setVariantImagesGuidelines = setVariantImagesGuidelines;
    this.sizeChartName = sizeChartName;
    this.sizeChartSize = sizeChartSize;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * parent is used only for layout parameters: the root is inflated with attach false and never
   * added to parent here.
   */
  @NonNull
  public static SetVariantImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false makes inflate return the layout's own root, which the lookups search and the
    // final cast treats as a ConstraintLayout.
    View rootLayout = inflater.inflate(R.layout.fragment_set_variant_images, parent, false);
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.actionBar;
      // The action bar container is typed as a ConstraintLayout, so a view of another class with
      // this id throws ClassCastException here instead of reaching the missing-id path.
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootLayout, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.actions;
      // Fetched as a plain View so any view type can carry this id; the typed wrapping happens in
      // the bind call below.
      View actions = ViewBindings.findChildViewById(rootLayout, id);
      if (actions == null) {
        break missingId;
      }
      // This runs before the remaining ids are checked, so anything ActionBarBinding4.bind throws
      // leaves inflate at this point and a later missing view such as btnClearAll is never
      // reported.
      ActionBarBinding4 binding_actions = ActionBarBinding4.bind(actions);

      id = R.id.btnClearAll;
      AppCompatImageButton btnClearAll = ViewBindings.findChildViewById(rootLayout, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootLayout, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnUploadSizeChart;
      MaterialButton btnUploadSizeChart = ViewBindings.findChildViewById(rootLayout, id);
      if (btnUploadSizeChart == null) {
        break missingId;
      }

      // constUploadChartImageHolder must also be a ConstraintLayout, under the same type rule as
      // the actionBar lookup.
      id = R.id.constUploadChartImageHolder;
      ConstraintLayout constUploadChartImageHolder = ViewBindings.findChildViewById(rootLayout, id);
      if (constUploadChartImageHolder == null) {
        break missingId;
      }

      id = R.id.groupChartImageDetails;
      Group groupChartImageDetails = ViewBindings.findChildViewById(rootLayout, id);
      if (groupChartImageDetails == null) {
        break missingId;
      }

      id = R.id.groupUploadChartImage;
      Group groupUploadChartImage = ViewBindings.findChildViewById(rootLayout, id);
      if (groupUploadChartImage == null) {
        break missingId;
      }

      id = R.id.imgSizeChartDelete;
      AppCompatImageButton imgSizeChartDelete = ViewBindings.findChildViewById(rootLayout, id);
      if (imgSizeChartDelete == null) {
        break missingId;
      }

      id = R.id.imgSizeChartIcon;
      AppCompatImageView imgSizeChartIcon = ViewBindings.findChildViewById(rootLayout, id);
      if (imgSizeChartIcon == null) {
        break missingId;
      }

      id = R.id.sizeChartUploadProgress;
      ProgressBar sizeChartUploadProgress = ViewBindings.findChildViewById(rootLayout, id);
      if (sizeChartUploadProgress == null) {
        break missingId;
      }

      id = R.id.recyclerSetDetails;
      RecyclerView recyclerSetDetails = ViewBindings.findChildViewById(rootLayout, id);
      if (recyclerSetDetails == null) {
        break missingId;
      }

      // Separators are fetched as plain View, so only their presence is checked, not their type.
      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootLayout, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootLayout, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.txtImageUploadDirection;
      AppCompatTextView txtImageUploadDirection = ViewBindings.findChildViewById(rootLayout, id);
      if (txtImageUploadDirection == null) {
        break missingId;
      }

      id = R.id.setVariantImagesGuidelines;
      AppCompatTextView setVariantImagesGuidelines = ViewBindings.findChildViewById(rootLayout, id);
      if (setVariantImagesGuidelines == null) {
        break missingId;
      }

      id = R.id.txtSetVariantImagesTitle;
      AppCompatTextView txtSetVariantImagesTitle = ViewBindings.findChildViewById(rootLayout, id);
      if (txtSetVariantImagesTitle == null) {
        break missingId;
      }

      id = R.id.sizeChartName;
      AppCompatTextView sizeChartName = ViewBindings.findChildViewById(rootLayout, id);
      if (sizeChartName == null) {
        break missingId;
      }

      id = R.id.sizeChartSize;
      AppCompatTextView sizeChartSize = ViewBindings.findChildViewById(rootLayout, id);
      if (sizeChartSize == null) {
        break missingId;
      }

      id = R.id.txtSizeChartTitle;
      AppCompatTextView txtSizeChartTitle = ViewBindings.findChildViewById(rootLayout, id);
      if (txtSizeChartTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; binding_actions, not the raw actions view,
      // fills the actions field, and the cast needs a ConstraintLayout root.
      return new SetVariantImagesBinding((ConstraintLayout) rootLayout, binding_actions, btnClearAll,
          btnSave, btnUploadSizeChart, groupChartImageDetails, groupUploadChartImage,
          imgSizeChartDelete, imgSizeChartIcon, sizeChartUploadProgress, recyclerSetDetails,
          setVariantImagesGuidelines, sizeChartName, sizeChartSize);
    }
    // Only reached through a break; for example, if btnSave is the first absent id, id still
    // equals R.id.btnSave here and the message carries its full resource name.
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
