/*
 * Same mapping as StringIdentityMapper: null input comes out as the text "null".
 */
package com.obvevel.commerce.ui.scfcommerce.fragment

internal object StringIdentityTransform : (String?) -> String {
    override fun invoke(value: String?): String = value.toString()
}
