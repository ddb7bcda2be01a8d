package com.obvevel.commerce.base.activity

/**
 * SvBaseActivity for screens that give no analytics name of their own: the class name is used.
 */
abstract class SvBaseActivity3 : SvBaseActivity() {

    override fun getAnalyticsScreenName(): String = javaClass.simpleName
}
