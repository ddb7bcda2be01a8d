/*
 * Hosts the my-documents navigation flow. onCreate inflates a layout and requires its
 * navHostFragment container, then passes the root to setSvChildContentView with the action bar
 * hidden. Finally it loads the navigation graph into the host's controller, using the launching
 * intent's extras as start arguments.
 */
package com.obvevel.commerce.ui.smeprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProfileMyDocumentsActivity extends HiltProfileMyDocumentsActivity {

    /**
     * Returned by getAnalyticsScreenName.
     */
    @NotNull
    public final String screenName = "ProfileMyDocumentsActivity";

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and make sure the nav host is present
        View view = getLayoutInflater().inflate(R.layout.activity_profile_my_documents, null, false);
        // Only the nav host is checked; a missing one aborts creation with a NullPointerException
        // naming its resource.
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.navHostFragment) == null) {
            String resourceName = view.getResources().getResourceName(R.id.navHostFragment);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        super.setSvChildContentView((ConstraintLayout) view);
        setActionBarVisible(false);

        // Retrieve the NavController from the NavHostFragment
        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        NavController navController = navHostFragment.getNavController();

        // Set the navigation graph, passing the intent's extras as start arguments
        if (navController != null) {
            Intent intent=getIntent();
            // setGraph with arguments opens the graph's start destination and hands it the extras;
            // a null intent means the start destination gets no arguments.
            navController.setGraph(R.navigation.nav_graph_profile_my_documents, intent !=null ? intent.getExtras() : null);
        }
    }

    @NotNull
    @Override
    public final String getAnalyticsScreenName() {
        return screenName;
    }
}
