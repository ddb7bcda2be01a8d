/*
 * Identity mapping that hands back the same string it receives.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters

object ToStringMapper: (String) -> String {
    override fun invoke(p1: String): String {
        return p1
    }

}
