/*
 * Shows a configurable button that reads its label, left and right icons, disabled flag and type
 * from XML attributes, then builds its child views in `inflateButton`. The type and disabled flag
 * pick one of eight layouts. The white type keeps a separate text view and two image views, while
 * every other type keeps a single `Button` and draws icons as compound drawables. Each rebuild
 * replaces all children, attaches a fresh click dispatcher and reapplies the icons and the stored
 * `text`. `setDisabled` triggers that rebuild. The type constants come from integer resources read
 * through the application instance when the class is initialized.
 */
package com.obvevel.commerce.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;
import com.obvevel.commerce.StyleableAttrs;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.ButtonWhiteBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.IndexedClickDispatcher;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ViewClickDispatcher;
import com.obvevel.commerce.ui.sets.fragment.FragmentClickListener;
import com.obvevel.commerce.ui.smeprofile.fragment.SmeProfileClickListener;
import com.obvevel.commerce.utils.OrderUtils;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyButton extends LinearLayout {
   /**
    * Set by every type except white; it stays null for white buttons, so code that uses it checks
    * for null.
    */
   @Nullable
   public Button button;
   @Nullable
   public View.OnClickListener clickListener;
   public boolean disabled;
   @Nullable
   public AppCompatImageView leftImage;
   @Nullable
   public VectorDrawableCompat leftIcon;
   /**
    * The last string label, written by the constructor and by `setText(String)` and reapplied on
    * every rebuild. `setText(int)` does not change it.
    */
   @NotNull
   public String text;
   /**
    * Compared against the three TYPE_ constants; any value matching none of them selects the
    * orange layouts.
    */
   public int type;
   /**
    * Set only by the white type; the other branches leave it unassigned.
    */
   @Nullable
   public TextView textView;
   @Nullable
   public AppCompatImageView rightImage;
   @Nullable
   public VectorDrawableCompat rightIcon;
   public static final int TYPE_WHITE;
   public static final int TYPE_PRIMARY;
   public static final int TYPE_PRIMARY_SHORT_HEIGHT;

   public MyButton(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs, 0);
      // 1 is the fallback passed to `getInt` below when the type attribute is absent.
      this.type = 1;
      this.text = "";
      TypedArray attributeArray = this.getContext().obtainStyledAttributes(attrs, StyleableAttrs.MyButton);
      // `text` was just set to "", so the label is taken from attribute index 3.
      if (OrderUtils.INSTANCE.isBlankOrNull(this.text)) {
         CharSequence mayBeText = attributeArray.getText(3);
         // Only a plain String is accepted; any other CharSequence from the attribute leaves the
         // label empty.
         if (mayBeText != null && mayBeText instanceof String) {
            this.text = (String)mayBeText;
         }
      }

      // Index 1 is the left icon and index 2 the right icon. A resource ID of 0 means the
      // attribute is absent, and a null result from `create` leaves the icon null.
      if (this.leftIcon == null) {
         int icon = attributeArray.getResourceId(1, 0);
         if (icon != 0) {
            VectorDrawableCompat it = VectorDrawableCompat.create(this.getResources(), icon, null);
            if (it != null) {
               this.leftIcon = it;
            }
         }
      }

      if (this.rightIcon == null) {
         int icon = attributeArray.getResourceId(2, 0);
         if (icon != 0) {
            VectorDrawableCompat it = VectorDrawableCompat.create(this.getResources(), icon, null);
            if (it != null) {
               this.rightIcon = it;
            }
         }
      }

      this.disabled = attributeArray.getBoolean(0, false);
      this.type = attributeArray.getInt(4, this.type);
      // The disabled flag is read from index 0 and the type from index 4. The array is recycled
      // before `inflateButton`, which needs only the copied fields.
      attributeArray.recycle();
      this.inflateButton();
   }

   /**
    * Each inflated layout is added to fill the width (-1, MATCH_PARENT) and take only the height
    * it needs (-2, WRAP_CONTENT).
    */
   public final void addToContainer(View view) {
      this.addView(view, new LayoutParams(-1, -2));
   }

   @SuppressLint({"CutPasteId"})
   public final void inflateButton() {
      this.addToContainer(ButtonWhiteBinding.inflate(LayoutInflater.from(this.getContext()), this).rootView);
      // Removes every child, including what the line above added and anything from an earlier
      // build, so only the views added below remain.
      this.removeAllViews();
      if (this.type == TYPE_WHITE) {
         View innerLayout = null;
         // Disabled white buttons use the generated binding, while enabled ones look up three IDs
         // by hand in my_button_white.
         if (this.disabled) {
            ButtonWhiteBinding binding = ButtonWhiteBinding.inflate(LayoutInflater.from(this.getContext()), this);
            this.addToContainer(binding.rootView);
            this.textView = binding.buttonText;
            this.rightImage = binding.rightImage;
            this.leftImage = binding.leftImage;
            innerLayout = binding.innerLayout;
         } else {
            View whiteView = LayoutInflater.from(this.getContext()).inflate(R.layout.my_button_white, this, false);
            LinearLayout whiteLayout = (LinearLayout)whiteView;
            int id = R.id.my_action_button_left_img;
            AppCompatImageView leftImageView = (AppCompatImageView)ViewBindings.findChildViewById(whiteView, id);
            if (leftImageView != null) {
               id = R.id.my_action_button_right_img;
               AppCompatImageView rightImageView = (AppCompatImageView)ViewBindings.findChildViewById(whiteView, id);
               if (rightImageView != null) {
                  id = R.id.my_button;
                  TextView buttonText = (TextView)ViewBindings.findChildViewById(whiteView, id);
                  if (buttonText != null) {
                     this.addToContainer(whiteLayout);
                     this.textView = buttonText;
                     this.rightImage = rightImageView;
                     this.leftImage = leftImageView;
                     innerLayout = whiteLayout;
                  }
               }
            }

            // A null `innerLayout` means one of the three lookups failed, and `id` names the one
            // that did.
            if (innerLayout == null) {
               String missingId = whiteView.getResources().getResourceName(id);
               throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
         }

         // For white buttons the click dispatcher goes on the inner layout rather than on a
         // `Button`, since `button` is not assigned in this branch.
         innerLayout.setOnClickListener(new FragmentClickListener(this, 9));
      } else if (this.type == TYPE_PRIMARY) {
         // Both primary layouts must contain a view with ID my_button; a missing one throws with
         // that ID's resource name.
         if (this.disabled) {
            View disabledView = LayoutInflater.from(this.getContext()).inflate(R.layout.my_button_disabled, this, false);
            int id = R.id.my_button;
            Button disabledButton = (Button)ViewBindings.findChildViewById(disabledView, id);
            if (disabledButton == null) {
               String missingId = disabledView.getResources().getResourceName(id);
               throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            this.addToContainer((LinearLayout)disabledView);
            this.button = disabledButton;
         } else {
            View enabledView = LayoutInflater.from(this.getContext()).inflate(R.layout.my_button, this, false);
            int id = R.id.my_button;
            MaterialButton enabledButton = (MaterialButton)ViewBindings.findChildViewById(enabledView, id);
            if (enabledButton == null) {
               String missingId = enabledView.getResources().getResourceName(id);
               throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            this.addToContainer((LinearLayout)enabledView);
            this.button = enabledButton;
         }

         // A new dispatcher is created on every rebuild, because the previous `Button` was removed
         // along with its listener.
         View currentButton = this.button;
         if (currentButton != null) {
            currentButton.setOnClickListener(new IndexedClickDispatcher(this, 25));
         }
      } else if (this.type == TYPE_PRIMARY_SHORT_HEIGHT) {
         if (this.disabled) {
            View disabledView = LayoutInflater.from(this.getContext()).inflate(R.layout.my_button_short_height_disabled, this, false);
            int buttonId = R.id.my_button;
            Button disabledButton = (Button)ViewBindings.findChildViewById(disabledView, buttonId);
            if (disabledButton == null) {
               String missingId = disabledView.getResources().getResourceName(buttonId);
               throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            this.addToContainer((LinearLayout)disabledView);
            this.button = disabledButton;
         } else {
            View enabledView = LayoutInflater.from(this.getContext()).inflate(R.layout.my_button_short_height, this, false);
            int id = R.id.my_button;
            MaterialButton enabledButton = (MaterialButton)ViewBindings.findChildViewById(enabledView, id);
            if (enabledButton == null) {
               String missingId = enabledView.getResources().getResourceName(id);
               throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            this.addToContainer((LinearLayout)enabledView);
            this.button = enabledButton;
         }

         View currentButton = this.button;
         if (currentButton != null) {
            currentButton.setOnClickListener(new SmeProfileClickListener(this, 8));
         }
      } else {
         // Fallback for any type other than the three constants, using the orange layouts and
         // requiring my_button like the other branches.
         if (this.disabled) {
            View disabledView = LayoutInflater.from(this.getContext()).inflate(R.layout.my_button_orange_disabled, this, false);
            int id = R.id.my_button;
            Button disabledButton = (Button)ViewBindings.findChildViewById(disabledView, id);
            if (disabledButton == null) {
               String missingId = disabledView.getResources().getResourceName(id);
               throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            this.addToContainer((LinearLayout)disabledView);
            this.button = disabledButton;
         } else {
            View enabledView = LayoutInflater.from(this.getContext()).inflate(R.layout.my_button_orange, this, false);
            int id = R.id.my_button;
            MaterialButton enabledButton = (MaterialButton)ViewBindings.findChildViewById(enabledView, id);
            if (enabledButton == null) {
               String missingId = enabledView.getResources().getResourceName(id);
               throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            this.addToContainer((LinearLayout)enabledView);
            this.button = enabledButton;
         }

         View currentButton = this.button;
         if (currentButton != null) {
            currentButton.setOnClickListener(new ViewClickDispatcher(this, 14));
         }
      }

      // Compound drawables are set only when at least one icon exists. For white buttons `button`
      // is null, so the icons reach the image views below instead.
      TextView buttonView = this.button;
      if (buttonView != null) {
         VectorDrawableCompat leftDrawable = this.leftIcon;
         if (leftDrawable != null || this.rightIcon != null) {
            buttonView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, this.rightIcon, null);
         }
      }

      // Only the white branch assigns the image views; for other types they stay null and these
      // steps do nothing.
      AppCompatImageView imageView = this.leftImage;
      if (imageView != null) {
         imageView.setImageDrawable(this.leftIcon);
      }

      imageView = this.rightImage;
      if (imageView != null) {
         imageView.setImageDrawable(this.rightIcon);
      }

      // The label always comes back from the text field, which the constructor and the string
      // setText assign, so that text is kept after a rebuild.
      this.setText(this.text);
   }

   /**
    * Changing the flag rebuilds every child view, so references taken earlier to the old `button`
    * or `textView` no longer point at displayed views.
    */
   public final void setDisabled(boolean value) {
      this.disabled = value;
      this.inflateButton();
   }

   /**
    * The listener is also kept in `clickListener`. A rebuild replaces only the children, so both
    * this layout's listener and the field remain.
    */
   @Override
   public void setOnClickListener(@Nullable OnClickListener l) {
      super.setOnClickListener(l);
      this.clickListener = l;
   }

   public final void setText(@NotNull String text) {
      this.text = text;
      TextView label = this.button;
      if (label != null) {
         label.setText(text);
      }

      label = this.textView;
      if (label != null) {
         label.setText(text);
      }

   }

   /**
    * The `Button` resolves the resource through its own context. The white text view uses a
    * context set to the preferred language and falls back to "" when `appContext` is null. Because
    * `text` is not updated, a later rebuild shows the last string label again.
    */
   public final void setText(int textId) {
      TextView label = this.button;
      if (label != null) {
         label.setText(textId);
      }

      label = this.textView;
      if (label != null) {
         Context appContext = SolvApplication.appContext;
         String resolvedText = null;
         Context contextWithLanguage;
         if (appContext != null) {
            // resolve the string in the user's preferred language
            Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
            // The configuration is copied so that setting the locale does not change the
            // application's own resources.
            Configuration configuration = new Configuration(appContext.getResources().getConfiguration());
            configuration.setLocale(locale);
            contextWithLanguage = appContext.createConfigurationContext(configuration);
         } else {
            contextWithLanguage = null;
         }

         if (contextWithLanguage != null) {
            Resources resources = contextWithLanguage.getResources();
            if (resources != null) {
               resolvedText = resources.getString(textId);
            }
         }

         label.setText(resolvedText == null ? "" : resolvedText);
      }

   }

   static {
      // Class initialization reads these through the application instance, so that instance must
      // exist before MyButton is first loaded.
      TYPE_WHITE = SolvApplication.Companion.getInstance().getResources().getInteger(R.integer.button_white);
      TYPE_PRIMARY = SolvApplication.Companion.getInstance().getResources().getInteger(R.integer.button_primary);
      TYPE_PRIMARY_SHORT_HEIGHT = SolvApplication.Companion.getInstance().getResources().getInteger(R.integer.button_primary_short_height);
   }
}
