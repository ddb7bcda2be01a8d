/*
 * Builds its own view tree: inflate creates the layout, then finds a nudge view and a WebView by
 * id and wraps them with the ConstraintLayout root. A missing child makes inflate throw with that
 * view's resource name, so callers get a complete binding or none.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;

public final class SecureWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NudgeView nudge;

  @NonNull
  public final WebView webView;

  public SecureWebBinding(@NonNull ConstraintLayout rootView, @NonNull NudgeView nudge,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.nudge = nudge;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SecureWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the new tree is not added to any hierarchy, so
    // the caller must add getRoot to a container itself.
    View rootView = inflater.inflate(R.layout.secure_web_frament, null, false);
    int id;
    missingId: {
      id = R.id.nudge;
      NudgeView nudge = ViewBindings.findChildViewById(rootView, id);
      if (nudge == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new SecureWebBinding((ConstraintLayout) rootView, nudge, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
