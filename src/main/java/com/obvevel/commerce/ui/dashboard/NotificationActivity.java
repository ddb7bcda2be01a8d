/*
 * Hosts the notification screens in a navigation host. onCreate inflates the layout, stops with an
 * exception if the nav host container is missing, and installs the root through
 * setSvChildContentView. It then hides the action bar and sets the notification navigation graph,
 * passing the launching intent's extras as start arguments, so the start destination receives
 * them, including any unread count. The tag also serves as the analytics screen name.
 */
package com.obvevel.commerce.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotificationActivity extends NotificationActivityBase {
   @NotNull
   public final String tag;
   @Nullable
   public NavController navController;

   public NotificationActivity() {
      this.tag = "NotificationActivity";
   }

   @Override
   @NotNull
   public final String getAnalyticsScreenName() {
      return this.tag;
   }

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View root = this.getLayoutInflater().inflate(R.layout.activity_notification, null, false);
      // findChildViewById searches the inflated root's descendants; null means the layout lacks
      // the container, and the else branch is reached only when it is present.
      FragmentContainerView navHost = (FragmentContainerView)ViewBindings.findChildViewById(root, R.id.navHostFragment);
      if (navHost == null) {
         String resourceName = root.getResources().getResourceName(R.id.navHostFragment);
         // The message names the missing ID's resource name, for example the navHostFragment
         // entry, so the failure points at the layout rather than failing later on a null view.
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         super.setSvChildContentView((ConstraintLayout)root);
         this.setActionBarVisible(false);
         // The cast requires the fragment registered under this ID to be a NavHostFragment; a null
         // lookup would throw NullPointerException on getNavController.
         this.navController = ((NavHostFragment)this.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).getNavController();
         Intent intent = this.getIntent();
         int unreadCount;
         if (intent != null) {
            // -1 means no count was supplied, both when the extra is absent and when there is no
            // intent; an extra of 3, for example, yields unreadCount 3.
            unreadCount = intent.getIntExtra("NOTIFICATION_UNREAD_COUNT_KEY", -1);
         } else {
            unreadCount = -1;
         }

         Bundle args = new Bundle();
         if (unreadCount != -1) {
            args.putInt("NOTIFICATION_UNREAD_COUNT_KEY", unreadCount);
         }

         NavController controller = this.navController;
         if (controller != null) {
            Intent currentIntent = this.getIntent();
            Bundle extras;
            if (currentIntent != null) {
               extras = currentIntent.getExtras();
            } else {
               extras = null;
            }

            // extras may be null when there is no intent, and the graph then starts with no
            // arguments.
            controller.setGraph(R.navigation.nav_graph_notification, extras);
         }

      }
   }
}
