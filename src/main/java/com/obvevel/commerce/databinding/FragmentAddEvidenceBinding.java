/*
 * Inflates one layout that has a LinearLayout root and collects seven of its children by id into
 * final fields. inflate() is the only way to create an instance, since the constructor is private.
 * It inflates the layout, attaches it if asked, and then lets the constructor do the lookups.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

/**
 * Binding of fragment_add_evidence: why more evidence is needed, the photos and videos added so
 * far, a remark and the submit button.
 */
public final class FragmentAddEvidenceBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final View backButton;
  @NonNull public final RecyclerView reasonsList;
  @NonNull public final TextView filesAllowedText;
  @NonNull public final RecyclerView imagesList;
  @NonNull public final RecyclerView videosList;
  @NonNull public final EditText remarksInput;
  @NonNull public final MaterialButton submitButton;

  /**
   * Each field is filled by findViewById on the root, which searches the root and its descendants;
   * a field is null when its id is not in the inflated layout.
   */
  private FragmentAddEvidenceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    backButton = rootView.findViewById(R.id.backButton);
    reasonsList = rootView.findViewById(R.id.reasonsList);
    filesAllowedText = rootView.findViewById(R.id.filesAllowedText);
    imagesList = rootView.findViewById(R.id.imagesList);
    videosList = rootView.findViewById(R.id.videosList);
    remarksInput = rootView.findViewById(R.id.remarksInput);
    submitButton = rootView.findViewById(R.id.submitButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // the LinearLayout cast needs; parent still supplies the layout params. When attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_add_evidence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentAddEvidenceBinding((LinearLayout) root);
  }
}
