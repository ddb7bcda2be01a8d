/*
 * Draws one color swatch with an optional text label, inflated from view_circle_color. Callers
 * pick the swatch in one of three ways: setColorWithLabel shows a label and resolves the color
 * through applyColor with an optional list of named codes, setOnlyColor hides the label and
 * resolves by name alone, and applyBackground hides the label and uses a code given directly.
 * applyColor tries the list's code first and falls back to the name. Both applyColor and
 * applyBackground turn the special codes into drawables and an unparseable code into the white
 * drawable.
 */
package com.obvevel.commerce.view.selection;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ViewCircleColorBinding;
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CircularColorWithTextView extends LinearLayout {

    @Nullable
    public ViewCircleColorBinding binding;

    @NotNull
    public String color = "";

    public CircularColorWithTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // The root is inflated without attaching and then added by hand, so it becomes this
        // layout's single child.
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.view_circle_color, this, false);
        this.addView(root);

        // id always holds the last ID looked up, so when a lookup returns null the exception below
        // names that missing view.
        int id = R.id.circleViewLayout;
        LinearLayout circleViewLayout = ViewBindings.findChildViewById(root, id);
        if (circleViewLayout != null) {
            id = R.id.textSize;
            MaterialTextView textLabel = ViewBindings.findChildViewById(root, id);
            if (textLabel != null) {
                id = R.id.viewColor;
                ShapeableImageView image = ViewBindings.findChildViewById(root, id);
                if (image != null) {
                    // The binding is set only on this path and every other path throws, so
                    // getBinding is non-null once construction succeeds.
                    this.binding = new ViewCircleColorBinding((FrameLayout) root, textLabel, image);
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setColorWithLabel(@NotNull String name, @NotNull String label, @Nullable List<ColorWithCode> colorList) {
        // color records the name; setOnlyColor and applyBackground leave it unchanged.
        color = name;

        getBinding().textLabel.setText(label);
        applyColor(name, colorList);
    }

    public final void applyBackground(@NotNull String name, @NotNull String code) {
        String CODE_MULTI_COLOR = "#multi-color";
        String CODE_TRANSPARENT = "#transparent";

        // hide label
        ViewUtils2.hide(getBinding().textLabel);
        // With an empty code this comparison fails, so only the label is hidden and the swatch
        // keeps its previous background.
        boolean isColorCodeAvailable = true;
        boolean hasCode = code.length() > 0;
        if (isColorCodeAvailable == hasCode) {
            if (f.g(code, CODE_MULTI_COLOR)) {
                //multi colored
                getBinding().image.setBackgroundResource(R.drawable.ic_rectangle_multicolour);
            } else if (f.g(code, CODE_TRANSPARENT)) {
                // Transparent
                getBinding().image.setBackgroundResource(R.drawable.ic_rectangle_transparent);
            } else {
                // Color.parseColor takes forms such as #RRGGBB and #AARRGGBB: "#FF0000" gives
                // opaque red, while "#12" throws IllegalArgumentException and lands in the
                // white-drawable fallback below.
                try {
                    int colorInt;
                    // When f.g holds for the name and "White", the white drawable is used and the
                    // code is not parsed.
                    if (f.g(name, "White")) {
                        colorInt = R.drawable.round_background_white;
                        getBinding().image.setBackgroundResource(colorInt);
                    } else {
                        colorInt = Color.parseColor(code);
                        getBinding().image.setBackgroundColor(colorInt);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    getBinding().image.setBackgroundResource(R.drawable.round_background_white);
                }
            }
        }
    }


    //show colors
    public final void applyColor(String colorName, List<ColorWithCode> colorList) {
        // A null list and an empty list are treated alike: both go straight to the lookup by name.
        boolean isListEmpty = colorList == null || colorList.isEmpty();

        if (!isListEmpty) {
            ColorWithCode matchedColor = null;
            // Only the first entry for which f.g holds is used; any later duplicates are ignored.
            for (ColorWithCode item : colorList) {
                if (f.g(item.getColor(), colorName)) {
                    matchedColor = item;
                    break;
                }
            }

            if (matchedColor != null) {
                CharSequence code = matchedColor.getCode();
                // An entry with a null or empty code is passed over, and resolution continues by
                // name.
                if (!(code == null || code.length() == 0)) {
                    String colorCode = matchedColor.getCode();
                    if (f.g(colorCode, "#multi-color")) {
                        getBinding().image.setBackgroundResource(R.drawable.ic_rectangle_multicolour);
                    } else if (f.g(colorCode, "#transparent")) {
                        int colorId = R.drawable.ic_rectangle_metalic;
                        getBinding().image.setBackgroundResource(colorId);
                    } else if (f.g(colorName, "White")) {
                        int colorId = R.drawable.round_background_white;
                        getBinding().image.setBackgroundResource(colorId);
                    } else {
                        // An unparseable code falls back to the white drawable, as in applyBackground.
                        try {
                            int parsedColor = Color.parseColor(matchedColor.getCode());

                            // set color
                            Drawable background = getBinding().image.getBackground();

                            // The parsed color tints the current background only when it is a
                            // GradientDrawable; any other background is left as it is.
                            if (background instanceof GradientDrawable) {
                                ((GradientDrawable) background).setColor(parsedColor);
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                            getBinding().image.setBackgroundResource(R.drawable.round_background_white);
                        }
                    }

                    // Returning here keeps the name switch from overriding a color taken from the
                    // list.
                    return;
                }
            }
        }

        // Reached when the list gives no usable code; a null colorName throws NullPointerException
        // here, as any switch on a null String does.
        switch (colorName) {
            case "Multi-Coloured":
                getBinding().image.setBackgroundResource(R.drawable.ic_rectangle_multicolour);
                return;
            case "Metallic":
                getBinding().image.setBackgroundResource(R.drawable.ic_rectangle_metalic);
                return;
            case "Transparent":
                getBinding().image.setBackgroundResource(R.drawable.ic_rectangle_metalic);
                return;
            case "White":
                getBinding().image.setBackgroundResource(R.drawable.round_background_white);
                return;
            default:
                break;
        }

        // fall back to the color resource mapped to the color name
        int colorRes = com.obvevel.commerce.api.model.catalog.generic.Color.INSTANCE.getColor(colorName);

        Drawable background = getBinding().image.getBackground();
        Context imageContext = getBinding().image.getContext();
        // colorRes comes from the catalog Color class, written in full because
        // android.graphics.Color holds the short name in this file; ContextCompat.getColor turns
        // that ID into an ARGB int and throws Resources.NotFoundException for an ID that is not a
        // color resource.
        int colorInt = ContextCompat.getColor(imageContext, colorRes);

        GradientDrawable drawable = null;
        if (background instanceof GradientDrawable) {
            drawable = (GradientDrawable) background;
        }

        if (drawable != null) {
            drawable.setColor(colorInt);
        }


    }

    private ViewCircleColorBinding getBinding() {
        return this.binding;
    }

    public final void setOnlyColor(@NotNull String color) {
        ViewUtils2.hide(getBinding().textLabel);
        // The list is passed as null, so the color comes from the name alone.
        applyColor(color, null);
    }

    @NotNull
    public final String getColor() {
        return this.color;
    }

    public final void setLabel(@NotNull String label) {

        getBinding().textLabel.setText(label);
    }


}
