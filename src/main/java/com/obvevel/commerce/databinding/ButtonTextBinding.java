/*
 * Holds a constraint layout with two buttons of different types and a message text; the class has
 * no bind or inflate, so instances come only from the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, set from the same constructor argument.
   */
  @NonNull
  public final ConstraintLayout root;

    @NonNull
    public final MaterialButton buttonFirst;

    @NonNull
    public final AppCompatButton buttonSecond;

    @NonNull
    public final MaterialTextView messageText;

    /**
     * buttonFirst and buttonSecond differ in type, so the compiler rejects swapping them;
     * messageText comes last.
     */
    public ButtonTextBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonFirst,
            @NonNull AppCompatButton buttonSecond, @NonNull MaterialTextView messageText) {
        this.rootView = rootView;
    this.root = rootView;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
