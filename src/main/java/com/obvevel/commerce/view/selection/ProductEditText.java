/*
 * Shows a form input that checks its text against optional pattern, length and numeric-range
 * constraints, then shows the result as help (grey), error (red) or valid (blue with black text)
 * styling. Constraints come from applySchema or from the single setters, and they are only read
 * when validate or isValid runs. A ProductEditTextWatcher on the inner edit text calls validate on
 * each change and then notifies dataModifiedListener. The methods that write text or input type
 * detach that watcher first, so their own changes skip that path. The state field records which
 * styling was last applied, and onEndIconClicked branches on it.
 */
package com.obvevel.commerce.view.selection;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.TooltipCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.databinding.InputFieldBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ViewClickDispatcher;
import com.obvevel.commerce.ui.smeprofile.fragment.SmeProfileClickListener;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.view.listener.ViewActionListener;

import java.lang.reflect.Field;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductEditText extends LinearLayout {

  /**
   * Values held by state; onEndIconClicked and isErrorState compare against them.
   */
  public final int STATE_UNSET = -1;
  public static final int STATE_EMPTY = 0;
  public final int STATE_ERROR = 1;
  public final int STATE_VALID = 2;
  public final int STATE_RESET = 3;

  /**
   * Help line text. When it is null, reset leaves state at STATE_UNSET. When it is an empty
   * string, reset sets STATE_EMPTY but does not apply the help styling.
   */
  public String helpText;

  /**
   * Message shown by showErrorState. validate overwrites it on every failed check, so a value from
   * setErrorText lasts only until the next failure.
   */
  public String errorText;

  public String toolTip;

  /**
   * Messages for single checks. When one is null, validate falls back to genericLengthError for
   * the two length checks and to a formatted string resource for the rest.
   */
  public String maxLengthError;
  public String minLengthError;
  public String minValueError;
  public String maxValueError;
  public String patternError;

  /**
   * A null constraint means validate and isValid skip that check.
   */
  public Integer maxLength;
  public Integer minLength;
  /**
   * Used for either length failure when no specific message is set. applySchema fills it only when
   * the schema's max and min length messages are equal and non-blank.
   */
  public String genericLengthError;
  public Double minValue;
  public Double maxValue;
  public String pattern;
  /**
   * Text shown in the help line while in the valid state.
   */
  public String promptText;

  public int state;

  /**
   * The same watcher instance is used for every add and remove call, so removeTextChangedListener
   * always finds the one that was added.
   */
  @NotNull
  public final ProductEditTextWatcher textWatcher = new ProductEditTextWatcher(this);

  /**
   * Set once in the constructor; all view access goes through getBinding.
   */
  @Nullable
  public InputFieldBinding Finalbinding;

  /**
   * Called with this view after each watched text change and after onEndIconClicked clears the
   * field.
   */
  @Nullable
  public ViewActionListener dataModifiedListener;

  public ProductEditText(@NotNull final Context context, @Nullable AttributeSet attributeSet) {
    super(context, attributeSet, 0);

    // The layout is inflated without attaching and then added as the only child. Each required
    // view is looked up in turn, and id tracks the one being sought, so the exception names the
    // first view that is missing.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.sv_edit_text, this, false);
    this.addView(view);
    int id = R.id.imgToolTip;
    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, R.id.imgToolTip);
    if (appCompatImageView != null) {
      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(view, R.id.textInputEditText);
      if (textInputEditText != null) {
        id = R.id.textInputLayout;
        TextInputLayout textInputLayout = ViewBindings.findChildViewById(view, R.id.textInputLayout);
        if (textInputLayout != null) {
          id = R.id.textViewHelpText;
          MaterialTextView materialTextView = ViewBindings.findChildViewById(view, R.id.textViewHelpText);
          if (materialTextView != null) {
            this.Finalbinding = new InputFieldBinding((ConstraintLayout) view, appCompatImageView, textInputEditText, textInputLayout, materialTextView);
            this.getBinding().textInputEditText.addTextChangedListener(this.textWatcher);
            return;
          }
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Removes the end icon and its click handler in both cases, so enabling again does not bring
   * back the close icon. The next showErrorState or showValidState sets it again.
   */
  public final void setEditable(boolean isEditable) {
    InputFieldBinding binding = this.getBinding();
    binding.textInputEditText.setEnabled(isEditable);
    binding.textInputLayout.setEndIconDrawable(null);
    binding.textInputLayout.setEndIconOnClickListener(null);
  }

  // Clears the field when the end icon is shown; an empty field shows its help text again
  public final void onEndIconClicked() {
    // Error, valid and reset states clear the field, the empty state only reapplies help styling,
    // and STATE_UNSET does nothing. The STATE_UNSET set before reset is replaced by reset itself,
    // which ends in STATE_EMPTY whenever helpText is non-null.
    int currentState = this.state;
    boolean canClear = false;
    boolean errorOrValid;
    if (currentState != this.STATE_ERROR && currentState != this.STATE_VALID) {
      errorOrValid = false;
    } else {
      errorOrValid = true;
    }

    if (errorOrValid || currentState == this.STATE_RESET) {
      canClear = true;
    }

    ViewActionListener listener;
    if (canClear) {
      this.state = this.STATE_UNSET;
      this.reset();
      this.getBinding().textInputEditText.requestFocus();
      // The listener is told here because reset detaches the watcher while clearing, so the
      // watcher does not report this change.
      listener = this.dataModifiedListener;
      if (listener != null) {
        listener.onViewSelected(this);
      }
    } else if (currentState == STATE_EMPTY) {
      this.showHelpState();
    }

  }

  // Checks the current text against the constraints without changing the shown state
  public final boolean isValid() {
    // Emptiness is judged on the trimmed text, while every other check uses the raw text. Checks run
    // pattern, min length, max length, min value, then max value, and the first failure returns
    // false. Unlike validate, this never changes the shown state.
    String text = String.valueOf(this.getBinding().textInputEditText.getText());
    // Example: with maxLength 2, the text " 5 " passes the emptiness check as "5", but fails the
    // length check because its raw length is 3.
    if (kotlin.text.StringsKt.trim(String.valueOf(this.getBinding().textInputEditText.getText())).toString().length() != 0) {
      boolean matchesPattern;
      String pattern = this.pattern;
      if (pattern != null) {
        matchesPattern = android.support.v4.media.b.l(pattern, text);
      } else {
        matchesPattern = true;
      }

      if (matchesPattern) {
        Number minLength;
        if ((minLength = this.minLength) != null) {
          if (text.length() < minLength.intValue()) {
            return false;
          }
        }

        Number maxLength;
        if ((maxLength = this.maxLength) != null) {
          if (text.length() > maxLength.intValue()) {
            return false;
          }
        }

        Number minValue;
        if ((minValue = this.minValue) != null) {
          double min = minValue.doubleValue();
          Double parsedValue = CommerceUtils.instance.parseDoubleOrNull(text);
          // A null parse result fails the range check as well as a value below the minimum.
          if (parsedValue == null || min > (double) parsedValue) {
            return false;
          }
        }

        Number maxValue;
        if ((maxValue = this.maxValue) != null) {
          double max = maxValue.doubleValue();
          Double parsedValue = CommerceUtils.instance.parseDoubleOrNull(text);
          if (parsedValue == null || max < (double) parsedValue) {
            return false;
          }
        }

        return true;
      }
    }

    return false;
  }

  public final void setCursorVisible(boolean isVisible) {
    this.getBinding().textInputEditText.setCursorVisible(isVisible);
  }

  public final void reset() {
    // The watcher is detached while clearing, so validate and the listener do not run for this
    // change. Clearing happens before the help logic, so showHelpState sees an empty field and
    // does not return early.
    this.getBinding().textInputEditText.removeTextChangedListener(this.textWatcher);
    this.getBinding().textInputEditText.setText("");
    this.getBinding().textViewHelpText.setText("");
    this.getBinding().textInputEditText.addTextChangedListener(this.textWatcher);
    this.state = this.STATE_UNSET;
    String currentHelpText = this.helpText;
    if (currentHelpText != null) {
      this.state = STATE_EMPTY;
      if (currentHelpText.length() > 0) {
        this.getBinding().textInputLayout.setEndIconDrawable(null);
        this.showHelpState();
      }
    }

    // Reapplies the stored tool tip, which keeps its icon visible.
    String currentToolTip = this.toolTip;
    if (currentToolTip != null) {
      this.setToolTip(currentToolTip);
    }

  }

  public final void updateCounter() {
    // With maxLength 0 the counter is disabled but its maximum is still set to 0. With null it is
    // disabled. The Unit value only records which branch ran.
    Number maxLength = this.maxLength;
    kotlin.Unit unit;
    if (maxLength != null) {
      int max = maxLength.intValue();
      this.getBinding().textInputLayout.setCounterEnabled(max > 0);
      this.getBinding().textInputLayout.setCounterMaxLength(max);
      unit = kotlin.Unit.INSTANCE;
    } else {
      unit = null;
    }

    if (unit == null) {
      this.getBinding().textInputLayout.setCounterEnabled(false);
    }

  }

  /**
   * A null argument is ignored and the previous tool tip stays; this class only ever makes the
   * icon visible.
   */
  public final void setToolTip(@Nullable String s) {
    if (s != null) {
      this.toolTip = s;
      InputFieldBinding binding = this.getBinding();
      binding.imgToolTip.setVisibility(View.VISIBLE);
      TooltipCompat.setTooltipText(binding.imgToolTip, s);
    }
  }

  public final void showErrorState() {
    // Applies red hint, help-line and input colours and puts errorText in the help line; a null
    // errorText empties that line. The end icon becomes a red error close icon.
    this.state = this.STATE_ERROR;
    this.getBinding().textInputEditText.setHintTextColor(ContextCompat.getColor(this.getContext(), R.color.red100));
    this.getBinding().textViewHelpText.setText(this.errorText);
    android.support.v4.media.a.i(this.getBinding().textViewHelpText, R.color.red100);

    this.setInputTextLayoutColor(R.color.red100);
    this.getBinding().textInputEditText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.red100));
    this.getBinding().textInputLayout
      .setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(this.getContext(), R.color.red100)));
    this.getBinding().textInputLayout
      .setEndIconDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_action_close_outline_error));
    this.getBinding().textInputLayout.setEndIconOnClickListener(new ViewClickDispatcher(this, 19));
  }

  public final void showHelpState() {
    // Returns early when the raw text is non-empty. A field holding "  " (length 2) therefore
    // keeps its earlier styling, even though validate treats it as empty.
    if (String.valueOf(this.getBinding().textInputEditText.getText()).length() > 0) {
      return;
    } else {
      this.state = STATE_EMPTY;
      this.getBinding().textInputEditText.setHintTextColor(ContextCompat.getColor(this.getContext(), R.color.grey100));
      android.support.v4.media.a.i(this.getBinding().textViewHelpText, R.color.grey100);

      this.setInputTextLayoutColor(R.color.grey100);
      this.getBinding().textViewHelpText.setText(this.helpText);
      this.getBinding().textInputEditText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.grey100));
      this.getBinding().textInputLayout.setEndIconDrawable(null);
    }
  }

  public final void setPromptText(@Nullable String string) {
    // Only stored; it appears on the next showValidState.
    this.promptText = string;
  }

  public final void setPromptText(@StringRes int id) {
    Context context = this.getContext();
    this.setPromptText(context != null ? context.getString(id) : null);
  }

  public final void setValidText(@Nullable String string) {
  }

  public final void setValidText(@StringRes int id) {
    Context context = this.getContext();
    this.setValidText(context != null ? context.getString(id) : null);
  }

  public final void showValidState() {
    // Valid styling: blue hint and help-line colours, black input text and promptText in the help
    // line. The end icon becomes a prompt-styled close icon whose clicks go to
    // SmeProfileClickListener.
    this.state = this.STATE_VALID;
    this.getBinding().textInputEditText.setHintTextColor(ContextCompat.getColor(this.getContext(), R.color.blue100));
    this.getBinding().textViewHelpText.setText(this.promptText);
    android.support.v4.media.a.i(this.getBinding().textViewHelpText, R.color.blue100);

    this.setInputTextLayoutColor(R.color.blue100);
    this.getBinding().textInputEditText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.black));
    this.getBinding().textInputLayout.setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(this.getContext(), R.color.blue100)));
    this.getBinding().textInputLayout.setEndIconDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_action_close_outline_prompt));
    this.getBinding().textInputLayout.setEndIconOnClickListener(new SmeProfileClickListener(this, 15));
  }

  // A value of -1 or a blank text in the schema means the constraint is not set
  public final void applySchema(@NotNull Schema schema) {
    // Each schema getter is unboxed or trimmed directly, so all of them must return non-null
    // values.
    Integer schemaMinLength = schema.getMinLength();
    if (schemaMinLength.intValue() != -1) {
      this.minLength = schemaMinLength;
    } else {
      this.minLength = null;
    }

    // Only the value is stored. Unlike setMaxLength, no input filter is installed here, so longer
    // text can be typed unless a filter was set earlier, and validate reports it.
    Integer schemaMaxLength = schema.getMaxLength();
    if (schemaMaxLength.intValue() != -1) {
      this.maxLength = schemaMaxLength;
    } else {
      this.maxLength = null;
    }

    Double schemaMinimum = schema.getMinimum();
    if (schemaMinimum.doubleValue() != -1.0D) {
      this.minValue = schemaMinimum;
    } else {
      this.minValue = null;
    }

    Double schemaMaximum = schema.getMaximum();
    if (schemaMaximum.doubleValue() != -1.0D) {
      this.maxValue = schemaMaximum;
    } else {
      this.maxValue = null;
    }

    String schemaPattern = schema.getPattern();
    if (kotlin.text.StringsKt.trim(schemaPattern).toString().length() > 0) {
      this.pattern = schemaPattern;
    } else {
      this.pattern = null;
    }

    String defaultErrorMessage = schema.getDefaultErrorMessage();
    if (kotlin.text.StringsKt.trim(defaultErrorMessage).toString().length() > 0) {
      this.errorText = defaultErrorMessage;
    } else {
      this.errorText = null;
    }

    String lengthMessage = schema.getMaxLengthError();
    // Example: max and min length messages both "Too long" give a generic message of "Too long".
    // "Too long" with "Too short" gives null, and each check keeps its own message.
    if (kotlin.text.StringsKt.trim(lengthMessage).toString().length() > 0 && lengthMessage.equals(schema.getMinLengthError())) {
      this.genericLengthError = lengthMessage;
    } else {
      this.genericLengthError = null;
    }

    String maxLengthMessage = schema.getMaxLengthError();
    if (kotlin.text.StringsKt.trim(maxLengthMessage).toString().length() > 0) {
      this.maxLengthError = maxLengthMessage;
    } else {
      this.maxLengthError = null;
    }

    String minLengthMessage = schema.getMinLengthError();
    if (kotlin.text.StringsKt.trim(minLengthMessage).toString().length() > 0) {
      this.minLengthError = minLengthMessage;
    } else {
      this.minLengthError = null;
    }

    String patternMessage = schema.getPatternError();
    if (kotlin.text.StringsKt.trim(patternMessage).toString().length() > 0) {
      this.patternError = patternMessage;
    } else {
      this.patternError = null;
    }

    // helpText is stored but not shown here; the help line changes only on the next reset,
    // showHelpState or validate. minValueError and maxValueError are not touched, so earlier
    // setter values remain.
    this.helpText = schema.getHelpText();
    if (ch.qos.logback.core.net.ssl.f.g(schema.getType(), "number")) {
      // Goes through setInputType so the watcher stays detached while the type changes.
      this.setInputType(8194);
    }

    if (ch.qos.logback.core.net.ssl.f.g(schema.getType(), "integer")) {
      this.setInputType(2);
    }

    if (ch.qos.logback.core.net.ssl.f.g(schema.getType(), "string")) {
      this.setInputType(1);
    }

    // The counter is left as it was when f.g returns true for the key with "mrp" or with
    // "sellingPrice". For any other key it follows the new maxLength.
    if (!ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "mrp") && !ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "sellingPrice")) {
      this.updateCounter();
    }

    this.setLabel(schema.getDisplayTitle());
  }

  // Validates the value and shows the matching help, error or valid state
  public final boolean validate(@NotNull String value) {
    boolean isEmpty;
    // Emptiness is judged on the field's own trimmed text, not on value, while the later checks
    // use value. When called from the watcher, both hold the same text.
    if (kotlin.text.StringsKt.trim(String.valueOf(this.getBinding().textInputEditText.getText())).toString().length() != 0) {
      isEmpty = false;
    } else {
      isEmpty = true;
    }

    if (isEmpty) {
      this.showHelpState();
      return false;
    } else {
      String pattern = this.pattern;
      if (pattern != null && !android.support.v4.media.b.l(pattern, value)) {
        String patternMessage = this.patternError;
        String message;
        if (patternMessage == null) {
          // The fallback message is formatted with the pattern and the value.
          message = this.getContext().getString(R.string.data_value_validation_error_pattern, new Object[]{pattern, value});
        } else {
          message = patternMessage;
        }

        this.errorText = message;
        this.showErrorState();
        return false;
      } else {
        Number minLength;
        if ((minLength = this.minLength) != null) {
          // Example: minLength 5 and value "abc", with no minLengthError or genericLengthError,
          // give the min-length resource formatted with 5 and "abc".
          int min = minLength.intValue();
          if (value.length() < min) {
            this.getBinding().textInputEditText.setHintTextColor(ContextCompat.getColor(this.getContext(), R.color.red100));
            String minLen = this.minLengthError;
            if (minLen == null) {
              minLen = this.genericLengthError;
              if (minLen == null) {
                minLen = this.getContext()
                  .getString(R.string.data_value_validation_error_min_length, new Object[]{min, value});
              }
            }

            this.errorText = minLen;
            this.showErrorState();
            return false;
          }
        }

        Number maxLength;
        if ((maxLength = this.maxLength) != null) {
          int max = maxLength.intValue();
          if (value.length() > max) {
            this.getBinding().textInputEditText.setHintTextColor(ContextCompat.getColor(this.getContext(), R.color.red100));
            String shownValue;
            // shownValue feeds only the resource fallback. Text of 15 or more characters is passed
            // through take with "…" appended before formatting.
            if (value.length() >= 15) {
              shownValue = androidx.activity.result.c.e(kotlin.text.StringsKt.take(value, 15), "…");
            } else {
              shownValue = value;
            }
            String maxLen = this.maxLengthError;
            if (maxLen == null) {
              maxLen = this.genericLengthError;
              if (maxLen == null) {
                maxLen = this.getContext()
                  .getString(R.string.data_value_validation_error_max_length, new Object[]{max, shownValue});
              }
            }
            this.errorText = maxLen;
            this.showErrorState();
            return false;
          }
        }

        Number minValue;
        if ((minValue = this.minValue) != null) {
          double min = minValue.doubleValue();
          Double d = CommerceUtils.instance.parseDoubleOrNull(value);
          if (d == null || min > (double) d) {
            String minError = this.minValueError;
            if (minError == null) {
              // The bound is cast to int for the message, so a minimum of 2.5 is shown as 2.
              minError = this.getContext().getString(R.string.data_value_minimum_value, new Object[]{(int) min});
            }
            this.errorText = minError;
            this.showErrorState();
            return false;
          }
        }

        Number maxValue;
        if ((maxValue = this.maxValue) != null) {
          double max = maxValue.doubleValue();
          Double n = CommerceUtils.instance.parseDoubleOrNull(value);
          if (n == null || max < (double) n) {
            String maxErr = this.maxValueError;
            if (maxErr == null) {
              // As with the minimum, a maximum of 99.9 is shown as 99.
              maxErr = this.getContext().getString(R.string.data_value_maximum_value, new Object[]{(int) max});
            }
            this.errorText = maxErr;
            this.showErrorState();
            return false;
          }
        }

        // Passing every check is the only path that returns true; showValidState sets the same
        // state again.
        this.state = this.STATE_VALID;
        this.showValidState();
        return true;
      }
    }
  }

  public final boolean validateCurrentText() {
    // Validates whatever text the field holds now, with the same styling side effects as validate.
    return this.validate(String.valueOf(this.getBinding().textInputEditText.getText()));
  }

  public final boolean isErrorState() {
    return this.state == this.STATE_ERROR;
  }

  public final void setText(@Nullable String value) {
    // Blank or null input resets the field. Other text is written with the watcher detached, shown
    // as valid, then checked by validateCurrentText, which may switch to error; "ab" with
    // minLength 3 ends in the error state. The data-modified listener is not notified on this
    // path.
    if (OrderUtils.INSTANCE.isBlankOrNull(value)) {
      this.reset();
    } else {
      this.getBinding().textInputEditText.removeTextChangedListener(this.textWatcher);
      this.getBinding().textInputEditText.setText(value);
      this.state = this.STATE_VALID;
      this.showValidState();
      this.getBinding().textInputEditText.addTextChangedListener(this.textWatcher);
      boolean isEmpty;
      if (value != null && value.length() != 0) {
        isEmpty = false;
      } else {
        isEmpty = true;
      }

      if (!isEmpty) {
        this.validateCurrentText();
      }
    }
  }

  public final void setInputType(int keyboardType) {
    InputFieldBinding binding = this.getBinding();
    // The watcher is detached during the change, so no callback from it reaches validate or the
    // listener.
    binding.textInputEditText.removeTextChangedListener(this.textWatcher);
    binding.textInputEditText.setInputType(keyboardType);
    binding.textInputEditText.addTextChangedListener(this.textWatcher);
  }

  @NotNull
  public final InputFieldBinding getBinding() {
    // The constructor either sets the field or throws, so any constructed instance has a binding
    // unless the public field is reassigned.
    return this.Finalbinding;
  }

  @Nullable
  public final ViewActionListener getDataModifiedListener() {
    return this.dataModifiedListener;
  }

  @NotNull
  public final String getText() {
    return String.valueOf(this.getBinding().textInputEditText.getText());
  }

  public final void setErrorText(@Nullable String string) {
    this.errorText = string;
  }

  public final void setErrorText(@StringRes int id) {
    Context context = this.getContext();
    this.setErrorText(context != null ? context.getString(id) : null);
  }

  public final void setDataModifiedListener(@Nullable ViewActionListener listener) {
    this.dataModifiedListener = listener;
  }

  public final void setHelpText(@Nullable String string) {
    // The help line and STATE_EMPTY only apply when the field is empty, because showHelpState
    // returns early otherwise.
    this.helpText = string;
    this.showHelpState();
  }

  public final void setHelpText(@StringRes int id) {
    Context context = this.getContext();
    this.setHelpText(context != null ? context.getString(id) : null);
  }

  public final void setHint(@Nullable String text) {
    // setHint and setLabel both write the layout's floating hint, so the later call wins.
    this.getBinding().textInputLayout.setHint(text);
  }

  public final void setLabel(@Nullable String string) {
    this.getBinding().textInputLayout.setHint(string);
  }

  public final void setLabel(@StringRes int id) {
    Context context = this.getContext();
    this.setLabel(context != null ? context.getString(id) : null);
  }

  public final void setMaxLength(@Nullable Integer maximumLength) {
    // The new filter array replaces any filters already on the edit text, and the counter is
    // refreshed to match.
    this.maxLength = maximumLength;
    TextView editText = this.getBinding().textInputEditText;
    InputFilter.LengthFilter[] filters = new InputFilter.LengthFilter[1];
    Number max = this.maxLength;
    InputFilter.LengthFilter filter;
    if (max != null) {
      filter = new InputFilter.LengthFilter(max.intValue());
    } else {
      filter = null;
    }

    filters[0] = filter;
    // Without a maximum no filter is set, as a null entry would break every later edit
    editText.setFilters(filter != null ? filters : new InputFilter[0]);
    this.updateCounter();
  }

  public final void setMaxLengthError(@Nullable String errMax) {
    this.maxLengthError = errMax;
  }

  public final void setMaxValue(double maximumValue) {
    // Constraint setters only store the value; the shown state updates on the next validate.
    this.maxValue = maximumValue;
  }

  public final void setMaxValueError(@Nullable String maximumEmptyError) {
    this.maxValueError = maximumEmptyError;
  }

  public final void setMinLength(@Nullable Integer minimum) {
    this.minLength = minimum;
  }

  public final void setMinLengthError(@Nullable String errMin) {
    this.minLengthError = errMin;
  }

  public final void setMinValue(double minVal) {
    this.minValue = minVal;
  }

  public final void setMinValueError(@Nullable String errMinVal) {
    this.minValueError = errMinVal;
  }

  public final void setPattern(@Nullable String pattern) {
    this.pattern = pattern;
  }

  public final void setPatternError(@Nullable String patternError) {
    this.patternError = patternError;
  }

  // TextInputLayout has no public setters for these colours, so they are set via reflection
  private void setInputTextLayoutColor(int colorResId) {
    // Any exception is logged and the remaining steps are skipped. If only the second field fails,
    // the hint colour has already changed.
    int color = ContextCompat.getColor(this.getContext(), colorResId);

    try {
      Field hintColorField = TextInputLayout.class.getDeclaredField("defaultHintTextColor");
      hintColorField.setAccessible(true);
      ColorStateList hintColors = new ColorStateList(new int[][]{{0}}, new int[]{color});
      hintColorField.set(this.getBinding().textInputLayout, hintColors);

      Field focusedColorField = TextInputLayout.class.getDeclaredField("focusedTextColor");
      focusedColorField.setAccessible(true);
      ColorStateList focusedColors = new ColorStateList(new int[][]{{0}}, new int[]{color});
      focusedColorField.set(this.getBinding().textInputLayout, focusedColors);
    } catch (Exception e) {
      timber.log.Timber.e(e);
    }
  }

}
