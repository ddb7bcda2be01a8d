/*
 * Drives a row of one-character OTP boxes, with one watcher per box. Android calls onTextChanged
 * before afterTextChanged: the first stores only the characters just inserted, trimmed, in
 * currentText, and afterTextChanged then acts on that value. Four characters at once are spread
 * one per box over the first four boxes, a single character replaces the box's content and moves
 * focus forward, and an empty value, as after a deletion, moves focus back.
 */
package com.obvevel.commerce.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

/**
 * Moves focus between the OTP boxes and spreads a pasted four-digit code over them.
 */
public final class OtpTextWatcher implements TextWatcher {
    public final int boxIndex;

    @NotNull
    public String currentText;

    @NotNull
    public final List<EditText> editTexts;
    /**
     * Both flags are set only in the constructor; with a single box, index 0 counts as first and
     * never as last.
     */
    public boolean isFirstBox;
    public boolean isLastBox;

    @NotNull
    public final Function0<kotlin.Unit> onComplete;

    public OtpTextWatcher(int boxIndex, @NotNull List<? extends EditText> editTexts, @NotNull Function0<kotlin.Unit> onComplete) {
        this.boxIndex = boxIndex;
        this.editTexts = (List<EditText>) editTexts;
        this.onComplete = onComplete;
        this.currentText = "";
        if (boxIndex == 0) {
            this.isFirstBox = true;
        } else if (boxIndex == editTexts.size() - 1) {
            this.isLastBox = true;
        }
    }

    @Override
    public final void afterTextChanged(@NotNull Editable s) {
        String str = this.currentText;
        // Writing into the four boxes fires each box's own watcher with one character, which then
        // updates that box and its focus.
        if (str.length() == 4) {
            List<EditText> list = this.editTexts;
            list.get(0).setText(String.valueOf(str.charAt(0)));
            list.get(1).setText(String.valueOf(str.charAt(1)));
            list.get(2).setText(String.valueOf(str.charAt(2)));
            list.get(3).setText(String.valueOf(str.charAt(3)));
        } else {
            // The listener is removed around setText so that writing the box's own text does not
            // call this watcher again and recurse.
            this.editTexts.get(this.boxIndex).removeTextChangedListener(this);
            // Replaces the whole box with the inserted text: typing "7" into a box holding "5"
            // leaves "7".
            this.editTexts.get(this.boxIndex).setText(str);
            this.editTexts.get(this.boxIndex).setSelection(str.length());
            this.editTexts.get(this.boxIndex).addTextChangedListener(this);
            if (str.length() == 1) {
                if (!this.isLastBox) {
                    this.editTexts.get(this.boxIndex + 1).requestFocus();
                }
                List<EditText> boxes = this.editTexts;
                boolean allFilled = true;
                Iterator<EditText> iterator = boxes.iterator();
                while (iterator.hasNext()) {
                    if (kotlin.text.StringsKt.trim(iterator.next().getText().toString()).toString().length() == 0) {
                        allFilled = false;
                        break;
                    }
                }
                // The completion check counts only from the last box, and only once no box is
                // blank after trimming.
                if (allFilled && this.isLastBox) {
                    this.onComplete.invoke();
                }
            } else if (str.length() == 0 && !this.isFirstBox) {
                this.editTexts.get(this.boxIndex - 1).requestFocus();
            }
        }
        this.onComplete.invoke();
    }

    @Override
    public final void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
        // Keep the newly entered text without leading and trailing whitespace
        String text = s.subSequence(start, count + start).toString();
        // text holds only the inserted range, so a deletion (count 0) gives an empty string.
        int end = text.length() - 1;
        boolean startFound = false;
        int startIndex = 0;
        // Two-ended scan: startIndex advances while isWhitespace holds for text[startIndex]; after
        // the first character where it fails, end moves back while it holds for text[end], and the
        // part between them is kept.
        while (startIndex <= end) {
            boolean isWhitespace = ch.qos.logback.core.net.ssl.f.h(text.charAt(!startFound ? startIndex : end), 32) <= 0;
            if (!startFound) {
                if (isWhitespace) {
                    startIndex++;
                } else {
                    startFound = true;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                end--;
            }
        }
        this.currentText = text.subSequence(startIndex, end + 1).toString();
    }
}
