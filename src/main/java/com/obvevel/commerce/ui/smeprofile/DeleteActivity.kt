/*
 * Hosts a navigation graph for the delete flow. The action bar is tied to the nav controller of
 * nav_host_fragment_content_delete, and Up presses go through that controller before the default
 * handling runs.
 */
package com.obvevel.commerce.ui.smeprofile

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.ActivityDeleteBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteActivity : HiltDeleteActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    val tag = "DeleteActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDeleteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navController = findNavController(R.id.nav_host_fragment_content_delete)
        // Built from the whole graph, so only the graph's start destination counts as top level
        // and shows no Up arrow.
        appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_delete)
        // Up first pops back within the graph; only when the controller has nothing to pop does
        // the activity's default Up handling run.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun getAnalyticsScreenName() = tag
}
