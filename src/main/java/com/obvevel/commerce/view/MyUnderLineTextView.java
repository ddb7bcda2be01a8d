package com.obvevel.commerce.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A text view whose whole text is underlined, also after each change of the text.
 */
public class MyUnderLineTextView extends AppCompatTextView {
    /** True while applyUnderline sets the text, so the watcher does not start it again. */
    public boolean isUnderlining;

    public MyUnderLineTextView(@NotNull Context context) {
        this(context, null);
    }

    public MyUnderLineTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyUnderline();
        addTextChangedListener(new UnderLineTextWatcher(this));
    }

    public final void applyUnderline() {
        isUnderlining = true;
        CharSequence text = getText();
        SpannableString underlined = new SpannableString(text == null ? "" : text);
        underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(underlined);
        isUnderlining = false;
    }
}
