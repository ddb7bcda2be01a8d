/*
 * Lets the user pick footwear sizes for the selected colour variant of a set item from four chip
 * groups, one per size category, and passes the choice to the shared SetViewModel. onCreateView
 * builds the binding, and onViewCreated then wires the loading handler, registers the draft-saved
 * observer and draws the screen through initViews. Chip clicks narrow the screen to the touched
 * category's group, or show all groups again once the last chip in a group is unchecked. The
 * positive button checks the colour and size, writes the checked sizes and the category into the
 * view model's selectedVariant and draft, and only then hands control to the NavigationListener.
 * The fragment and the view model share state through selectedVariant, draft, currentItem and
 * productSchema.
 */
package com.obvevel.commerce.ui.sets.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.databinding.ColorPreviewBinding;
import com.obvevel.commerce.databinding.FragmentSizeBinding;
import com.obvevel.commerce.ui.sets.fragment.AddColorDetailsFragment.NavigationListener;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel.ColorVariant;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel.SetItem;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.ColorRectangleView;
import com.obvevel.commerce.view.MyUnderLineTextView;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FootwearSizeFragment extends Hilt_FootwearSizeFragment {
   /**
    * Set in onCreateView and cleared in onDestroyView. Every getBinding caller dereferences it
    * without a check, so those methods may run only while the view exists.
    */
   private FragmentSizeBinding filterPanelBinding;
   @NotNull
   private final NavigationListener navigationListener;
   private String pageName;
   private String path;
   /**
    * Holds the state this screen reads and writes. It must be set before onViewCreated, because
    * initPostActivityCreated dereferences it straight away.
    */
   public SetViewModel viewModel;
   @NotNull
   private final Observer<Resource<Boolean>> refreshScreenObserver;
   @NotNull
   private final View.OnClickListener onClickListener;
   @NotNull
   private final View.OnClickListener onChipClickListener;

   /**
    * The listeners are built once here, so each chip rebuild and each initViews call reuses the
    * same instances.
    */
   public FootwearSizeFragment(@NotNull NavigationListener navigationListener) {
      super();
      this.navigationListener = navigationListener;
      this.pageName = "FootwearSizeFragment";
      this.path = "/FootwearSizeFragment";
      this.refreshScreenObserver = resource -> onRefreshScreen(this, resource);
      this.onClickListener = view -> onActionClicked(this, view);
      this.onChipClickListener = view -> onChipClicked(this, view);
   }

   public final SetViewModel getViewModel() {
      SetViewModel viewModel = this.viewModel;
      if (viewModel != null) {
         return viewModel;
      } else {
         return null;
      }
   }

   public final void setViewModel(SetViewModel viewModel) {
      this.viewModel = viewModel;
   }

   private final FragmentSizeBinding getBinding() {
      return this.filterPanelBinding;
   }

   /**
    * Ignores the resource and reruns initViews. That rebuilds every chip, so only sizes already
    * stored in selectedVariant come back checked.
    */
   public static final void onRefreshScreen(FootwearSizeFragment fragment, Resource<Boolean> resource) {
      fragment.initViews();
   }

   /**
    * A checked chip narrows the screen to the group that pairs with its parent chip group. An
    * unchecked chip triggers a reset only when no chip in its group is still checked. For example,
    * unchecking the only checked chip in sizeOption1 leaves flag true and calls resetAllSize.
    */
   public static final void onChipClicked(FootwearSizeFragment fragment, View view) {
      if (view instanceof Chip && ((Chip)view).isChecked()) {
         ViewParent parent = ((Chip)view).getParent();
         if (ch.qos.logback.core.net.ssl.f.g(parent, fragment.getBinding().sizeOption1)) {
            fragment.hideAllSizesExcept(fragment.getBinding().groupSizeOption1);
         } else if (ch.qos.logback.core.net.ssl.f.g(parent, fragment.getBinding().sizeInInches)) {
            fragment.hideAllSizesExcept(fragment.getBinding().groupSizeInInches);
         } else if (ch.qos.logback.core.net.ssl.f.g(parent, fragment.getBinding().sizeInAges)) {
            fragment.hideAllSizesExcept(fragment.getBinding().groupSizeInAges);
         } else if (ch.qos.logback.core.net.ssl.f.g(parent, fragment.getBinding().sizeOption4)) {
            fragment.hideAllSizesExcept(fragment.getBinding().groupSizeOption4);
         }
      } else if (view instanceof Chip && !((Chip)view).isChecked()) {
         // Stays true when the parent is not a ChipGroup, so that case also resets.
         boolean flag = true;
         if (((Chip)view).getParent() instanceof ChipGroup) {
            ChipGroup chipGroup = (ChipGroup)((Chip)view).getParent();
            int i = 0;

            // Stops at the first checked chip, because one is enough to keep the current
            // narrowing.
            for(int count = chipGroup.getChildCount(); i < count; ++i) {
               if (chipGroup.getChildAt(i) instanceof Chip && ((Chip)chipGroup.getChildAt(i)).isChecked()) {
                  flag = false;
                  break;
               }
            }
         }

         // Nothing left selected: show every size group again
         if (flag) {
            fragment.resetAllSize();
         }
      }

   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The binding exists by now because onCreateView has already returned.
      this.initPostActivityCreated();
   }

   /**
    * The order matters. The loading handler is set before anything can load, and the observer is
    * registered before the first draw. If draftSavedLiveData already holds a value, LiveData
    * delivers it once the view lifecycle starts, so initViews may run a second time.
    */
   public final void initPostActivityCreated() {
      this.getViewModel().loadingHandler = this.getSvBaseViewModel();
      this.initObservers();
      this.initViews();
   }

   private final void initObservers() {
      // Bound to the view lifecycle owner so the observer is removed with the view and never
      // touches a cleared binding.
      this.getViewModel().draftSavedLiveData.observe(this.getViewLifecycleOwner(), this.refreshScreenObserver);
   }

   @Override
   @NotNull
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // Each required view is looked up in a fixed order, and id is updated before each lookup. A
      // null result drops out of the nested ifs with id naming the missing view. contentHolder and
      // the four label texts are checked for presence only and are not kept in the binding.
      View view = inflater.inflate(R.layout.fragment_footwear_size, container, false);
      int id = R.id.btnNegative;
      MaterialButton btnNegative = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnNegative);
      if (btnNegative != null) {
         id = R.id.btnPositive;
         MaterialButton btnPositive = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnPositive);
         if (btnPositive != null) {
            id = R.id.changeSizeOption;
            MyUnderLineTextView changeSizeOption = (MyUnderLineTextView) ViewBindings.findChildViewById(view,
                  R.id.changeSizeOption);
            if (changeSizeOption != null) {
               id = R.id.contentHolder;
               if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.contentHolder) != null) {
                  id = R.id.groupSizeInAges;
                  Group groupSizeInAges = (Group) ViewBindings.findChildViewById(view, R.id.groupSizeInAges);
                  if (groupSizeInAges != null) {
                     id = R.id.groupSizeInInches;
                     Group groupSizeInInches = (Group) ViewBindings.findChildViewById(view, R.id.groupSizeInInches);
                     if (groupSizeInInches != null) {
                        id = R.id.groupSizeOption1;
                        Group groupSizeOption1 = (Group) ViewBindings.findChildViewById(view, R.id.groupSizeOption1);
                        if (groupSizeOption1 != null) {
                           id = R.id.groupSizeOption4;
                           Group groupSizeOption4 = (Group) ViewBindings.findChildViewById(view, R.id.groupSizeOption4);
                           if (groupSizeOption4 != null) {
                              id = R.id.previewHolder;
                              View previewHolderView = ViewBindings.findChildViewById(view, R.id.previewHolder);
                              if (previewHolderView != null) {
                                 // The preview area gets its own nested binding, which initViews
                                 // later uses for the description text and the colour swatch.
                                 ColorPreviewBinding previewHolder = ColorPreviewBinding.bind(previewHolderView);
                                 id = R.id.sizeInAges;
                                 ChipGroup sizeInAges = (ChipGroup) ViewBindings.findChildViewById(view,
                                       R.id.sizeInAges);
                                 if (sizeInAges != null) {
                                    id = R.id.sizeInInches;
                                    ChipGroup sizeInInches = (ChipGroup) ViewBindings.findChildViewById(view,
                                          R.id.sizeInInches);
                                    if (sizeInInches != null) {
                                       id = R.id.sizeOption1;
                                       ChipGroup sizeOption1 = (ChipGroup) ViewBindings.findChildViewById(view,
                                             R.id.sizeOption1);
                                       if (sizeOption1 != null) {
                                          id = R.id.sizeOption4;
                                          ChipGroup sizeOption4 = (ChipGroup) ViewBindings.findChildViewById(view,
                                                R.id.sizeOption4);
                                          if (sizeOption4 != null) {
                                             id = R.id.txtLabelSizeInAges;
                                             if ((AppCompatTextView) ViewBindings.findChildViewById(view,
                                                   R.id.txtLabelSizeInAges) != null) {
                                                id = R.id.txtLabelSizeInInches;
                                                if ((AppCompatTextView) ViewBindings.findChildViewById(view,
                                                      R.id.txtLabelSizeInInches) != null) {
                                                   id = R.id.txtLabelSizeOption1;
                                                   if ((MaterialTextView) ViewBindings.findChildViewById(view,
                                                         R.id.txtLabelSizeOption1) != null) {
                                                      id = R.id.txtLabelSizeOption4;
                                                      if ((AppCompatTextView) ViewBindings.findChildViewById(view,
                                                            R.id.txtLabelSizeOption4) != null) {
                                                         // Reached only when every lookup succeeded. The root
                                                         // view is assumed to be a ConstraintLayout.
                                                         this.filterPanelBinding = new FragmentSizeBinding((ConstraintLayout) view,
                                                               btnNegative, btnPositive, changeSizeOption, groupSizeInAges,
                                                               groupSizeInInches, groupSizeOption1, groupSizeOption4,
                                                               previewHolder, sizeInAges, sizeInInches, sizeOption1,
                                                               sizeOption4);
                                                         return this.getBinding().getRoot();
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only after a failed lookup, with id still holding that view's resource id.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // After this, getBinding returns null until the next onCreateView.
      this.filterPanelBinding = null;
   }

   /**
    * Hides all four groups and then shows the one passed in, so exactly one group stays visible.
    * It also shows changeSizeOption and sets the positive button's enabled state.
    */
   private final void hideAllSizesExcept(View groupVisible) {
      FragmentSizeBinding binding = this.getBinding();
      ViewUtils2.hide(binding.groupSizeOption1);
      ViewUtils2.hide(binding.groupSizeInInches);
      ViewUtils2.hide(binding.groupSizeInAges);
      ViewUtils2.hide(binding.groupSizeOption4);
      groupVisible.setVisibility(View.VISIBLE);
      binding.changeSizeOption.setVisibility(View.VISIBLE);
      // The && short-circuits, so isSizePresent, which writes the category and sizes into the view
      // model, runs only when a colour name is set.
      binding.btnPositive.setEnabled(this.arePreviousDataFilled() && this.isSizePresent());
      ColorVariant variant = this.getViewModel().selectedVariant;
      if (variant != null) {
         SetItem setItem = this.getViewModel().currentItem;
         // Hidden as soon as the set holds colour variants other than this one
         if (setItem != null && (variant.isDefault && setItem.colors.size() > 1 || !variant.isDefault && setItem.colors.size() > 0)) {
            ViewUtils2.hide(binding.changeSizeOption);
         }
      }

   }

   /**
    * resetAllSize must run first because it recreates the chips. Checking chips before it would be
    * undone.
    */
   private final void initViews() {
      FragmentSizeBinding binding = this.getBinding();
      binding.previewHolder.descriptionText.setText(this.getString(R.string.sets_select_color_desc));
      this.resetAllSize();
      ColorVariant variant = this.getViewModel().selectedVariant;
      // With no stored sizes, the layout is left as resetAllSize made it, with all chips
      // unchecked.
      if (variant != null && !variant.sizes.isEmpty()) {
         Schema schema = this.getViewModel().productSchema;
         if (schema != null) {
            // Uses the same category-to-group mapping as resetAllSize and isSizePresent: Girls to
            // sizeOption4, Mens to sizeOption1, Boys to sizeInAges, Womens to sizeInInches.
            // resetAllSize already narrowed the screen while every chip was unchecked, which left
            // the button disabled. Narrowing again after preselecting re-evaluates the button with
            // the restored checks.
            switch(schema.getValueString()) {
               case "Girls Footwear size":
                  this.preselectSizesFromViewModel(binding.sizeOption4);
                  this.hideAllSizesExcept(binding.groupSizeOption4);
                  break;
               case "Mens Footwear size":
                  this.preselectSizesFromViewModel(binding.sizeOption1);
                  this.hideAllSizesExcept(binding.groupSizeOption1);
                  break;
               case "Boys Footwear size":
                  this.preselectSizesFromViewModel(binding.sizeInAges);
                  this.hideAllSizesExcept(binding.groupSizeInAges);
                  break;
               case "Womens Footwear size":
                  this.preselectSizesFromViewModel(binding.sizeInInches);
                  this.hideAllSizesExcept(binding.groupSizeInInches);
                  break;
               default:
                  break;
            }
         }
      }

      // The colour swatch is painted only when the variant has a colour name. Otherwise it keeps
      // whatever it showed before.
      ColorVariant currentVariant = this.getViewModel().selectedVariant;
      if (currentVariant != null) {
         String colorName = currentVariant.colorName;
         if (colorName != null) {
            ColorRectangleView colourIcon = this.getBinding().previewHolder.colorView;
            ColorRectangleView.setColor(colourIcon, colorName, null, 2, null);
         }
      }

      // setOnClickListener replaces any earlier listener, so repeated initViews calls do not stack
      // handlers.
      binding.btnPositive.setOnClickListener(this.onClickListener);
      binding.btnNegative.setOnClickListener(this.onClickListener);
      binding.changeSizeOption.setOnClickListener(this.onClickListener);
   }

   @Override
   @NotNull
   public String getPageName() {
      // Defaults to the value set in the constructor unless setPageName changed it.
      return this.pageName;
   }

   public void setPageName(@NotNull String pageName) {
      this.pageName = pageName;
   }

   @Override
   @NotNull
   public String getPath() {
      // Defaults to the value set in the constructor unless setPath changed it.
      return this.path;
   }

   @Override
   public void setPath(@NotNull String path) {
      this.path = path;
   }

   /**
    * Only the colour name counts as earlier data being filled.
    */
   private final boolean arePreviousDataFilled() {
      ColorVariant variant = this.getViewModel().selectedVariant;
      // Also false when no variant is selected.
      return (variant != null ? variant.colorName : null) != null;
   }

   /**
    * Empties the group, then adds one checkable chip per option in list order. An empty list
    * leaves the group empty.
    */
   private final void addChipList(List<String> options, ChipGroup chipGroup) {
      chipGroup.removeAllViews();

      for (String option : options) {
         // Inflated with attachToRoot false so the chip can be set up before addView attaches it.
         View chip = LayoutInflater.from(this.getContext()).inflate(R.layout.single_chip_layout, chipGroup, false);
         // The chip id comes from the option text's hash code, so equal texts give equal ids.
         chip.setId(option.hashCode());
         ((Chip)chip).setText((CharSequence)option);
         ((Chip)chip).setCheckable(true);
         ((Chip)chip).setOnClickListener(this.onChipClickListener);
         chipGroup.addView(chip);
      }

   }

   /**
    * changeSizeOption wipes the variant's sizes and quantities and redraws. Because
    * draft.productName is not cleared, resetAllSize can narrow the screen back to the same
    * category, now with no chip checked. The positive button checks the colour first and the sizes
    * second, and shows the matching error for the first failure. The negative button goes back
    * with no check and no write.
    */
   static void onActionClicked(FootwearSizeFragment fragment, View view) {
      if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().changeSizeOption)) {
         ColorVariant variant = fragment.getViewModel().selectedVariant;
         if (variant != null) {
            AbstractCollection sizes = variant.sizes;
            if (sizes != null) {
               sizes.clear();
            }
         }

         variant = fragment.getViewModel().selectedVariant;
         if (variant != null) {
            LinkedHashMap<String, Integer> quantities = variant.quantities;
            if (quantities != null) {
               quantities.clear();
            }
         }

         fragment.resetAllSize();
      } else if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().btnPositive)) {
         if (fragment.arePreviousDataFilled()) {
            if (fragment.isSizePresent()) {
               // By this point isSizePresent has already stored the checked sizes and category.
               fragment.navigationListener.onNext(fragment);
            } else {
               String msg = fragment.getString(R.string.please_select_size);
               fragment.showError(msg);
            }
         } else {
            String message = fragment.getString(R.string.data_not_filled);
            fragment.showError(message);
         }
      } else if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().btnNegative)) {
         fragment.navigationListener.onPrevious(fragment);
      }

   }

   /**
    * Gathers the text of every checked chip across all four groups, whether visible or hidden,
    * scanning Mens, Womens, Boys and then Girls. The category ends up as that of the last group
    * with a checked chip. For example, checked chips in sizeOption1 and sizeOption4 give "Girls
    * Footwear size". Returns true exactly when at least one chip is checked.
    */
   private final boolean isSizePresent() {
      // A LinkedHashSet drops repeated texts and keeps scan order, and that order is what
      // variant.sizes receives.
      LinkedHashSet<String> selectedSize = new LinkedHashSet<>();
      String category = "";
      int count = this.getBinding().sizeOption1.getChildCount();

      View child;
      Chip chip;
      for(int i = 0; i < count; ++i) {
         child = this.getBinding().sizeOption1.getChildAt(i);
         if (child instanceof Chip) {
            chip = (Chip)this.getBinding().sizeOption1.getChildAt(i);
            if (chip.isChecked()) {
               selectedSize.add(chip.getText().toString());
               category = "Mens Footwear size";
            }
         }
      }

      int i;
      for(i = 0; i < this.getBinding().sizeInInches.getChildCount(); ++i) {
         child = this.getBinding().sizeInInches.getChildAt(i);
         if (child instanceof Chip) {
            chip = (Chip)this.getBinding().sizeInInches.getChildAt(i);
            if (chip.isChecked()) {
               selectedSize.add(chip.getText().toString());
               category = "Womens Footwear size";
            }
         }
      }

      for(i = 0; i < this.getBinding().sizeInAges.getChildCount(); ++i) {
         child = this.getBinding().sizeInAges.getChildAt(i);
         if (child instanceof Chip) {
            chip = (Chip)this.getBinding().sizeInAges.getChildAt(i);
            if (chip.isChecked()) {
               selectedSize.add(chip.getText().toString());
               category = "Boys Footwear size";
            }
         }
      }

      for(i = 0; i < this.getBinding().sizeOption4.getChildCount(); ++i) {
         child = this.getBinding().sizeOption4.getChildAt(i);
         if (child instanceof Chip) {
            chip = (Chip)this.getBinding().sizeOption4.getChildAt(i);
            if (chip.isChecked()) {
               selectedSize.add(chip.getText().toString());
               category = "Girls Footwear size";
            }
         }
      }

      // With nothing checked, the size type (draft.productName) and variant.sizes are left as they were.
      if (!selectedSize.isEmpty()) {
         SetItem setItem = this.getViewModel().draft;
         if (setItem != null) {
            setItem.productName = category;
         }

         ColorVariant variant = this.getViewModel().selectedVariant;
         // Sizes are replaced only when the variant and its size collection both exist. Quantities
         // are left untouched here.
         if ((variant != null ? variant.sizes : null) != null) {
            variant = this.getViewModel().selectedVariant;
            AbstractCollection sizes;
            if (variant != null) {
               sizes = variant.sizes;
               if (sizes != null) {
                  sizes.clear();
               }
            }

            variant = this.getViewModel().selectedVariant;
            if (variant != null) {
               sizes = variant.sizes;
               if (sizes != null) {
                  sizes.addAll(selectedSize);
               }
            }
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Only ever checks chips and never unchecks them. Chip.setChecked does not fire the click
    * listener, so onChipClicked does not run for these changes. It relies on selectedVariant.sizes
    * being non-null, which initViews ensures by calling this only when the sizes are non-empty.
    */
   private final void preselectSizesFromViewModel(ChipGroup chipGroup) {
      int count = chipGroup.getChildCount();

      for(int i = 0; i < count; ++i) {
         if (chipGroup.getChildAt(i) instanceof Chip) {
            Chip chip = (Chip)chipGroup.getChildAt(i);
            ColorVariant variant = this.getViewModel().selectedVariant;
            if (variant != null && variant.sizes.contains(chip.getText().toString())) {
               chip.setChecked(true);
            }
         }
      }

   }

   /**
    * Hides changeSizeOption, shows every group, disables the positive button, and rebuilds all
    * chips, which drops their checked state. It then narrows the screen to one category where one
    * is known.
    */
   private final void resetAllSize() {
      FragmentSizeBinding binding = this.getBinding();
      ViewUtils2.hide(binding.changeSizeOption);
      binding.groupSizeOption1.setVisibility(View.VISIBLE);
      binding.groupSizeInInches.setVisibility(View.VISIBLE);
      binding.groupSizeInAges.setVisibility(View.VISIBLE);
      binding.groupSizeOption4.setVisibility(View.VISIBLE);
      binding.btnPositive.setEnabled(false);
      SchemaConstants.Companion companion = SchemaConstants.Companion;
      // Each SchemaConstants list feeds the group that the category switches pair with it: Mens to
      // sizeOption1, Womens to sizeInInches, Boys to sizeInAges, Girls to sizeOption4.
      List<String> options = Arrays.asList(companion.getMENS_FOOTWEAR_SIZE());
      ChipGroup chipGroup = binding.sizeOption1;
      this.addChipList(options, chipGroup);
      options = Arrays.asList(companion.getWOMENS_FOOTWEAR_SIZE());
      chipGroup = binding.sizeInInches;
      this.addChipList(options, chipGroup);
      options = Arrays.asList(companion.getBOYS_FOOTWEAR_SIZE());
      chipGroup = binding.sizeInAges;
      this.addChipList(options, chipGroup);
      options = Arrays.asList(companion.getGIRLS_FOOTWEAR_SIZE());
      chipGroup = binding.sizeOption4;
      this.addChipList(options, chipGroup);
      SetItem setItem = this.getViewModel().draft;
      String sizeCategory;
      // Falls back to an empty string when the draft or its stored category is missing. The empty
      // string matches no case, so all four groups stay visible.
      if (setItem == null || (sizeCategory = setItem.productName) == null) {
         sizeCategory = "";
      }

      Schema schema = this.getViewModel().productSchema;
      // A product schema takes precedence over the category stored in the draft.
      if (schema != null) {
         sizeCategory = schema.getValueString();
      }

      // With the draft holding "Boys Footwear size" and no schema, only groupSizeInAges stays
      // visible. The positive button stays disabled because every chip is freshly unchecked.
      switch(sizeCategory) {
         case "Girls Footwear size":
            this.hideAllSizesExcept(binding.groupSizeOption4);
            break;
         case "Mens Footwear size":
            this.hideAllSizesExcept(binding.groupSizeOption1);
            break;
         case "Boys Footwear size":
            this.hideAllSizesExcept(binding.groupSizeInAges);
            break;
         case "Womens Footwear size":
            this.hideAllSizesExcept(binding.groupSizeInInches);
            break;
         default:
            break;
      }
   }

   public final void FootwearSizeFragment() {
   }
}
