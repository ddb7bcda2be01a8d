/*
 * Identity function object that returns the given string unchanged.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters

object ToStringFunction: (String) -> String {

    override fun invoke(p1: String): String {
        return p1
    }
}
