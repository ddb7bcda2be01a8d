/*
 * Routes a LiveData value to one of eight screen handlers chosen by tag, with target as the screen
 * instance. Tags 0, 1, 3, 4 and 6 call a static handler on the target's class with the value cast
 * to Resource. Tags 2 and 5 wrap the target in a callback object and pass it to the Resource's
 * handle method. Every other tag, negatives included, reaches the OTP handler.
 */
package com.obvevel.commerce.ui.sets.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.ui.sets.setVariants.AddSetVariantActivity;
import com.obvevel.commerce.ui.sets.setVariants.fragments.AddSetVariantDetailsFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.SetVariantImagesFragment;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.commerce.ui.smeprofile.fragment.CompanyDetailsFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.DeleteAccountOtpFragment;

// Forwards an observed value to the screen selected by the tag
public final class TaggedObserver implements Observer {
   /**
    * Fixed at construction and must fit target's type; a mismatch fails with ClassCastException
    * only when a value arrives.
    */
   public final int tag;
   public final Object target;

   @Override
   public final void onChanged(Object value) {
      switch (this.tag) {
      case 0:
         CreateSetLandingFragment.onDuplicateSkuIdResult((CreateSetLandingFragment) this.target, (Resource) value);
         break;
      case 1:
         QuantityFragment.handleRefresh((QuantityFragment) this.target, (Resource) value);
         break;
      case 2: {
         AddSetVariantActivity activity = (AddSetVariantActivity) this.target;
         Resource resource = (Resource) value;
         resource.handle(new AddSetVariantActivity.ProductDetailsCallback(activity));
         break;
      }
      case 3:
         AddSetVariantDetailsFragment.handleDuplicateSkuIdResponse((AddSetVariantDetailsFragment) this.target, (Resource) value);
         break;
      case 4:
         SetVariantImagesFragment.onUploadImageObserved((SetVariantImagesFragment) this.target, (Resource) value);
         break;
      case 5: {
         ProfileActivity activity = (ProfileActivity) this.target;
         Resource resource = (Resource) value;
         resource.handle(new ProfileActivity.ProfileTypeObserver(activity));
         break;
      }
      case 6:
         CompanyDetailsFragment.onAddressListResult((CompanyDetailsFragment) this.target, (Resource) value);
         break;
      // Catches every tag outside 0 to 6, so tag 7 or any other unlisted value casts target to
      // DeleteAccountOtpFragment.
      default:
         DeleteAccountOtpFragment.onOtpVerifyResult((DeleteAccountOtpFragment) this.target, (Resource) value);
      }

   }

   public TaggedObserver(Object target, int tag) {
      this.tag = tag;
      this.target = target;
   }
}
