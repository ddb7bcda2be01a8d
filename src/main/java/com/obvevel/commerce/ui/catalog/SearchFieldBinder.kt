/*
 * Keeps the field's end icon hidden except while the field holds text, and tapping the icon clears
 * the field.
 */
package com.obvevel.commerce.ui.catalog

import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.obvevel.commerce.utils.addTextChangeListener

class SearchFieldBinder : DropdownBinder {
    override fun bindDropdown(c: TextInputLayout, b: MaterialAutoCompleteTextView) {
        c.isEndIconVisible = false
        b.addTextChangeListener {
            c.isEndIconVisible = b.text.isNotEmpty()
        }
        c.setEndIconOnClickListener {
            b.text = null
        }
    }
}
