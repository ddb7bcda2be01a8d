/*
 * Shows a count of colors and a row of CircularColorWithTextView swatches in a ChipGroup, inflated
 * from view_colors_list. Each setColors call rebuilds the row. For every color name it looks for a
 * matching entry in the optional code list and gives the swatch either that entry's code or just
 * the name.
 */
package com.obvevel.commerce.view.selection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ViewColorsListBinding;
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CircularColorsListView extends LinearLayout {
    @Nullable
    public ViewColorsListBinding binding;
    public static final int INDEX = 0;

    public CircularColorsListView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        new ArrayList<>();
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.view_colors_list, this, false);
        this.addView(root);

        // id tracks the last lookup, so the exception below names the child view that was missing.
        int id = R.id.chipGroupColors;
        ChipGroup chipGroup = ViewBindings.findChildViewById(root, id);
        if (chipGroup != null) {
            id = R.id.textColorSize;
            MaterialTextView label = ViewBindings.findChildViewById(root, id);
            if (label != null) {
                this.binding = new ViewColorsListBinding((ConstraintLayout) root, chipGroup, label);
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setColors(@NotNull ArrayList<String> colorList, @Nullable ArrayList<ColorWithCode> colorCodeList) {
        // The list size picks the plural form of no_colors and is also its format argument, so
        // three colors choose the form the locale uses for 3 and insert 3 into it.
        String stringValue = this.getResources().getQuantityString(R.plurals.no_colors, colorList.size(), new Object[]{colorList.size()});
        getBinding().label.setText(stringValue);
        // Removing the old swatches first makes repeated calls replace the row instead of adding
        // to it.
        getBinding().chipGroup.removeAllViews();

        // create view and add to group
        for (String color : colorList) {
            ColorWithCode matchedColor = null;
            // With a null code list every color falls through to setOnlyColor.
            if (colorCodeList != null) {
                for (ColorWithCode item : colorCodeList) {
                    if (f.g(item.getColor(), color)) {
                        matchedColor = item;
                        break;
                    }
                }
            }

            CircularColorWithTextView view = new CircularColorWithTextView(this.getBinding().chipGroup.getContext(), null);

            String code;
            // The assignment inside the condition runs only when an entry was found, so the code
            // is read only on that path.
            boolean hasColorCode = matchedColor != null && (code = matchedColor.getCode()) != null && code.length() > 0;

            if (hasColorCode) {
                // The entry's own color name is passed with the code, so the name check inside
                // applyBackground sees that name.
                view.applyBackground(matchedColor.getColor(), matchedColor.getCode());
            } else {
                view.setOnlyColor(color);
            }

            getBinding().chipGroup.addView(view);
        }

        // Negative spacing, set after the swatches are added, makes neighbouring swatches overlap
        // by 20 pixels.
        getBinding().chipGroup.setChipSpacing(-20);
    }

    private ViewColorsListBinding getBinding() {
        return this.binding;
    }


}
