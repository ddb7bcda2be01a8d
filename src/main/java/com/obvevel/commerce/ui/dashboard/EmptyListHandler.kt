/*
 * Accepts a list of models and ignores it; invoking it has no effect.
 */
package com.obvevel.commerce.ui.dashboard

object EmptyListHandler : Function1<List<*>, Unit> {
    override fun invoke(models: List<*>) {
    }
}
