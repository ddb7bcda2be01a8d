/*
 * Formats a set variant as a compact label, with no spaces around the slash.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.viewModel

import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig

internal object DataModelLabelCompact : (SetVariantConfig) -> String {
    override fun invoke(p1: SetVariantConfig): String {
        val config = p1
        // For example, color Red, size M and count 3 give Red/M - 3.
        return config.color + "/" + config.size + " - " + config.count
    }
}
