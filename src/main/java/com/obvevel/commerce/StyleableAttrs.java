/*
 * Exposes each custom view's attribute-id array as a public static field under one class. The
 * per-attribute index constants in R.styleable are positions within these arrays, so the arrays'
 * length and order must stay as they are.
 */
package com.obvevel.commerce;

/**
 * The styleables of the app's custom views, taken from R.styleable so that their ids and indexes
 * stay those that aapt gives (res/values/attrs.xml).
 */
public final class StyleableAttrs {
    /**
     * Each field holds a reference to the array that R.styleable holds, not a copy, so writing an
     * element here changes R.styleable too.
     */
    public static final int[] FilterAndSortingFeature = R.styleable.FilterAndSortingFeature;
    public static final int[] MyButton = R.styleable.MyButton;
    public static final int[] MyChipInputView = R.styleable.MyChipInputView;
    public static final int[] MyChipView = R.styleable.MyChipView;
    public static final int[] MyCircleImageView = R.styleable.MyCircleImageView;
    public static final int[] MyEditText = R.styleable.MyEditText;
    public static final int[] MyImageHolder = R.styleable.MyImageHolder;
    public static final int[] MyLabelText = R.styleable.MyLabelText;
    public static final int[] NormalCountDownView = R.styleable.NormalCountDownView;
    public static final int[] OTPTextField = R.styleable.OTPTextField;
    public static final int[] ProductSpinner = R.styleable.ProductSpinner;
    public static final int[] QuantitySelectView = R.styleable.QuantitySelectView;
    public static final int[] SolvHorizontalProgressBar = R.styleable.SolvHorizontalProgressBar;
    public static final int[] SolvRecyclerView = R.styleable.SolvRecyclerView;
    public static final int[] SolvSuggestionChipView = R.styleable.SolvSuggestionChipView;
    public static final int[] SolvThumbnailView = R.styleable.SolvThumbnailView;

    /**
     * The private constructor keeps other code from creating instances of a class that only holds
     * constants.
     */
    private StyleableAttrs() {
    }
}
