/*
 * Holds a single BusinessCategoryFragment in a plain FrameLayout and passes the CATEGORY_ID and
 * CATEGORY_NAME extras on as its arguments. It exposes an ActivityComponentManager so that Hilt
 * can supply components for the activity and its fragments.
 */
package com.obvevel.commerce.ui.search

import android.os.Bundle
import android.widget.FrameLayout
import com.obvevel.commerce.R
import com.obvevel.commerce.base.activity.SvBaseActivity
import com.obvevel.commerce.ui.search.fragments.BusinessCategoryFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * "See all" of a seller widget: the sellers of one category (CATEGORY_ID, CATEGORY_NAME), with
 * their city filter and sorting, in BusinessCategoryFragment.
 */
@AndroidEntryPoint
class SellerStoreActivity : SvBaseActivity(), GeneratedComponentManagerHolder {
    /**
     * Created on first use by componentManager() or generatedComponent(); lazy's default mode
     * synchronizes that first creation.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getAnalyticsScreenName(): String = "SellerStoreActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        // The transaction below targets this id, and the fragment manager restores its fragment
        // into the same id after recreation.
        container.id = R.id.fragmentContainer
        setSvChildContentView(container)
        setActionBarVisible(false)
        // Runs only on a fresh start. After recreation, the fragment manager restores the fragment
        // with its saved arguments, and replacing it again would discard that restored fragment's
        // state.
        if (savedInstanceState == null) {
            val fragment = BusinessCategoryFragment()
            fragment.arguments = Bundle().apply {
                putString("CATEGORY_ID", intent.getStringExtra("CATEGORY_ID"))
                // A missing extra stores null under its key.
                putString("CATEGORY_NAME", intent.getStringExtra("CATEGORY_NAME"))
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
        }
    }
}
