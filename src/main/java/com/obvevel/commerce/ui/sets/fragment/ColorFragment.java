/*
 * Runs the colour-picking step of a multi-step flow, storing the chosen colour on the selected
 * variant held in the shared SetViewModel. initViews rebuilds the screen from that view model. It
 * restores the stored colour into the adapter and the preview view, dims colours that a variant of
 * the current item already uses, and wires both buttons. Checking a row goes through
 * handleColorChecked, which writes the name into selectedVariant and toggles Next, while
 * unchecking the preview view goes through ColorSelectionHandler. Every draftSavedLiveData
 * emission reruns initViews, and Next/Previous hand control to the NavigationListener given to the
 * constructor.
 */
package com.obvevel.commerce.ui.sets.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.databinding.ColorFragmentBinding;
import com.obvevel.commerce.ui.sets.adapter.ColorSelectAdapter;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.Iterator;

import ch.qos.logback.core.net.ssl.f;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorFragment extends Hilt_ColorFragment {
   @Nullable
   private ColorFragmentBinding _binding;
   /**
    * Public with a setter, and initObservers and initViews read it through getViewModel, so it has
    * to be assigned before onViewCreated runs initPostActivityCreated.
    */
   public SetViewModel viewModel;
   @NotNull
   private final AddColorDetailsFragment.NavigationListener navigationListener;
   @NotNull
   private String pageName;
   @NotNull
   private String path;
   @NotNull
   private final ColorSelectAdapter.OnColorCheckedListener checkChangeListener;
   /**
    * Package-private so ColorSelectionHandler can reach it; it is created once per fragment, so it
    * outlives view recreation, and initViews clears and rebuilds its selection on each run.
    */
   @NotNull
   ColorSelectAdapter colorAdapter;
   @NotNull
   private final Observer<Resource<Boolean>> refreshScreenObserver;
   @NotNull
   private final View.OnClickListener onClickListener;

   public ColorFragment(@NotNull AddColorDetailsFragment.NavigationListener navigationListener) {
      this.navigationListener = navigationListener;
      this.pageName = "ColorFragment";
      this.path = "/ColorFragment";
      // The adapter reports the row position, which handleColorChecked uses to index
      // colorAdapter.colors directly.
      this.checkChangeListener = new ColorSelectAdapter.OnColorCheckedListener() {
         @Override
         public final void onColorChecked(int position, boolean checked) {
            ColorFragment.this.handleColorChecked(position, checked);
         }
      };
      this.colorAdapter = new ColorSelectAdapter(this.checkChangeListener);
      // Both lambdas call static helpers that take the fragment explicitly; refreshScreen ignores
      // the Resource, so any emission, whatever its content, triggers a full initViews rebuild.
      this.refreshScreenObserver = resource -> refreshScreen(this, resource);
      this.onClickListener = view -> handleClickEvent(this, view);
   }

   private final void initObservers() {
      // Observing with the view lifecycle owner ties the subscription to the current view, so the
      // observer added on each onViewCreated is dropped when that view is destroyed.
      this.getViewModel().draftSavedLiveData.observe(this.getViewLifecycleOwner(), this.refreshScreenObserver);
   }

   private final void initViews() {
      ColorFragmentBinding binding = this.getBinding();
      binding.colorRecyclerView.setAdapter(this.colorAdapter);
      // Clearing first means a rerun starts with no checked rows; only the row matching the stored
      // colour name is re-checked below, and the dimming pass depends on those checked flags.
      this.colorAdapter.clearSelection();
      binding.selectedColorView.setCheckChangeListener(new ColorSelectionHandler(binding, this));
      SetViewModel.ColorVariant selectedVariant = this.getViewModel().selectedVariant;
      // The preview layout is shown and Next enabled only when a colour name is stored; otherwise
      // Next is disabled and the preview hidden.
      if ((selectedVariant != null ? selectedVariant.colorName : null) != null) {
         binding.selectedColorLayout.setVisibility(0);
         binding.nextButton.setEnabled(true);
         SetViewModel.ColorVariant it = this.getViewModel().selectedVariant;
         if (it != null) {
            String selectedColorName = it.colorName;
            if (selectedColorName != null) {
               binding.selectedColorView.setColor(selectedColorName);
               binding.selectedColorView.setChecked(true);
               ColorSelectAdapter adapter = this.colorAdapter;
               Iterator<ColorSelectAdapter.ColorItem> colorIterator = adapter.colors.iterator();

               ColorSelectAdapter.ColorItem matchingItem;
               // Takes the first adapter item for which f.g(selectedColorName, element.name)
               // holds; if none does, matchingItem is null and no row is checked, although the
               // preview still shows the stored name.
               while(true) {
                  if (colorIterator.hasNext()) {
                     ColorSelectAdapter.ColorItem element = colorIterator.next();
                     if (!f.g(selectedColorName, element.name)) {
                        continue;
                     }

                     matchingItem = element;
                     break;
                  }

                  matchingItem = null;
                  break;
               }

               if (matchingItem != null) {
                  matchingItem.checked = true;
                  adapter.notifyDataSetChanged();
               }
            }
         }
      } else {
         binding.nextButton.setEnabled(false);
         ViewUtils2.hide(binding.selectedColorLayout);
      }

      // With no current item, variants is null, so usedVariant is null for every row and nothing
      // is dimmed.
      SetViewModel.SetItem currentItem = this.getViewModel().currentItem;
      Iterable variants;
      if (currentItem != null) {
         variants = currentItem.colors;
      } else {
         variants = null;
      }

      // This runs after the restore above. The restored colour is already checked, so it is not
      // dimmed. Dimming is recomputed for every colour on each rerun.
      Iterator<ColorSelectAdapter.ColorItem> itemIterator = this.colorAdapter.colors.iterator();

      // Dim colours that another variant of the current item already uses
      while(itemIterator.hasNext()) {
         ColorSelectAdapter.ColorItem colorItem = itemIterator.next();
         SetViewModel.ColorVariant usedVariant;
         if (variants != null) {
            Iterator variantIterator = variants.iterator();

            Object found;
            while(true) {
               if (variantIterator.hasNext()) {
                  Object element = variantIterator.next();
                  if (!f.g(((SetViewModel.ColorVariant)element).colorName, colorItem.name)) {
                     continue;
                  }

                  found = element;
                  break;
               }

               found = null;
               break;
            }

            usedVariant = (SetViewModel.ColorVariant)found;
         } else {
            usedVariant = null;
         }

         // Example: if the item's variants hold colours A and B and the user has A checked, row A
         // stays undimmed while row B is dimmed.
         colorItem.dimmed = usedVariant != null && !colorItem.checked;
      }

      this.colorAdapter.notifyDataSetChanged();

      // Both buttons share one listener, and handleClickEvent tells them apart by the clicked
      // view.
      binding.nextButton.setOnClickListener(this.onClickListener);
      binding.previousButton.setOnClickListener(this.onClickListener);
   }

   /**
    * The same test initViews uses to enable Next: true only when a selected variant exists and has
    * a colour name.
    */
   private final boolean validateData() {
      SetViewModel.ColorVariant selectedVariant = this.getViewModel().selectedVariant;
      return (selectedVariant != null ? selectedVariant.colorName : null) != null;
   }

   /**
    * clearSelection runs on both branches, and only the row at position is checked again when
    * checked is true. If selectedVariant is null, the name is previewed but not stored, so Next is
    * enabled yet handleClickEvent shows the error.
    */
   private final void handleColorChecked(int position, boolean checked) {
      this.colorAdapter.clearSelection();
      if (checked) {
         this.getBinding().nextButton.setEnabled(true);
         this.getBinding().selectedColorLayout.setVisibility(0);
         this.colorAdapter.colors.get(position).checked = true;
         String selectedColorName = this.colorAdapter.colors.get(position).name;
         // A row with a null name stays checked and Next is enabled, but nothing is stored or
         // previewed.
         if (selectedColorName != null) {
            SetViewModel.ColorVariant selectedVariant = this.getViewModel().selectedVariant;
            if (selectedVariant != null) {
               selectedVariant.colorName = selectedColorName;
            }

            this.getBinding().selectedColorView.setColor(selectedColorName);
            this.getBinding().selectedColorView.setChecked(true);
         }
      } else {
         // Clearing the stored name makes validateData fail until another colour is picked.
         SetViewModel.ColorVariant selectedVariant = this.getViewModel().selectedVariant;
         if (selectedVariant != null) {
            selectedVariant.colorName = null;
         }

         this.getBinding().nextButton.setEnabled(false);
         ViewUtils2.hide(this.getBinding().selectedColorLayout);
      }

      this.colorAdapter.notifyDataSetChanged();
   }

   public static final void handleClickEvent(ColorFragment fragment, View view) {
      // Next navigates only when validateData passes and otherwise shows the error string; clicks
      // on any view other than the two buttons do nothing.
      if (f.g(view, fragment.getBinding().nextButton)) {
         if (fragment.validateData()) {
            fragment.navigationListener.onNext(fragment);
         } else {
            fragment.showError(fragment.getString(R.string.error_please_select_color));
         }
      } else if (f.g(view, fragment.getBinding().previousButton)) {
         fragment.navigationListener.onPrevious(fragment);
      }

   }

   public static final void refreshScreen(ColorFragment fragment, Resource resource) {
      fragment.initViews();
   }

   /**
    * The loading handler is set first, then the observer is registered, then initViews draws the
    * current state once without waiting for an emission.
    */
   public final void initPostActivityCreated() {
      this.getViewModel().loadingHandler = this.getSvBaseViewModel();
      this.initObservers();
      this.initViews();
   }

   @Override
   @NotNull
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // The binding exists only between onCreateView and onDestroyView, and getBinding returns
      // null outside that span.
      this._binding = ColorFragmentBinding.inflate(inflater, container);
      return this.getBinding().getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the reference lets the destroyed view hierarchy be released while the fragment
      // instance itself may be kept.
      this._binding = null;
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.initPostActivityCreated();
   }

   public final void ColorFragment() {
   }

   @Override
   @NotNull
   public String getPageName() {
      return this.pageName;
   }

   public void setPageName(@NotNull String pageName) {
      this.pageName = pageName;
   }

   @Override
   @NotNull
   public String getPath() {
      return this.path;
   }

   @Override
   public void setPath(@NotNull String path) {
      this.path = path;
   }

   private final ColorFragmentBinding getBinding() {
      return this._binding;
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

   public final void setViewModel(@NotNull SetViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
