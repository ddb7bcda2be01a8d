/*
 * Routes a LiveData value to a screen handler chosen by tag, with target as the screen instance.
 * Most tags cast the value to Resource and call a static handler on the target's class. Tags 1 and
 * 4 instead pass a callback wrapping the target to the Resource's handle method. The default
 * branch expects a Boolean instead and toggles the splash progress view, so the value type each
 * tag expects must match what its LiveData emits.
 */
package com.obvevel.commerce.ui.sets.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.ui.sets.setVariants.AddSetVariantActivity;
import com.obvevel.commerce.ui.settings.fragment.GSTPreferenceFragment;
import com.obvevel.commerce.ui.smeprofile.ProfileReviewActivity;
import com.obvevel.commerce.ui.smeprofile.fragment.BankDetailsFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.CompanyDetailsFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.PersonalDetailsFragment;
import com.obvevel.commerce.ui.splash.SplashScreenActivity;

// Forwards an observed value to the screen selected by the tag
public final class TaggedStatusObserver implements Observer {
   /**
    * Every tag from 0 to 7 except 3 has its own handler. Any other value is treated as a Boolean for the
    * splash progress view.
    */
   public final int tag;
   /**
    * Cast to the type that the tag selects, so tag and target must be paired correctly at
    * construction; a wrong pair fails in onChanged with ClassCastException.
    */
   public final Object target;

   @Override
   public final void onChanged(Object value) {
      switch (this.tag) {
      case 0:
         CreateSetLandingFragment.onPostAddProductResult((CreateSetLandingFragment) this.target, (Resource) value);
         break;
      case 1: {
         AddSetVariantActivity activity = (AddSetVariantActivity) this.target;
         Resource resource = (Resource) value;
         resource.handle(new AddSetVariantActivity.ImagePreviewCallback(activity));
         break;
      }
      case 2:
         GSTPreferenceFragment.handlePreferenceDetails((GSTPreferenceFragment) this.target, (Resource) value);
         break;
      case 4: {
         ProfileReviewActivity activity = (ProfileReviewActivity) this.target;
         Resource resource = (Resource) value;
         // A null Resource is ignored here rather than passed to handle.
         if (resource != null) {
            resource.handle(new ProfileReviewActivity.ProfileReviewResponseHandler(activity));
         }
         break;
      }
      case 5:
         BankDetailsFragment.onBankDetailsUpdate((BankDetailsFragment) this.target, (Resource) value);
         break;
      case 6:
         CompanyDetailsFragment.onUploadLogoResult((CompanyDetailsFragment) this.target, (Resource) value);
         break;
      case 7:
         PersonalDetailsFragment.onSmeProfileChanged((PersonalDetailsFragment) this.target, (Resource) value);
         break;
      // The target is cast to SplashScreenActivity and its binding is read directly, so that
      // binding must already exist when a value arrives.
      default: {
         SplashScreenActivity activity = (SplashScreenActivity) this.target;
         Boolean visible = (Boolean) value;
         if (visible != null) {
            // true maps to VISIBLE (0) and false to GONE (8), which hides the circle and frees its
            // space; a null Boolean leaves the visibility unchanged.
            activity.binding.progressCircular.setVisibility(!visible.booleanValue() ? 8 : 0);
         }
      }
      }

   }

   public TaggedStatusObserver(Object target, int tag) {
      this.tag = tag;
      this.target = target;
   }
}
