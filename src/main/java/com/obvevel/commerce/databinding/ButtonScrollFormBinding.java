/*
 * Holds final references to the views of a form: a ConstraintLayout root, a LinearLayout for
 * content, a ScrollView, two LinearLayout panels and a MaterialButton. The constructor only stores
 * what it receives, and getRoot returns the root, so the caller decides which views fill each
 * field.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonScrollFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final LinearLayout secondPanel;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * itemContainer1 and itemContainer2 share a type, so passing them in the wrong order still
     * compiles and points firstPanel and secondPanel at each other's view.
     */
    public ButtonScrollFormBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayout contentContainer,
            @NonNull ScrollView scrollConatiner,
            @NonNull LinearLayout itemContainer1,
            @NonNull LinearLayout itemContainer2,
            @NonNull MaterialButton finishButton
    ) {
        this.rootLayout = root;
        this.contentLayout = contentContainer;
        this.scrollView = scrollConatiner;
        this.firstPanel = itemContainer1;
        this.secondPanel = itemContainer2;
        this.actionButton = finishButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
