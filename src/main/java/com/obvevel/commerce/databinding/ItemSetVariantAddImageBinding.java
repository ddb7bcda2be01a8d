/*
 * Binds an existing variant image row made of a RecyclerView, an included header bound through
 * SetDetailsBinding, and an included upload row. bind uses two nested labeled blocks: the outer
 * one for views under the row's root and the inner one for views under the upload row. Each
 * failure is therefore reported with the ID of the view that was absent.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ItemSetVariantAddImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final SetDetailsBinding itemHeader;

  /**
   * Built in bind from the upload row's root and its direction text view; the icon and upload
   * label are checked but not passed in.
   */
  @NonNull
  public final SimpleTextRowBinding itemImageUpload;

  public ItemSetVariantAddImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imageList, @NonNull SetDetailsBinding itemHeader,
      @NonNull SimpleTextRowBinding itemImageUpload) {
    this.rootView = rootView;
    this.imageList = imageList;
    this.itemHeader = itemHeader;
    this.itemImageUpload = itemImageUpload;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetVariantAddImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is found under R.id.imageHolder, even though the field is named
      // imageList.
      id = R.id.imageHolder;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.itemHeader;
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }
      // The header view reaches SetDetailsBinding.bind only after its null check, and before the
      // upload row is examined.
      SetDetailsBinding binding_itemHeader = SetDetailsBinding.bind(itemHeader);

      id = R.id.itemImageUpload;
      View itemImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (itemImageUpload == null) {
        break missingId;
      }

      // The included upload row is bound in place; its missing views are reported against it
      int uploadId;
      missingUploadId: {
        uploadId = R.id.imgIcon;
        // Searches under itemImageUpload rather than rootView, so a matching ID elsewhere in the
        // row does not satisfy this check.
        AppCompatImageView imgIcon = ViewBindings.findChildViewById(itemImageUpload, uploadId);
        if (imgIcon == null) {
          break missingUploadId;
        }

        uploadId = R.id.txtImageUpload;
        AppCompatTextView txtImageUpload = ViewBindings.findChildViewById(itemImageUpload, uploadId);
        if (txtImageUpload == null) {
          break missingUploadId;
        }

        uploadId = R.id.txtImageUploadDirection;
        AppCompatTextView txtImageUploadDirection =
            ViewBindings.findChildViewById(itemImageUpload, uploadId);
        if (txtImageUploadDirection == null) {
          break missingUploadId;
        }

        SimpleTextRowBinding binding_itemImageUpload =
            new SimpleTextRowBinding((ConstraintLayout) itemImageUpload, txtImageUploadDirection);
        return new ItemSetVariantAddImageBinding((ConstraintLayout) rootView, imageList, binding_itemHeader,
            binding_itemImageUpload);
      }
      // uploadId, not id, names the failure here. id still holds R.id.itemImageUpload, which was
      // found, so using it would report the wrong view.
      String missingUploadId = itemImageUpload.getResources().getResourceName(uploadId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingUploadId));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
