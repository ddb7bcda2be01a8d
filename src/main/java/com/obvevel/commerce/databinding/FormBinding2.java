package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyButton;

/**
 * getRoot returns root, a RelativeLayout; container is a separate ConstraintLayout field.
 */
public final class FormBinding2 implements ViewBinding {
   @NonNull
   public final RelativeLayout root;

   @NonNull
   public final MyButton submitButton;

   @NonNull
   public final ConstraintLayout container;

   /**
    * firstGroup and secondGroup are ConstraintLayout Groups. Their visibility applies to every
    * view they reference and can override visibility set directly on those views.
    */
   @NonNull
   public final Group firstGroup;

   @NonNull
   public final Group secondGroup;

   /**
    * formHeader is held as an InfoRowBinding object, not a view.
    */
   @NonNull
   public final InfoRowBinding formHeader;

   @NonNull
   public final TextInputEditText firstInput;

   @NonNull
   public final MaterialTextView firstLabel;

   @NonNull
   public final TextInputLayout firstInputLayout;

   @NonNull
   public final MaterialTextView secondLabel;

   /**
    * firstRadio and secondRadio are separate fields with no RadioGroup field here, so this class
    * does not make checking them mutually exclusive.
    */
   @NonNull
   public final MaterialRadioButton firstRadio;

   @NonNull
   public final MaterialRadioButton secondRadio;

   @NonNull
   public final MaterialTextView thirdLabel;

   @NonNull
   public final MaterialTextView fourthLabel;

   @NonNull
   public final MaterialTextView fifthLabel;

   @NonNull
   public final TextInputEditText secondInput;

   @NonNull
   public final TextInputEditText thirdInput;

   @NonNull
   public final MaterialTextView sixthLabel;

   @NonNull
   public final TextInputLayout secondInputLayout;

   @NonNull
   public final MaterialTextView seventhLabel;

   @NonNull
   public final MaterialTextView eighthLabel;

   @NonNull
   public final MaterialTextView ninthLabel;

   @NonNull
   public final MaterialTextView tenthLabel;

   @NonNull
   public final MaterialTextView eleventhLabel;

   @NonNull
   public final MaterialTextView twelfthLabel;

   @NonNull
   public final MaterialTextView thirteenthLabel;

   /**
    * Twenty-six parameters, thirteen of them MaterialTextView and three TextInputEditText. Labels
    * and inputs interleave, so a swapped pair still compiles; pass arguments in exactly this
    * order.
    */
   public FormBinding2(
      @NonNull final RelativeLayout root,
      @NonNull final MyButton submitButton,
      @NonNull final ConstraintLayout container,
      @NonNull final Group firstGroup,
      @NonNull final Group secondGroup,
      @NonNull final InfoRowBinding formHeader,
      @NonNull final TextInputEditText firstInput,
      @NonNull final MaterialTextView firstLabel,
      @NonNull final TextInputLayout firstInputLayout,
      @NonNull final MaterialTextView secondLabel,
      @NonNull final MaterialRadioButton firstRadio,
      @NonNull final MaterialRadioButton secondRadio,
      @NonNull final MaterialTextView thirdLabel,
      @NonNull final MaterialTextView fourthLabel,
      @NonNull final MaterialTextView fifthLabel,
      @NonNull final TextInputEditText secondInput,
      @NonNull final TextInputEditText thirdInput,
      @NonNull final MaterialTextView sixthLabel,
      @NonNull final TextInputLayout secondInputLayout,
      @NonNull final MaterialTextView seventhLabel,
      @NonNull final MaterialTextView eighthLabel,
      @NonNull final MaterialTextView ninthLabel,
      @NonNull final MaterialTextView tenthLabel,
      @NonNull final MaterialTextView eleventhLabel,
      @NonNull final MaterialTextView twelfthLabel,
      @NonNull final MaterialTextView thirteenthLabel
   ) {
      // Stored without null checks; @NonNull is not enforced at runtime.
      this.root = root;
      this.submitButton = submitButton;
      this.container = container;
      this.firstGroup = firstGroup;
      this.secondGroup = secondGroup;
      this.formHeader = formHeader;
      this.firstInput = firstInput;
      this.firstLabel = firstLabel;
      this.firstInputLayout = firstInputLayout;
      this.secondLabel = secondLabel;
      this.firstRadio = firstRadio;
      this.secondRadio = secondRadio;
      this.thirdLabel = thirdLabel;
      this.fourthLabel = fourthLabel;
      this.fifthLabel = fifthLabel;
      this.secondInput = secondInput;
      this.thirdInput = thirdInput;
      this.sixthLabel = sixthLabel;
      this.secondInputLayout = secondInputLayout;
      this.seventhLabel = seventhLabel;
      this.eighthLabel = eighthLabel;
      this.ninthLabel = ninthLabel;
      this.tenthLabel = tenthLabel;
      this.eleventhLabel = eleventhLabel;
      this.twelfthLabel = twelfthLabel;
      this.thirteenthLabel = thirteenthLabel;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
