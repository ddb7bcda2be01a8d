/*
 * Lets the user pick sizes for the selected color variant from four chip groups, one per size
 * option, and stores the choice in the shared SetViewModel. onViewCreated runs
 * initPostActivityCreated, which registers a refresh observer and calls initViews. initViews
 * rebuilds every chip through resetAllSize, re-checks sizes already saved on the variant and
 * narrows the screen to their option through hideAllSizesExcept. Chip and button clicks go to
 * handleChipClick and handleButtonClick, and both can reach isSizePresent, which writes skuKeys,
 * the option label and the variant's sizes back into the view model. The binding exists only
 * between onCreateView and onDestroyView, and viewModel must be set before the view is created.
 */
package com.obvevel.commerce.ui.sets.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Observer;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.databinding.FragmentSizeBinding;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.ColorRectangleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SizeFragment extends Hilt_SizeFragment {
   /**
    * Set in onCreateView and cleared in onDestroyView; every getBinding caller assumes it is
    * non-null, so all binding work must stay inside that window.
    */
   @Nullable
   private FragmentSizeBinding _binding;
   /**
    * Receives this fragment through onNext after a positive click that passes both checks, and
    * through onPrevious from the negative button.
    */
   @NotNull
   private final AddColorDetailsFragment.NavigationListener navigationListener;
   @NotNull
   private final Observer<Resource<Boolean>> refreshScreenObserver;
   @NotNull
   private final View.OnClickListener onClickListener;
   @NotNull
   private final View.OnClickListener onChipClickListener;
   /**
    * Returned by getPageName and getPath; the constructor sets the defaults and the setters may
    * replace them.
    */
   @NotNull
   private String pageName;
   @NotNull
   private String path;
   /**
    * Must be assigned through setViewModel before onViewCreated, because setup reads it at once.
    */
   public SetViewModel viewModel;

   public SizeFragment(@NotNull AddColorDetailsFragment.NavigationListener navigationListener) {
      this.navigationListener = navigationListener;
      this.pageName = "SizeFragment";
      this.path = "/SizeFragment";
      // The method references are built once here, so every registration in initObservers and
      // initViews reuses the same observer and listener objects.
      this.refreshScreenObserver = this::refreshScreen;
      this.onClickListener = this::handleButtonClick;
      this.onChipClickListener = this::handleChipClick;
   }

   /**
    * Replaces every child of group with one checkable chip per entry of sizes, in list order.
    * Because the old chips are removed, any earlier checked state is lost. Each chip's id is its
    * label's hashCode, and its clicks go to handleChipClick.
    */
   private final void addChipList(List<String> sizes, ChipGroup group) {
      group.removeAllViews();

      for (String size : sizes) {
         // attachToRoot is false so inflate returns the chip itself rather than group, which the
         // cast needs; addView then attaches it.
         Chip chip = (Chip) LayoutInflater.from(this.getContext()).inflate(R.layout.single_chip_layout, group, false);
         chip.setId(size.hashCode());
         chip.setText(size);
         chip.setCheckable(true);
         chip.setOnClickListener(this.onChipClickListener);
         group.addView(chip);
      }

   }

   /**
    * True only when a selected variant exists and its colorName is non-null; a missing variant
    * counts as not filled.
    */
   private final boolean arePreviousDataFilled() {
      SetViewModel.ColorVariant variant = this.getViewModel().selectedVariant;
      boolean filled;
      if ((variant != null ? variant.colorName : null) != null) {
         filled = true;
      } else {
         filled = false;
      }

      return filled;
   }

   private final FragmentSizeBinding getBinding() {
      return this._binding;
   }

   /**
    * Acts on whichever of the three bound buttons was clicked. The change-size button empties the
    * variant's sizes and quantities before resetAllSize, so a later initViews has nothing to
    * re-check. The negative button goes back without any validation.
    */
   final void handleButtonClick(View view) {
      if (ch.qos.logback.core.net.ssl.f.g(view, this.getBinding().changeSizeOption)) {
         SetViewModel.ColorVariant variant = this.getViewModel().selectedVariant;
         if (variant != null) {
            LinkedHashSet<String> sizes = variant.sizes;
            if (sizes != null) {
               sizes.clear();
            }
         }

         if (variant != null) {
            LinkedHashMap<String, Integer> quantities = variant.quantities;
            if (quantities != null) {
               quantities.clear();
            }
         }

         this.resetAllSize();
      } else if (ch.qos.logback.core.net.ssl.f.g(view, this.getBinding().btnPositive)) {
         // The color check comes first, so isSizePresent and its view model writes are reached
         // only for a variant that has a colorName; onNext runs only after that commit.
         if (this.arePreviousDataFilled()) {
            if (this.isSizePresent()) {
               this.navigationListener.onNext(this);
            } else {
               this.showError(this.getString(R.string.please_select_size));
            }
         } else {
            this.showError(this.getString(R.string.data_not_filled));
         }
      } else if (ch.qos.logback.core.net.ssl.f.g(view, this.getBinding().btnNegative)) {
         this.navigationListener.onPrevious(this);
      }

   }

   /**
    * A check narrows the screen to the chip's option: the chip's parent is one of the four inner
    * ChipGroups, which is mapped to its outer container. hideAllSizesExcept then re-runs the
    * positive-button check. A parent that matches none of the four does nothing. An uncheck that
    * leaves its group empty calls resetAllSize, which shows all four groups again and rebuilds
    * them unchecked.
    */
   public final void handleChipClick(View view) {
      if (view instanceof Chip) {
         Chip chip = (Chip) view;
         if (chip.isChecked()) {
            ViewParent parent = chip.getParent();
            if (ch.qos.logback.core.net.ssl.f.g(parent, this.getBinding().sizeOption1)) {
               this.hideAllSizesExcept(this.getBinding().groupSizeOption1);
            } else if (ch.qos.logback.core.net.ssl.f.g(parent, this.getBinding().sizeInInches)) {
               this.hideAllSizesExcept(this.getBinding().groupSizeInInches);
            } else if (ch.qos.logback.core.net.ssl.f.g(parent, this.getBinding().sizeInAges)) {
               this.hideAllSizesExcept(this.getBinding().groupSizeInAges);
            } else if (ch.qos.logback.core.net.ssl.f.g(parent, this.getBinding().sizeOption4)) {
               this.hideAllSizesExcept(this.getBinding().groupSizeOption4);
            }
         } else {
            // Only reset when no chip of the group is left checked
            if (chip.getParent() instanceof ChipGroup) {
               ViewGroup group = (ChipGroup) chip.getParent();

               for (int index = 0; index < group.getChildCount(); ++index) {
                  if (group.getChildAt(index) instanceof Chip && ((Chip) group.getChildAt(index)).isChecked()) {
                     return;
                  }
               }
            }

            this.resetAllSize();
         }
      }

   }

   /**
    * Hides all four outer size containers and then shows view, so only view stays visible.
    * btnPositive is enabled only if both checks pass; isSizePresent runs only when
    * arePreviousDataFilled is true, and it writes the current checks into the view model as a side
    * effect.
    */
   private final void hideAllSizesExcept(View view) {
      ViewUtils2.hide(this.getBinding().groupSizeOption1);
      ViewUtils2.hide(this.getBinding().groupSizeInInches);
      ViewUtils2.hide(this.getBinding().groupSizeInAges);
      ViewUtils2.hide(this.getBinding().groupSizeOption4);
      view.setVisibility(0);
      this.getBinding().btnPositive.setEnabled(this.arePreviousDataFilled() && this.isSizePresent());
      // Shown by default; it stays visible when no variant or item is selected and is hidden only
      // by the check below.
      this.getBinding().changeSizeOption.setVisibility(0);
      SetViewModel.ColorVariant variant = this.getViewModel().selectedVariant;
      if (variant != null) {
         SetViewModel.SetItem item = this.getViewModel().currentItem;
         if (item != null) {
            // Once other variants exist, the size option can no longer be changed
            if (variant.isDefault && item.colors.size() > 1 || !variant.isDefault && item.colors.size() > 0) {
               ViewUtils2.hide(this.getBinding().changeSizeOption);
            } else {
               this.getBinding().changeSizeOption.setVisibility(0);
            }
         }
      }

   }

   /**
    * Bound to the view lifecycle, so the observer goes away with the view and is added again for
    * the next one. If draftSavedLiveData already holds a value, initViews also runs once more when
    * the view becomes active.
    */
   private final void initObservers() {
      this.getViewModel().draftSavedLiveData.observe(this.getViewLifecycleOwner(), this.refreshScreenObserver);
   }

   /**
    * Rebuilds the screen from the view model and can run many times, on view creation and on each
    * draft-saved emission. resetAllSize first restores unchecked chips, and then the saved sizes
    * are re-checked.
    */
   private final void initViews() {
      this.getBinding().previewHolder.descriptionText.setText(this.getString(R.string.sets_select_color_desc));
      this.resetAllSize();
      SetViewModel.ColorVariant variant = this.getViewModel().selectedVariant;
      // The first saved size found in one of the option lists decides the group. Lists are tried
      // in order 1 to 4, so a size present in several lists goes to the lower one. If no saved
      // size matches any list, all four groups stay shown.
      if (variant != null && !variant.sizes.isEmpty()) {
         Iterator<String> iterator = variant.sizes.iterator();

         while (iterator.hasNext()) {
            String size = iterator.next();
            SchemaConstants.Companion companion = SchemaConstants.Companion;
            if (Arrays.asList(companion.getSIZE_OPTION_1()).contains(size)) {
               // Pre-selecting before hideAllSizesExcept lets its isSizePresent call see the
               // checked chips and enable btnPositive. That call then rewrites variant.sizes with
               // only the sizes checked in this group.
               this.preselectSizesFromViewModel(this.getBinding().sizeOption1);
               this.hideAllSizesExcept(this.getBinding().groupSizeOption1);
               break;
            }

            if (Arrays.asList(companion.getSIZE_OPTION_2()).contains(size)) {
               this.preselectSizesFromViewModel(this.getBinding().sizeInInches);
               this.hideAllSizesExcept(this.getBinding().groupSizeInInches);
               break;
            }

            if (Arrays.asList(companion.getSIZE_OPTION_3()).contains(size)) {
               this.preselectSizesFromViewModel(this.getBinding().sizeInAges);
               this.hideAllSizesExcept(this.getBinding().groupSizeInAges);
               break;
            }

            if (Arrays.asList(companion.getSIZE_OPTION_4()).contains(size)) {
               this.preselectSizesFromViewModel(this.getBinding().sizeOption4);
               this.hideAllSizesExcept(this.getBinding().groupSizeOption4);
               break;
            }
         }
      }

      if (variant != null) {
         String colorName = variant.colorName;
         if (colorName != null) {
            // Paints the variant's colorName into the preview holder; no color is set when
            // colorName is null.
            ColorRectangleView.setColor(this.getBinding().previewHolder.colorView, colorName, null, 2, null);
         }
      }

      // The listeners are set again on every run; each setter replaces the previous listener, so
      // repeated runs do not stack them.
      this.getBinding().btnPositive.setOnClickListener(this.onClickListener);
      this.getBinding().btnNegative.setOnClickListener(this.onClickListener);
      this.getBinding().changeSizeOption.setOnClickListener(this.onClickListener);
   }

   /**
    * Collects the checked sizes of all groups and stores them, together with the
    * chosen size option, in the view model. Returns whether any size is checked.
    */
   private final boolean isSizePresent() {
      // Collects sizes in chip order, group after group; the set drops duplicate labels.
      LinkedHashSet<String> selectedSizes = new LinkedHashSet<>();
      // Stays empty when nothing is checked. Otherwise it holds the label of the last scanned
      // group that has a checked chip, so checks in groups 1 and 4 leave "Size Option 4".
      String sizeOption = "";

      for (int index = 0; index < this.getBinding().sizeOption1.getChildCount(); ++index) {
         if (this.getBinding().sizeOption1.getChildAt(index) instanceof Chip) {
            Chip chip = (Chip) this.getBinding().sizeOption1.getChildAt(index);
            if (chip.isChecked()) {
               selectedSizes.add(chip.getText().toString());
               sizeOption = "Size Option 1";
            }
         }
      }

      for (int index = 0; index < this.getBinding().sizeInInches.getChildCount(); ++index) {
         if (this.getBinding().sizeInInches.getChildAt(index) instanceof Chip) {
            Chip chip = (Chip) this.getBinding().sizeInInches.getChildAt(index);
            if (chip.isChecked()) {
               selectedSizes.add(chip.getText().toString());
               sizeOption = "For Adults ( Size in Inches)";
            }
         }
      }

      for (int index = 0; index < this.getBinding().sizeInAges.getChildCount(); ++index) {
         if (this.getBinding().sizeInAges.getChildAt(index) instanceof Chip) {
            Chip chip = (Chip) this.getBinding().sizeInAges.getChildAt(index);
            if (chip.isChecked()) {
               selectedSizes.add(chip.getText().toString());
               sizeOption = "For Kids( Select the age)";
            }
         }
      }

      for (int index = 0; index < this.getBinding().sizeOption4.getChildCount(); ++index) {
         if (this.getBinding().sizeOption4.getChildAt(index) instanceof Chip) {
            Chip chip = (Chip) this.getBinding().sizeOption4.getChildAt(index);
            if (chip.isChecked()) {
               selectedSizes.add(chip.getText().toString());
               sizeOption = "Size Option 4";
            }
         }
      }

      boolean present;
      if (!selectedSizes.isEmpty()) {
         // These labels must match the literals assigned above and the cases in resetAllSize.
         // skuKeys gets a new ArrayList copy because Arrays.asList is a fixed-size view of the
         // constant array. Option 1 stores SIZE_OPTION_1_SHORT, while the other options store the
         // same list their chips were built from.
         switch (sizeOption) {
            case "For Adults ( Size in Inches)":
               this.getViewModel().draft.skuKeys = new ArrayList<>(Arrays.asList(SchemaConstants.Companion.getSIZE_OPTION_2()));
               break;
            case "Size Option 1":
               this.getViewModel().draft.skuKeys = new ArrayList<>(Arrays.asList(SchemaConstants.Companion.getSIZE_OPTION_1_SHORT()));
               break;
            case "Size Option 4":
               this.getViewModel().draft.skuKeys = new ArrayList<>(Arrays.asList(SchemaConstants.Companion.getSIZE_OPTION_4()));
               break;
            case "For Kids( Select the age)":
               this.getViewModel().draft.skuKeys = new ArrayList<>(Arrays.asList(SchemaConstants.Companion.getSIZE_OPTION_3()));
               break;
            default:
               break;
         }

         SetViewModel.SetItem item = this.getViewModel().currentItem;
         if (item != null) {
            // productName keeps the option label; resetAllSize reads it back to limit the screen
            // to this option once other variants exist.
            item.productName = sizeOption;
         }

         // Replaces the variant's sizes with the current checks, so any saved size whose chip is
         // not checked is dropped.
         SetViewModel.ColorVariant variant = this.getViewModel().selectedVariant;
         if (variant != null) {
            LinkedHashSet<String> sizes = variant.sizes;
            if (sizes != null) {
               sizes.clear();
            }
         }

         if (variant != null) {
            LinkedHashSet<String> sizes = variant.sizes;
            if (sizes != null) {
               sizes.addAll(selectedSizes);
            }
         }

         present = true;
      } else {
         // Nothing in the view model is changed when no chip is checked.
         present = false;
      }

      return present;
   }

   /**
    * Checks each chip in group whose label is among the variant's saved sizes, and never unchecks
    * any chip. setChecked does not go through the click listener, so handleChipClick is not
    * triggered.
    */
   private final void preselectSizesFromViewModel(ChipGroup group) {
      for (int index = 0; index < group.getChildCount(); ++index) {
         if (group.getChildAt(index) instanceof Chip) {
            Chip chip = (Chip) group.getChildAt(index);
            SetViewModel.ColorVariant variant = this.getViewModel().selectedVariant;
            if (variant != null && variant.sizes.contains(chip.getText().toString())) {
               chip.setChecked(true);
            }
         }
      }

   }

   /**
    * Ignores the emitted Resource and rebuilds the screen through initViews.
    */
   public final void refreshScreen(Resource<Boolean> resource) {
      this.initViews();
   }

   /**
    * Returns the screen to its start state: the change-size button hidden, all four containers
    * visible, the positive button disabled and every chip group rebuilt unchecked. Callers that
    * want saved sizes checked must re-check them afterwards, as initViews does.
    */
   private final void resetAllSize() {
      ViewUtils2.hide(this.getBinding().changeSizeOption);
      this.getBinding().groupSizeOption1.setVisibility(0);
      this.getBinding().groupSizeInInches.setVisibility(0);
      this.getBinding().groupSizeInAges.setVisibility(0);
      this.getBinding().groupSizeOption4.setVisibility(0);
      this.getBinding().btnPositive.setEnabled(false);
      SchemaConstants.Companion companion = SchemaConstants.Companion;
      this.addChipList(Arrays.asList(companion.getSIZE_OPTION_1()), this.getBinding().sizeOption1);
      this.addChipList(Arrays.asList(companion.getSIZE_OPTION_2()), this.getBinding().sizeInInches);
      this.addChipList(Arrays.asList(companion.getSIZE_OPTION_3()), this.getBinding().sizeInAges);
      this.addChipList(Arrays.asList(companion.getSIZE_OPTION_4()), this.getBinding().sizeOption4);
      SetViewModel.SetItem item = this.getViewModel().currentItem;
      // When the item has a stored option label and other variants exist, only that option's
      // container is shown. hideAllSizesExcept then leaves btnPositive disabled, because every
      // chip was just rebuilt unchecked. A label that matches no case leaves all four containers
      // visible.
      if (item != null) {
         String sizeOption = item.productName;
         if (sizeOption != null) {
            ArrayList<SetViewModel.ColorVariant> variants = item.colors;
            if (variants != null) {
               SetViewModel.ColorVariant variant = this.getViewModel().selectedVariant;
               if (variant != null) {
                  // With other variants present, keep only the already chosen size option
                  if (variant.isDefault && variants.size() > 1 || !variant.isDefault && variants.size() > 0) {
                     switch (sizeOption) {
                        case "For Adults ( Size in Inches)":
                           this.hideAllSizesExcept(this.getBinding().groupSizeInInches);
                           break;
                        case "Size Option 1":
                           this.hideAllSizesExcept(this.getBinding().groupSizeOption1);
                           break;
                        case "Size Option 4":
                           this.hideAllSizesExcept(this.getBinding().groupSizeOption4);
                           break;
                        case "For Kids( Select the age)":
                           this.hideAllSizesExcept(this.getBinding().groupSizeInAges);
                           break;
                        default:
                           break;
                     }
                  }
               }
            }
         }
      }

   }

   @Override
   @NotNull
   public String getPageName() {
      return this.pageName;
   }

   @Override
   @NotNull
   public String getPath() {
      return this.path;
   }

   @NotNull
   public final SetViewModel getViewModel() {
      SetViewModel viewModel = this.viewModel;
      if (viewModel != null) {
         return viewModel;
      } else {
         return null;
      }
   }

   /**
    * Wires loadingHandler first, then the observer, then the views; initViews reads the binding,
    * so this must run after onCreateView.
    */
   public final void initPostActivityCreated() {
      this.getViewModel().loadingHandler = this.getSvBaseViewModel();
      this.initObservers();
      this.initViews();
   }

   @Override
   @NotNull
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // The binding is kept in _binding until onDestroyView, and its root becomes the fragment's
      // view.
      this._binding = FragmentSizeBinding.inflate(inflater, container);
      return this.getBinding().getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding releases the view hierarchy; any getBinding call after this returns
      // null.
      this._binding = null;
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Setup runs here, after the view exists, because every step reads the binding.
      this.initPostActivityCreated();
   }

   public void setPageName(@NotNull String pageName) {
      this.pageName = pageName;
   }

   @Override
   public void setPath(@NotNull String path) {
      this.path = path;
   }

   public final void setViewModel(@NotNull SetViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
