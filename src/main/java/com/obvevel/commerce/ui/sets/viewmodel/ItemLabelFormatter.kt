/*
 * Builds a label as color/size - count, for example red/M - 3.
 */
package com.obvevel.commerce.ui.sets.viewmodel

import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig

val ItemLabelFormatter: (SetVariantConfig) -> String = { item ->
    "${item.color}/${item.size} - ${item.count}"
}
