package com.obvevel.commerce.base

/**
 * The variant screen that asked for the PAN blocker notice; SvBaseViewModel.notifyPanBlockerOrder
 * wraps the answer in the matching CartActionResult.
 */
enum class VariantMode {
    SET_VARIANT,
    SELECT_VARIANT,
    MULTICART
}
