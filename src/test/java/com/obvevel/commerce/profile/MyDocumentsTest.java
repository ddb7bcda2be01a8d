/*
 * Opens the profile preview from the drawer, moves on to My documents and waits for its list to
 * hold exactly two items with the second one bound. Tapping the second card must start Settings
 * with the GOTO extra set to GOTO_GST_PREF. The test checks this from the intent the tap produced,
 * without building that screen.
 */
package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.settings.SettingsActivity;
import com.obvevel.commerce.ui.smeprofile.ProfileMyDocumentsActivity;
import com.obvevel.commerce.ui.smeprofile.ProfileReviewActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My documents lists the PAN and the GST certificate; the rejected certificate opens its re-upload. */
@RunWith(RobolectricTestRunner.class)
public class MyDocumentsTest {

    @Test
    public void rejectedGstOpensReupload() throws Exception {
        ProfileReviewActivity review = Home.drawer("+919800000032", "profileMenu", ProfileReviewActivity.class);
        ProfileMyDocumentsActivity activity = Home.next(review, Screen.scrollTo(Screen.view(review, "myDocsCard")), ProfileMyDocumentsActivity.class);
        Screen.waitUntil(() -> activity.findViewById(R.id.recyclerView) != null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The second holder must exist as well as the count, since the tap below uses its view.
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(1) != null);

        Screen.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.docCard));
        // Only the target class and the GOTO extra matter here, so the intent is inspected instead
        // of being started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("GOTO_GST_PREF", next.getStringExtra("GOTO"));
    }
}
