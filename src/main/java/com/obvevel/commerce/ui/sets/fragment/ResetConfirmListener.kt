/*
 * Reset callback for the fragment's details form: only the negative choice does anything, clearing
 * the field views and each mandatory schema's value and selection, then marking the form as not
 * filled.
 */
package com.obvevel.commerce.ui.sets.fragment

import com.obvevel.commerce.ui.sets.SchemaFormHelper
import com.obvevel.commerce.utils.DialogUtils

class ResetConfirmListener(val fragment : SetAdditionalDetailsFragment): DialogUtils.DialogActionCallback {
    override fun onPositiveClick() {

    }

    override fun onNegativeClick() {
        SchemaFormHelper.clearFieldValues(fragment.productAttributesListViewMap)
        for (schema in fragment.viewModel.mandatorySchemas) {
            schema.valueString = ""
            schema.setItemSelected(0)
        }
        fragment.viewModel.allMandatoryFilled = false
    }

    override fun onCloseClick() {

    }
}
