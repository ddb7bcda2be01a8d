/*
 * Hosts the PAN card camera upload flow in a navigation host. onCreate inflates the layout, hides
 * the action bar and reads the source screen from the intent. For one of four known sources, it
 * sets the upload navigation graph with the intent extras as arguments. showGuidelinePopup logs an
 * analytics event and opens the guideline bottom sheet.
 */
package com.obvevel.commerce.ui.newPANCardCamera;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.newPANCardCamera.bottomSheet.DocumentCameraClickInfoBottomSheet;
import com.obvevel.commerce.utils.analytics.ActivityHolder;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewPanCardCameraActivity extends InjectableActivity {
    @Nullable
    public NavController navController;
    /**
     * Defaults to the My Documents source; onCreate replaces it with the FROM_SCREEN extra when
     * that extra is non-empty.
     */
    @NotNull
    public String sourceScreen = "FROM_MY_DOCUMENTS_PAN";
    @NotNull
    public final String analyticsScreenName = "NewPanCardCameraActivity";

    public final void showGuidelinePopup() {
        DialogFragment documentCameraClickInfoBottomSheet = new DocumentCameraClickInfoBottomSheet();
        // Tracks the popup under the Pancard document type before the sheet is shown.
        AnalyticsTracker.INSTANCE.trackDocumentAction("P_guideline_pop_up", new ActivityHolder(this), "Pancard", null);
        documentCameraClickInfoBottomSheet.show(getSupportFragmentManager(), "");
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_new_pan_card_camera, null, false);
        // The layout must contain the navigation host
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.navHostFragment) == null) {
            // The exception names the missing view by its resource name.
            String resourceName = view.getResources().getResourceName(R.id.navHostFragment);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root, a ConstraintLayout, goes to the base activity's child content method.
        setSvChildContentView((ConstraintLayout) view);
        setActionBarVisible(false);
        Intent intent = getIntent();
        if (intent != null) {
            String stringExtra = intent.getStringExtra("FROM_SCREEN");
            if (stringExtra != null) {
                // An empty extra counts as missing. Example: FROM_SCREEN "" gives
                // FROM_MY_DOCUMENTS_PAN, while "FROM_BUY_NOW" is kept.
                if (!(stringExtra.length() > 0)) {
                    stringExtra = null;
                }
            }
            this.sourceScreen = stringExtra == null ? "FROM_MY_DOCUMENTS_PAN" : stringExtra;

            intent.getBooleanExtra("FIRST_TIME_P_TYPE_PAN_UPLOAD_ONBOARDING", false);
        }

        androidx.navigation.fragment.NavHostFragment navHostFragment =
                (androidx.navigation.fragment.NavHostFragment)
                        getSupportFragmentManager().findFragmentById(R.id.navHostFragment);

        this.navController = navHostFragment.getNavController();
        // The upload flow is started only for known source screens
        switch (this.sourceScreen) {
            case "FROM_BUY_NOW":
                break;
            case "FROM_MY_DOCUMENTS_PAN":
                break;
            case "FROM_ONBOARDING":
                break;
            case "FROM_ADD_TO_CART":
                break;
            // Any other source, such as "FROM_SETTINGS", ends onCreate here without setting the
            // upload graph.
            default:
                return;
        }
        if (this.navController != null) {
            NavGraph navGraphInflate = this.navController.getNavInflater().inflate(R.navigation.nav_graph_new_pan_card_upload_flow);
            // The intent extras become the start destination's arguments.
            this.navController.setGraph(navGraphInflate, getIntent() != null ? getIntent().getExtras() : null);
        }
    }

    @Override
    @NotNull
    public final String getAnalyticsScreenName() {
        // The screen name under which analytics records this activity.
        return this.analyticsScreenName;
    }
}
