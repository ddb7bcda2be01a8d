/*
 * Maps a nullable string to text, where Kotlin's toString on null yields "null".
 */
package com.obvevel.commerce.ui.scfcommerce.fragment

internal object StringIdentityMapper : (String?) -> String {
    override fun invoke(value: String?): String = value.toString()
}
