package com.obvevel.commerce.view.complesellercard

/**
 * Maps each joined item to its String value.
 */
object StringIdentityMapper : (Any) -> String {
    override fun invoke(value: Any): String {
        // Throws ClassCastException for any non-String item, so callers must join strings only.
        return value as String;
    }
}
