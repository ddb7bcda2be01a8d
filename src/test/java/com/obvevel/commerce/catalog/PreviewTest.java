package com.obvevel.commerce.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.catalog.PreviewActivity;
import com.obvevel.commerce.ui.catalog.adapters.ImagePreviewAdapter;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Preview of a product's images, as the image step of the add-product form opens it: the pager
 * starts at the tapped image, and only an image large enough can be zoomed.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    @Test
    public void previewStartsAtTheTappedImageAndZoomsOnlyLargeOnes() throws Exception {
        // The seller's uploaded photos of a shirt: a large front (a JPEG, as a camera saves it) and a small tag.
        Seller.login();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PreviewActivity.class)
                .putStringArrayListExtra("IMAGE_IDS", new ArrayList<>(Arrays.asList("shirt-tag.png", "shirt-front.jpg")))
                .putExtra("CLICKED_IMAGE_ID", "shirt-front.jpg");
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.productPager);
        Screen.waitUntil(() -> pager.getAdapter() != null);

        ImagePreviewAdapter pages = (ImagePreviewAdapter) pager.getAdapter();
        assertEquals(2, pages.getItemCount());
        assertEquals(1, pager.getCurrentItem());
        assertFalse(pages.items.get(0).isZoomable());
        assertTrue(pages.items.get(1).isZoomable());
    }
}
