/*
 * Builds a two-part bar with a sorting section and a filter section, each showing a label, an icon
 * and a count badge, and passes taps on either section to a callback set by the caller. The
 * three-argument constructor inflates the layout only when XML attributes are given. It then looks
 * up every child view into `binding`, applies the styled attributes and registers this object as
 * the click listener of both containers. `onClick` reads the handler fields at tap time, so
 * handlers can be set at any point after construction. `binding` stays null when no attributes
 * were passed, so every later method checks it and does nothing in that case.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.StyleableAttrs;
import com.obvevel.commerce.databinding.FilterAndSortingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FilterAndSortingFeature extends ConstraintLayout implements View.OnClickListener {
   /**
    * Holds the inflated child views. It is set only by `inflateLayout`, so it is null for an
    * instance built with null attributes.
    */
   @Nullable
   public FilterAndSortingBinding binding;
   /**
    * Run when the sorting container is tapped. It is read at tap time, so changing it later takes
    * effect on the next tap.
    */
   @Nullable
   public Function0<Unit> sortingClickHandler;
   @Nullable
   public Function0<Unit> filterClickHandler;

   public FilterAndSortingFeature(@NotNull Context context, @Nullable AttributeSet attrs) {
      // the three-argument constructor already inflates the layout
      this(context, attrs, 0);
   }

   /**
    * Inflates the layout, requires all eight named children to exist, then copies the styled
    * attributes onto them and wires both containers to `onClick`. It either returns normally with
    * `binding` set or throws.
    */
   public final void inflateLayout(Context context, AttributeSet attrs) {
      // Inflating with attachToRoot false returns the layout's own root, which the binding needs,
      // instead of this view; the next line then adds it as this view's only child.
      View rootView = LayoutInflater.from(context).inflate(R.layout.filter_and_sorting_option_feature_layout, this, false);
      this.addView(rootView);
      // `id` is reassigned before each lookup, so when a lookup fails it still holds the ID of the
      // view that was missing, and the exception below names it.
      int id = R.id.filterContainer;
      ConstraintLayout filterContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (filterContainer != null) {
         id = R.id.filterCount;
         AppCompatTextView filterCount = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
         if (filterCount != null) {
            id = R.id.filterImage;
            AppCompatImageView filterImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
            if (filterImage != null) {
               id = R.id.filterText;
               AppCompatTextView filterText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
               if (filterText != null) {
                  id = R.id.sortingContainer;
                  ConstraintLayout sortingContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                  if (sortingContainer != null) {
                     id = R.id.sortingCount;
                     AppCompatTextView sortingCount = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                     if (sortingCount != null) {
                        id = R.id.sortingImage;
                        AppCompatImageView sortingImage = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                        if (sortingImage != null) {
                           id = R.id.sortingText;
                           AppCompatTextView sortingText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                           if (sortingText != null) {
                              // The inflated root is cast to CardView, so the layout's root
                              // element must be a CardView or this throws ClassCastException.
                              this.binding = new FilterAndSortingBinding((CardView)rootView, filterContainer, filterCount, filterImage, filterText, sortingContainer, sortingCount, sortingImage, sortingText);
                              // The indices read below map, in this order, 0 to the filter-enabled
                              // flag, 1 to the sorting-enabled flag, 2 to the background color, 3
                              // to the filter icon, 4 to the filter label, 5 to the sorting icon
                              // and 6 to the sorting label.
                              TypedArray attributeArray = context.obtainStyledAttributes(attrs, StyleableAttrs.FilterAndSortingFeature);
                              boolean isSortingEnabled = attributeArray.getBoolean(1, false);
                              boolean isFilterEnabled = attributeArray.getBoolean(0, false);
                              int sortingIcon = attributeArray.getResourceId(5, 0);
                              int filterIcon = attributeArray.getResourceId(3, 0);
                              // With no color attribute, both containers fall back to the grey_800
                              // color resolved against the current theme.
                              int backgroundColor = attributeArray.getColor(2, context.getResources().getColor(R.color.grey_800, context.getTheme()));
                              String sortingLabel = attributeArray.getString(6);
                              // A missing label attribute yields null, which is turned into an
                              // empty string so that `setText` gets a non-null value.
                              if (sortingLabel == null) {
                                 sortingLabel = "";
                              }

                              String filterLabel = attributeArray.getString(4);
                              if (filterLabel == null) {
                                 filterLabel = "";
                              }

                              // With the flag false (the default), the sorting text and image keep
                              // whatever the layout file gives them, and the label and icon
                              // attributes are ignored.
                              if (isSortingEnabled) {
                                 FilterAndSortingBinding currentBinding = this.binding;
                                 TextView sortingTextView;
                                 if (currentBinding != null) {
                                    sortingTextView = currentBinding.sortingText;
                                 } else {
                                    sortingTextView = null;
                                 }

                                 if (sortingTextView != null) {
                                    sortingTextView.setText(sortingLabel);
                                 }

                                 currentBinding = this.binding;
                                 if (currentBinding != null) {
                                    AppCompatImageView sortingImageView = currentBinding.sortingImage;
                                    if (sortingImageView != null) {
                                       sortingImageView.setImageResource(sortingIcon);
                                    }
                                 }
                              }

                              // Like the sorting block, this writes only when the filter flag is
                              // true; otherwise the layout's own filter text and icon remain.
                              if (isFilterEnabled) {
                                 FilterAndSortingBinding currentBinding = this.binding;
                                 TextView filterTextView = null;
                                 if (currentBinding != null) {
                                    filterTextView = currentBinding.filterText;
                                 }

                                 if (filterTextView != null) {
                                    filterTextView.setText(filterLabel);
                                 }

                                 currentBinding = this.binding;
                                 if (currentBinding != null) {
                                    AppCompatImageView filterImageView = currentBinding.filterImage;
                                    if (filterImageView != null) {
                                       filterImageView.setImageResource(filterIcon);
                                    }
                                 }
                              }

                              // The background color is applied to both containers whether or not
                              // either section is enabled.
                              FilterAndSortingBinding currentBinding = this.binding;
                              if (currentBinding != null) {
                                 View container = currentBinding.sortingContainer;
                                 if (container != null) {
                                    container.setBackgroundColor(backgroundColor);
                                 }
                              }

                              currentBinding = this.binding;
                              if (currentBinding != null) {
                                 View container = currentBinding.filterContainer;
                                 if (container != null) {
                                    container.setBackgroundColor(backgroundColor);
                                 }
                              }

                              // The TypedArray must not be used after recycling; every value was
                              // already copied into locals above.
                              attributeArray.recycle();
                              currentBinding = this.binding;
                              if (currentBinding != null) {
                                 View container = currentBinding.sortingContainer;
                                 if (container != null) {
                                    // Both containers share this one listener, and `onClick` works
                                    // out which one was tapped by comparing the view it receives.
                                    container.setOnClickListener(this);
                                 }
                              }

                              currentBinding = this.binding;
                              if (currentBinding != null) {
                                 View container = currentBinding.filterContainer;
                                 if (container != null) {
                                    container.setOnClickListener(this);
                                 }
                              }

                              return;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // The resource name comes from the ID of the first child that was missing, for example the
      // filter image's ID if that lookup returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Tests the tapped view against the sorting container first and the filter container second. At
    * most one handler runs, and a null handler, a null binding or any other view means nothing
    * happens.
    */
   @Override
   public final void onClick(@Nullable View v) {
      FilterAndSortingBinding currentBinding = this.binding;
      if (ch.qos.logback.core.net.ssl.f.g(v, currentBinding != null ? currentBinding.sortingContainer : null)) {
         Function0<Unit> handler = this.sortingClickHandler;
         if (handler != null) {
            handler.invoke();
         }
      } else {
         currentBinding = this.binding;
         if (ch.qos.logback.core.net.ssl.f.g(v, currentBinding != null ? currentBinding.filterContainer : null)) {
            Function0<Unit> handler = this.filterClickHandler;
            if (handler != null) {
               handler.invoke();
            }
         }
      }

   }

   /**
    * A positive count, for example 3, sets the badge text to "3" and makes it VISIBLE (0). Zero or
    * a negative count only makes it INVISIBLE (4), which keeps its layout space and leaves the old
    * text in place.
    */
   public final void setFilterCount(int count) {
      if (count > 0) {
         FilterAndSortingBinding currentBinding = this.binding;
         TextView countView;
         if (currentBinding != null) {
            countView = currentBinding.filterCount;
         } else {
            countView = null;
         }

         if (countView != null) {
            countView.setText(String.valueOf(count));
         }

         currentBinding = this.binding;
         if (currentBinding != null) {
            View countBadge = currentBinding.filterCount;
            if (countBadge != null) {
               countBadge.setVisibility(0);
            }
         }
      } else {
         FilterAndSortingBinding currentBinding = this.binding;
         if (currentBinding != null) {
            View countBadge = currentBinding.filterCount;
            if (countBadge != null) {
               countBadge.setVisibility(4);
            }
         }
      }

   }

   /**
    * Works like `setFilterCount` but on the sorting badge: a count above zero is written and
    * shown, and anything else hides the badge while keeping its space.
    */
   public final void setSortingCount(int count) {
      if (count > 0) {
         FilterAndSortingBinding currentBinding = this.binding;
         TextView countView;
         if (currentBinding != null) {
            countView = currentBinding.sortingCount;
         } else {
            countView = null;
         }

         if (countView != null) {
            countView.setText(String.valueOf(count));
         }

         currentBinding = this.binding;
         if (currentBinding != null) {
            View countBadge = currentBinding.sortingCount;
            if (countBadge != null) {
               countBadge.setVisibility(0);
            }
         }
      } else {
         FilterAndSortingBinding currentBinding = this.binding;
         if (currentBinding != null) {
            View countBadge = currentBinding.sortingCount;
            if (countBadge != null) {
               countBadge.setVisibility(4);
            }
         }
      }

   }

   /**
    * `defStyleAttr` is not passed on; the superclass always receives 0.
    */
   public FilterAndSortingFeature(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, 0);
      // Without attributes no layout is inflated, so the view stays empty and `binding` stays
      // null; the setters and click handling then have no effect.
      if (attrs != null) {
         this.inflateLayout(context, attrs);
      }

   }

   @Nullable
   public final Function0<Unit> getOnFilterClick() {
      return this.filterClickHandler;
   }

   @Nullable
   public final Function0<Unit> getOnSortingClick() {
      return this.sortingClickHandler;
   }

   /**
    * Only stores the callback; `onClick` reads the field on each tap, so no view needs updating
    * here.
    */
   public final void setOnFilterClick(@Nullable Function0<Unit> handler) {
      this.filterClickHandler = handler;
   }

   public final void setOnSortingClick(@Nullable Function0<Unit> handler) {
      this.sortingClickHandler = handler;
   }
}
