/*
 * Binds an app bar layout's views into final fields. bind looks up the menu text, the title text,
 * a guideline and the home icon under the given root, in that order, and returns a binding only
 * when every lookup succeeds. The first lookup that finds nothing stops the search, and the id it
 * tried is reported by resource name in a NullPointerException.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ActionBarBinding2 implements ViewBinding {
    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public final AppCompatImageView homeIcon;

    @NonNull
    public final MaterialTextView menuText;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * The two MaterialTextView arguments come as menuText then titleText; swapping them compiles
     * and binds each field to the other view.
     */
    public ActionBarBinding2(@NonNull AppBarLayout rootView, @NonNull MaterialTextView menuText,
            @NonNull MaterialTextView titleText, @NonNull AppCompatImageView homeIcon) {
        this.rootView = rootView;
        this.menuText = menuText;
        this.titleText = titleText;
        this.homeIcon = homeIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBarBinding2 bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds exactly the id that was not found.
        int id;
        missingId: {
            id = R.id.actionbarMenu;
            MaterialTextView menuText = ViewBindings.findChildViewById(rootView, id);
            if (menuText == null) {
                break missingId;
            }

            id = R.id.actionbarTitle;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast runs only after both text lookups succeed; a root that is not an
            // AppBarLayout throws ClassCastException here.
            AppBarLayout appBarLayout = (AppBarLayout) rootView;

            // A missing guideline ends bind with the R.id.gl message, although no field holds it.
            id = R.id.gl;
            Guideline gl = ViewBindings.findChildViewById(rootView, id);
            if (gl == null) {
                break missingId;
            }

            id = R.id.homeIcon;
            AppCompatImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeIcon == null) {
                break missingId;
            }

            return new ActionBarBinding2(appBarLayout, menuText, titleText, homeIcon);
        }
        // Example: if actionbarTitle is absent, id still holds R.id.actionbarTitle when the block
        // is left, so the message ends with that id's full resource name and the later lookups are
        // never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
