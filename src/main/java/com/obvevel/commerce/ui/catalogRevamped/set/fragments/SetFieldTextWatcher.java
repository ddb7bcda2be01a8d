/*
 * Validates set-detail fields as the user types and writes accepted values into the view model's
 * selected variant. Each EditText gets its own watcher. afterTextChanged switches on that view's
 * id to apply the name, SKU, price, MOQ or EAN rules, shows or clears the error on the enclosing
 * TextInputLayout, and may report validity to variantListener. Stricter schema-driven rules apply
 * when the view model's leafNodeId is in the apparel retained schema list. After the per-field
 * step, every call recomputes whether the host fragment's positive button is enabled, using the
 * colour adapter and the fragment's form maps.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants;
import com.obvevel.commerce.databinding.SetDetailsFragmentBinding;
import com.obvevel.commerce.ui.catalogRevamped.ProductFormBuilder;
import com.obvevel.commerce.ui.catalogRevamped.set.adapter.SetColorDetailsAdapter;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel;
import com.obvevel.commerce.ui.catalogRevamped.unit.fragment.ProductDetailsRevampFragment;
import com.obvevel.commerce.ui.sets.setVariants.adapter.VariantDetailsAdapter;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.HashMap;
import java.util.regex.Pattern;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetFieldTextWatcher implements TextWatcher {

    /**
     * The field being validated: its view id selects the branch in afterTextChanged, and its
     * context supplies every error string.
     */
    @NotNull
    public final EditText editText;

    /**
     * Supplies selectedVariant, which receives accepted values, plus leafNodeId and the category
     * checks that pick the rule set; when null, nothing is stored and the apparel-list lookup is
     * made with a null id.
     */
    @Nullable
    public final SetRevampViewModel viewModel;

    /**
     * Receives onValidityChanged(false) when certain checks fail, and onValidityChanged(true) only
     * from the MOQ branches on success.
     */
    @Nullable
    public final VariantDetailsAdapter.ValidationListener variantListener;

    /**
     * Shown when this field's number exceeds the counterpart's; the comparison runs only when both
     * this and counterpartField are non-null.
     */
    @Nullable
    public final MaterialTextView comparisonErrorView;

    /**
     * The other price field, whose text is parsed and compared against this field's text.
     */
    @Nullable
    public final EditText counterpartField;

    /**
     * Source of the pattern, length limits, maximum and error texts; whenever it or one of its
     * values is null, each rule falls back to a built-in default or resource string.
     */
    @Nullable
    public final Schema schema;

    /**
     * Supplies the binding, the colour adapter and the form maps used for the positive-button
     * check; when null, the button is never touched.
     */
    @Nullable
    public final SetDetailsRevampFragment hostFragment;

    // Bits set in nullMask mark the trailing optional parameters that fall back to null
    public SetFieldTextWatcher(SetDetailsRevampFragment hostFragment, EditText editText, SetRevampViewModel viewModel, MaterialTextView comparisonErrorView, EditText counterpartField, Schema schema, int nullMask) {
        this.editText = editText;
        this.viewModel = viewModel;
        this.variantListener = null;
        // Example: nullMask 48 (16 | 32) drops both comparison views, so price edits skip the
        // comparison message entirely.
        this.comparisonErrorView = (nullMask & 16) != 0 ? null : comparisonErrorView;
        this.counterpartField = (nullMask & 32) != 0 ? null : counterpartField;
        this.schema = (nullMask & 64) != 0 ? null : schema;
        this.hostFragment = hostFragment;
    }


    /**
     * Left empty so that validation runs only once, in afterTextChanged, on the final text.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * Clears the message and then disables the error state, so the layout stops showing the error;
     * every passing branch ends here.
     */
    public final void clearError(TextInputLayout textInputLayout) {
        textInputLayout.setError("");
        textInputLayout.setErrorEnabled(false);
    }

    @Override
    public final void afterTextChanged(Editable s) {

        SetDetailsFragmentBinding setDetailsFragment;
        View button2 = null;
        // A null Editable is treated as empty text, which most branches accept and answer by
        // clearing the error.
        String newText = s != null ? s.toString() : "";
        // Material nests the EditText inside an inner frame of TextInputLayout, so the layout is
        // two levels up. If the grandparent is anything else, no error is ever shown, and the SKU,
        // price and MOQ branches store nothing.
        TextInputLayout textInputLayout = this.editText.getParent().getParent() instanceof TextInputLayout ? (TextInputLayout) this.editText.getParent().getParent() : null;
        switch (this.editText.getId()) {
            case R.id.eTxtSetName: {
                // The name is written to the variant before any check, so an over-long name still
                // reaches it.
                SetRevampViewModel.SetVariant setVariant2 = this.viewModel != null ? this.viewModel.selectedVariant : null;
                if (setVariant2 != null) {
                    setVariant2.name = newText;
                }
                if (textInputLayout != null) {
                    int length = android.support.v4.media.session.h.a(newText);
                    Resources resources = this.editText.getContext().getResources();
                    // The limit comes from R.integer.set_name_length, or 200 when Resources is
                    // null. Example: h.a returning 201 against a limit of 200 counts as too long.
                    boolean tooLong = length > (resources != null ? resources.getInteger(R.integer.set_name_length) : 200);
                    SetRevampViewModel setRevampViewModel = this.viewModel;
                    // Variant-set categories never get the length error, and neither does a null
                    // view model; in both cases the error is cleared instead.
                    if (tooLong && setRevampViewModel != null && !setRevampViewModel.isVariantSetCategory()) {
                        textInputLayout.setError(this.editText.getContext().getString(R.string.set_name_max_length_error));
                        textInputLayout.setErrorEnabled(true);
                        break;
                    } else {
                        clearError(textInputLayout);
                        break;
                    }
                }
                break;
            }
            case R.id.eTxtSKUID: {

                // Categories in the apparel list are checked against the schema; all others only
                // reject text for which h.a returns 0.
                if (kotlin.collections.CollectionsKt.contains(SchemaConstants.Companion.getAPPAREL_RETAINED_SCHEMA_LIST(), this.viewModel != null ? this.viewModel.leafNodeId : null)) {
                    String schemaPattern = this.schema != null ? this.schema.getPattern() : null;
                    Pattern pattern = Pattern.compile(schemaPattern != null ? schemaPattern : "");

                    // Defaults of 1 and 40 apply only without a schema. Example: a schema with
                    // minLength 5 makes "AB1" fail after the pattern check, showing its
                    // defaultErrorMessage or min_length_error for 5.
                    int minLength = this.schema != null ? this.schema.getMinLength() : 1;
                    int maxLength = this.schema != null ? this.schema.getMaxLength() : 40;
                    if (textInputLayout != null) {
                        // Checks run in this order: empty, h.a equal to 0, pattern, minimum
                        // length, maximum length. The first failure sets its message and ends the
                        // case. Empty text only clears the error and leaves skuId unchanged.
                        if (newText.length() == 0) {
                            clearError(textInputLayout);
                            break;
                        } else if (android.support.v4.media.session.h.a(newText) == 0) {
                            String minLengthError = this.schema != null ? this.schema.getMinLengthError() : null;
                            if (minLengthError == null) {
                                minLengthError = this.editText.getContext().getString(R.string.min_length_error, "1");
                            }
                            textInputLayout.setError(minLengthError);
                            textInputLayout.setErrorEnabled(true);
                            break;
                        } else if (!pattern.matcher(newText).matches()) {
                            String patternError = this.schema != null ? this.schema.getPatternError() : null;
                            if (patternError == null) {
                                patternError = this.editText.getContext().getString(R.string.pattern_error_msg);
                            }
                            textInputLayout.setError(patternError);
                            textInputLayout.setErrorEnabled(true);
                            VariantDetailsAdapter.ValidationListener listener = this.variantListener;
                            if (listener != null)
                                listener.onValidityChanged(false);
                            break;
                        } else if (newText.length() < minLength) {
                            String defaultErrorMessage = this.schema != null ? this.schema.getDefaultErrorMessage() : null;
                            if (defaultErrorMessage == null) {
                                defaultErrorMessage = this.editText.getContext().getString(R.string.min_length_error, String.valueOf(minLength));
                            }
                            textInputLayout.setError(defaultErrorMessage);
                            textInputLayout.setErrorEnabled(true);
                            VariantDetailsAdapter.ValidationListener listener = this.variantListener;
                            if (listener != null)
                                listener.onValidityChanged(false);
                            break;
                        } else if (newText.length() > maxLength) {
                            String maxLengthError = this.schema != null ? this.schema.getMaxLengthError() : null;
                            if (maxLengthError == null) {
                                maxLengthError = this.editText.getContext().getString(R.string.max_length_error, maxLength);
                            }
                            textInputLayout.setError(maxLengthError);
                            textInputLayout.setErrorEnabled(true);
                            VariantDetailsAdapter.ValidationListener listener = this.variantListener;
                            if (listener != null)
                                listener.onValidityChanged(false);
                            break;
                        } else {
                            // skuId is written only here, after every check has passed.
                            clearError(textInputLayout);
                            SetRevampViewModel.SetVariant setVariant4 = this.viewModel != null ? this.viewModel.selectedVariant : null;
                            if (setVariant4 != null) {
                                setVariant4.skuId = newText;
                                break;
                            }
                        }
                    }
                } else if (textInputLayout != null) {
                    // Outside the apparel list, any text that is non-empty and not 0 by h.a is
                    // accepted and stored as skuId, with no pattern or length limits.
                    if (newText.length() == 0) {
                        clearError(textInputLayout);
                        break;
                    } else if (android.support.v4.media.session.h.a(newText) == 0) {
                        textInputLayout.setError(this.editText.getContext().getString(R.string.min_length_error, "1"));
                        textInputLayout.setErrorEnabled(true);
                        break;
                    } else {
                        clearError(textInputLayout);
                        SetRevampViewModel.SetVariant setVariant4 = this.viewModel != null ? this.viewModel.selectedVariant : null;
                        if (setVariant4 != null) {
                            setVariant4.skuId = newText;
                            break;
                        }
                    }
                }
                break;
            }
            case R.id.eTxtSellingPrice:
            // MRP and selling price share one branch; the view id decides, at the end, which
            // variant field is written.
            case R.id.eTxtMRP: {
                if (kotlin.collections.CollectionsKt.contains(SchemaConstants.Companion.getAPPAREL_RETAINED_SCHEMA_LIST(), this.viewModel != null ? this.viewModel.leafNodeId : null)) {
                    // The parsed value is capped by the schema's maximum, or by this fallback
                    // ceiling when there is no schema.
                    double maximumPrice = this.schema != null ? this.schema.getMaximum() : 9.999999999E09;
                    if (textInputLayout != null) {
                        // Empty text clears the error and ends the case without parsing anything.
                        if (newText.length() == 0) {
                            clearError(textInputLayout);
                            SetRevampViewModel.SetVariant setVariant6 = this.viewModel != null ? this.viewModel.selectedVariant : null;
                            if (setVariant6 != null) {
                                setVariant6.moq = null;
                            }
                            break;
                        } else if (android.support.v4.media.session.h.a(newText) == 0) {
                            String minLengthError = this.schema != null ? this.schema.getMinLengthError() : null;
                            if (minLengthError == null) {
                                minLengthError = this.editText.getContext().getString(R.string.min_length_error, "1");
                            }
                            textInputLayout.setError(minLengthError);
                            textInputLayout.setErrorEnabled(true);
                            break;
                        } else if (Double.parseDouble(newText) > maximumPrice) {
                            String maxLengthError = this.schema != null ? this.schema.getMaxLengthError() : null;
                            if (maxLengthError == null) {
                                maxLengthError = this.editText.getContext().getString(R.string.max_length_error, 10);
                            }
                            textInputLayout.setError(maxLengthError);
                            textInputLayout.setErrorEnabled(true);
                            VariantDetailsAdapter.ValidationListener listener = this.variantListener;
                            if (listener != null)
                                listener.onValidityChanged(false);
                            break;
                        } else {
                            // The comparison rereads both fields' text. Any parse failure, such as
                            // an empty counterpart, hides the message. Example: 500 here against
                            // 400 in the counterpart shows selling_mrp_error.
                            if (this.comparisonErrorView != null && this.counterpartField != null) {
                                try {
                                    if (Double.parseDouble(this.editText.getText().toString()) > Double.parseDouble(this.counterpartField.getText().toString())) {
                                        this.comparisonErrorView.setText(this.editText.getContext().getString(R.string.selling_mrp_error));
                                        this.comparisonErrorView.setVisibility(0);
                                    } else
                                        ViewUtils2.hide(this.comparisonErrorView);
                                } catch (Exception e) {
                                    ViewUtils2.hide(this.comparisonErrorView);
                                }
                            }
                            // The field error is cleared whatever the comparison found, because
                            // that message lives in a separate view.
                            clearError(textInputLayout);
                            if (this.viewModel != null) {
                                SetRevampViewModel.SetVariant selectedVariant = this.viewModel.selectedVariant;
                                // The stored number goes through CommerceUtils.roundToTwoDecimals;
                                // the view id picks mrp or sellingPrice.
                                if (selectedVariant != null && newText.length() > 0) {
                                    if (this.editText.getId() == R.id.eTxtMRP) {
                                        selectedVariant.mrp = CommerceUtils.instance.roundToTwoDecimals(Double.parseDouble(newText));
                                        break;
                                    } else
                                        selectedVariant.sellingPrice = CommerceUtils.instance.roundToTwoDecimals(Double.parseDouble(newText));
                                }
                            }
                        }
                    }
                } else {
                    // Price rule outside the apparel list: one to six integer digits, with an
                    // optional fraction of one or two digits. Example: 123456.78 matches, while
                    // 1234567 and 12.345 do not.
                    Pattern mrpPattern = Pattern.compile("^\\d{1,6}(\\.\\d{1,2})?$");

                    if (textInputLayout != null) {
                        // The pattern test runs before the numeric parse check, so malformed input reports
                        // the pattern error first.
                        if (newText.length() > 0 && !mrpPattern.matcher(newText).matches()) {
                            String string4 = this.editText.getContext().getString(R.string.mrp_sp_pattern_error);
                            textInputLayout.setError(string4);
                            textInputLayout.setErrorEnabled(true);
                            VariantDetailsAdapter.ValidationListener listener = this.variantListener;
                            if (listener != null)
                                listener.onValidityChanged(false);
                            break;
                        } else if (kotlin.text.StringsKt.startsWith(newText, "0", false)) {
                            // A leading zero is rejected even when the pattern matches, so both
                            // 0.50 and 05 fail here.
                            textInputLayout.setError(this.editText.getContext().getString(R.string.could_not_start_with_0));
                            textInputLayout.setErrorEnabled(true);
                            VariantDetailsAdapter.ValidationListener listener = this.variantListener;
                            if (listener != null)
                                listener.onValidityChanged(false);
                            break;
                        } else {
                            // Empty text reaches this point, since it neither fails the pattern
                            // guard nor starts with 0, so it runs the comparison and clears the
                            // error.
                            if (this.comparisonErrorView != null && this.counterpartField != null) {
                                try {
                                    if (Double.parseDouble(this.editText.getText().toString()) > Double.parseDouble(this.counterpartField.getText().toString())) {
                                        this.comparisonErrorView.setText(this.editText.getContext().getString(R.string.selling_mrp_error));
                                        this.comparisonErrorView.setVisibility(0);
                                    } else
                                        ViewUtils2.hide(this.comparisonErrorView);
                                } catch (Exception e) {
                                    ViewUtils2.hide(this.comparisonErrorView);
                                }
                            }
                            clearError(textInputLayout);
                            if (this.viewModel != null) {
                                SetRevampViewModel.SetVariant selectedVariant = this.viewModel.selectedVariant;
                                // The length guard stops empty text from being parsed, so clearing
                                // the field leaves the stored price as it was.
                                if (selectedVariant != null && newText.length() > 0) {
                                    if (this.editText.getId() == R.id.eTxtMRP) {
                                        selectedVariant.mrp = CommerceUtils.instance.roundToTwoDecimals(Double.parseDouble(newText));
                                        break;
                                    } else
                                        selectedVariant.sellingPrice = CommerceUtils.instance.roundToTwoDecimals(Double.parseDouble(newText));
                                }
                            }
                        }
                    }
                }
                break;
            }
            case R.id.eTxtMOQ: {
                // The MOQ branches are the only ones that report true to the listener when the
                // field passes.
                if (kotlin.collections.CollectionsKt.contains(SchemaConstants.Companion.getAPPAREL_RETAINED_SCHEMA_LIST(), this.viewModel != null ? this.viewModel.leafNodeId : null)) {
                    // The schema's maximum, or the fallback when there is no schema, bounds the
                    // parsed quantity.
                    double maxValue = this.schema != null ? this.schema.getMaximum() : 99999.0;
                    if (textInputLayout != null) {
                        // Empty text clears the error and resets moq to null on the selected
                        // variant.
                        if (newText.length() == 0) {
                            clearError(textInputLayout);
                            SetRevampViewModel.SetVariant setVariant13 = this.viewModel != null ? this.viewModel.selectedVariant : null;
                            if (setVariant13 != null) {
                                setVariant13.moq = null;
                            }
                            break;
                        } else if (android.support.v4.media.session.h.a(newText) == 0) {
                            String minLengthError1 = this.schema != null ? this.schema.getMinLengthError() : null;
                            if (minLengthError1 == null) {
                                minLengthError1 = this.editText.getContext().getString(R.string.min_length_error, "1");
                            }
                            textInputLayout.setError(minLengthError1);
                            textInputLayout.setErrorEnabled(true);
                            break;
                        } else if (Double.parseDouble(newText) > maxValue) {
                            String maxLengthError1 = this.schema != null ? this.schema.getMaxLengthError() : null;
                            if (maxLengthError1 == null) {
                                maxLengthError1 = this.editText.getContext().getString(R.string.max_length_error, 5);
                            }
                            textInputLayout.setError(maxLengthError1);
                            textInputLayout.setErrorEnabled(true);
                            VariantDetailsAdapter.ValidationListener listener = this.variantListener;
                            if (listener != null)
                                listener.onValidityChanged(false);
                            break;
                        } else {
                            clearError(textInputLayout);
                            SetRevampViewModel.SetVariant setVariant16 = this.viewModel != null ? this.viewModel.selectedVariant : null;
                            if (setVariant16 != null) {
                                setVariant16.moq = kotlin.text.StringsKt.toIntOrNull(newText);
                            }
                            VariantDetailsAdapter.ValidationListener listener = this.variantListener;
                            if (listener != null)
                                listener.onValidityChanged(true);
                        }
                        break;
                    }
                } else {
                    // MOQ rule outside the apparel list: one to four digits. Example: 9999 passes,
                    // while 10000 and 12a fail with moq_error_1_to_9999.
                    Pattern moqSchemaPattern = Pattern.compile("^\\d{1,4}$");

                    if (textInputLayout != null) {
                        if (newText.length() == 0) {
                            clearError(textInputLayout);
                            SetRevampViewModel.SetVariant setVariant18 = this.viewModel != null ? this.viewModel.selectedVariant : null;
                            if (setVariant18 != null) {
                                setVariant18.moq = null;
                            }
                            break;
                        } else if (kotlin.text.StringsKt.startsWith(newText, "0", false)) {
                            textInputLayout.setError(this.editText.getContext().getString(R.string.could_not_start_with_0));
                            textInputLayout.setErrorEnabled(true);
                            VariantDetailsAdapter.ValidationListener listener = this.variantListener;
                            if (listener != null)
                                listener.onValidityChanged(false);
                            break;
                        } else if (!moqSchemaPattern.matcher(newText).matches()) {
                            textInputLayout.setError(this.editText.getContext().getString(R.string.moq_error_1_to_9999));
                            textInputLayout.setErrorEnabled(true);
                            VariantDetailsAdapter.ValidationListener listener = this.variantListener;
                            if (listener != null)
                                listener.onValidityChanged(false);
                            break;
                        } else {
                            clearError(textInputLayout);
                            SetRevampViewModel.SetVariant setVariant21 = this.viewModel != null ? this.viewModel.selectedVariant : null;
                            if (setVariant21 != null) {
                                // moq is stored from the parsed number, and the listener is then told the field
                                // is valid.
                                setVariant21.moq = kotlin.text.StringsKt.toIntOrNull(newText);
                            }
                            VariantDetailsAdapter.ValidationListener listener = this.variantListener;
                            if (listener != null)
                                listener.onValidityChanged(true);
                        }
                        break;
                    }
                }
                break;
            }
            case R.id.eTxtEAN: {

                // EAN is validated only for special or variant-set categories; all other
                // categories leave eanNumber untouched.
                if (this.viewModel != null && (this.viewModel.isSpecialCategory() || this.viewModel.isVariantSetCategory())) {
                    String schemaPattern = this.schema != null ? this.schema.getPattern() : null;
                    kotlin.text.Regex eanSchemaPattern = new kotlin.text.Regex(schemaPattern != null ? schemaPattern : "");

                    // Defaults for special and variant-set categories outside the apparel list: 13
                    // to 16 characters, with the schema's pattern.
                    int eanLength = 16;

                    int eanMinLength = 13;
                    // Apparel-list categories take their length limits from the schema, falling
                    // back to 1 and 13, and their pattern defaults to digits only.
                    if (SchemaConstants.Companion.getAPPAREL_RETAINED_SCHEMA_LIST().contains(this.viewModel.leafNodeId)) {
                        Schema minLengthSchema = this.schema;
                        eanMinLength = minLengthSchema != null ? minLengthSchema.getMinLength() : 1;

                        Schema maxLengthSchema = this.schema;
                        eanLength = maxLengthSchema != null ? maxLengthSchema.getMaxLength() : 13;

                        String pattern = this.schema != null ? this.schema.getPattern() : null;
                        if (pattern == null) {
                            pattern = "^[0-9]*$";
                        }
                        eanSchemaPattern = new kotlin.text.Regex(pattern);
                    }
                    if (textInputLayout != null) {
                        // The pattern test comes first and uses only_numbers_are_allowed as its
                        // message; then come the empty, too-short and too-long checks. Example:
                        // 12345 with a minimum of 13 gets min_length_error for 13.
                        if (!Pattern.compile(eanSchemaPattern.toString()).matcher(newText).matches()) {
                            textInputLayout.setError(this.editText.getContext().getString(R.string.only_numbers_are_allowed));
                            textInputLayout.setErrorEnabled(true);
                        } else if (newText.length() == 0) {
                            clearError(textInputLayout);
                        } else if (newText.length() < eanMinLength) {
                            textInputLayout.setError(this.editText.getContext().getString(R.string.min_length_error, String.valueOf(eanMinLength)));
                            textInputLayout.setErrorEnabled(true);
                        } else if (newText.length() > eanLength) {
                            textInputLayout.setError(this.editText.getContext().getString(R.string.max_length_error, eanLength));
                            textInputLayout.setErrorEnabled(true);
                        } else if (!eanSchemaPattern.matches(newText)) {
                            Schema errorSchema = this.schema;
                            String string5 = errorSchema != null ? errorSchema.getPatternError() : null;
                            if (string5 == null) {
                                string5 = this.editText.getContext().getString(R.string.pattern_error_msg);
                            }
                            textInputLayout.setError(string5);
                            textInputLayout.setErrorEnabled(true);
                            VariantDetailsAdapter.ValidationListener listener = this.variantListener;
                            if (listener != null)
                                listener.onValidityChanged(false);
                        } else {
                            clearError(textInputLayout);
                        }
                    }
                    // eanNumber is stored on every edit in these categories, whether or not the
                    // checks passed and even when there is no TextInputLayout.
                    SetRevampViewModel.SetVariant setVariant24 = this.viewModel.selectedVariant;
                    if (setVariant24 != null) {
                        setVariant24.eanNumber = newText;
                    }
                }
                break;
            }
        }
        // Runs after every edit of a watched field, including view ids the switch does not handle.
        SetDetailsRevampFragment setDetailsRevampFragment = this.hostFragment;
        if (setDetailsRevampFragment != null && (setDetailsFragment = setDetailsRevampFragment.getBinding()) != null) {
            button2 = setDetailsFragment.positiveButton;
        }
        // The positive button is enabled only when colour details exist and every form section is valid
        if (button2 != null) {
            SetDetailsRevampFragment setDetailsRevampFragment2 = this.hostFragment;
            SetColorDetailsAdapter colorDetailsAdapter = setDetailsRevampFragment2 != null ? setDetailsRevampFragment2.getColorDetailsAdapter() : null;
            int itemCount = colorDetailsAdapter != null ? colorDetailsAdapter.getItemCount() : 0;
            // Each stage runs only if the one before it passed: at least one colour detail item,
            // then the variant properties map, then the variant attributes map, then the
            // fragment's fixed fields. A null map is checked as an empty HashMap.
            boolean isValid = itemCount > 0;
            if (isValid) {
                ProductFormBuilder productFormBuilder = ProductFormBuilder.INSTANCE;

                SetDetailsRevampFragment setDetailsRevampFragment3 = this.hostFragment;
                HashMap<String, ProductDetailsRevampFragment.AttributeViewEntry> hashMap = setDetailsRevampFragment3 != null ? setDetailsRevampFragment3.getVariantPropertiesViewMap() : null;
                if (hashMap == null) {
                    hashMap = new HashMap<>();
                }
                isValid = productFormBuilder.isFormValid(hashMap);
                if (isValid) {
                    SetDetailsRevampFragment setDetailsRevampFragment4 = this.hostFragment;
                    HashMap<String, ProductDetailsRevampFragment.AttributeViewEntry> hashMap2 = setDetailsRevampFragment4 != null ? setDetailsRevampFragment4.getVariantAttributesViewMap() : null;
                    if (hashMap2 == null) {
                        hashMap2 = new HashMap<>();
                    }
                    isValid = productFormBuilder.isFormValid(hashMap2);
                    if (isValid) {
                        SetDetailsRevampFragment setDetailsRevampFragment5 = this.hostFragment;
                        // With no host fragment this stage yields false.
                        isValid = setDetailsRevampFragment5 != null ? setDetailsRevampFragment5.areFixedFieldsValid() : false;
                    } else
                        isValid = false;
                } else
                    isValid = false;
            }
            boolean positiveState = isValid;
            // The state is set on every edit, so one failing section disables the button again
            // after it was enabled.
            button2.setEnabled(positiveState);
        }
    }
}
