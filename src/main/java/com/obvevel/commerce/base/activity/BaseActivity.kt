package com.obvevel.commerce.base.activity

/**
 * SvBaseActivity for screens that name themselves through getScreenName(); that name is the
 * analytics screen name.
 */
abstract class BaseActivity : SvBaseActivity() {

    abstract fun getScreenName(): String

    override fun getAnalyticsScreenName(): String = getScreenName()

    fun showLoading(loading: Boolean) {
        progressController.setLoading(loading)
    }
}
