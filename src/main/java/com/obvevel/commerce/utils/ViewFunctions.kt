/*
 * Top-level forms of the view helpers for callers that pass the view as an argument; the targets
 * are those the extension forms use.
 */
package com.obvevel.commerce.utils

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged as afterTextChanged

// The call forms of the shared view helpers that take the view as their first argument.

fun hide(view: View) = ViewUtils2.hide(view)

/**
 * Calls ViewUtils2.hide, so gone(view) behaves like hide(view).
 */
fun gone(view: View) = ViewUtils2.hide(view)

fun show(view: View) = ViewUtils2.show(view)

fun addTextChangeListener(editText: EditText, action: (String) -> Unit) = ViewUtils2.addTextChangeListener(editText, action)

fun isWholeNumber(number: Double) = ViewUtils2.isWholeNumber(number)

fun loadImageWithCallback(imageView: ImageView, imagePath: String?) = ImageLoaderUtils.loadImageWithCallback(imageView, imagePath)

/**
 * Registers action through androidx core-ktx's doAfterTextChanged, imported as afterTextChanged;
 * action gets the field's Editable after each change.
 */
fun doAfterTextChanged(editText: EditText, action: (Editable?) -> Unit) {
    editText.afterTextChanged(action)
}
