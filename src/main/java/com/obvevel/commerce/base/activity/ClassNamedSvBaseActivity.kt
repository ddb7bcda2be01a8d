package com.obvevel.commerce.base.activity

/**
 * SvBaseActivity for screens that give no analytics name of their own: the class name is used.
 */
abstract class ClassNamedSvBaseActivity : SvBaseActivity() {

    override fun getAnalyticsScreenName(): String = javaClass.simpleName
}
