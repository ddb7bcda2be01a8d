package com.obvevel.commerce.sets;

import static com.obvevel.commerce.testing.Screen.signIn;
import static com.obvevel.commerce.testing.Screen.waitUntil;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.catalogRevamped.unit.AddProductActivityRevamped;
import com.obvevel.commerce.view.selection.ProductEditText;
import com.obvevel.commerce.view.selection.ProductSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A new unit product in the revamped form: the empty details page of its category is filled
 * (name, description, brand) and the form goes on to the variants.
 */
@RunWith(RobolectricTestRunner.class)
public class RevampedNewUnitTest {

    private static <T extends View> List<T> all(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    @Test
    public void theFilledDetailsOfANewProductLeadToItsVariants() throws Exception {
        signIn(Backend.server(), "+919800006602");
        Intent add = new Intent(ApplicationProvider.getApplicationContext(), AddProductActivityRevamped.class)
                .putExtra("LAUNCH_TYPE", "LAUNCH_ADD_PRODUCT")
                .putExtra("PRODUCT_CATEGORY", "af07e2a8-f218-4697-bb0c-9f240c5bc1d3")
                .putExtra("NUMERIC_ID", "11")
                .putExtra("ALLOW_DRAFT", true);
        AddProductActivityRevamped activity = Robolectric.buildActivity(AddProductActivityRevamped.class, add).setup().get();
        waitUntil(() -> activity.pageAdapter.getItemCount() == 3 && activity.pageAdapter.fragments.get(0).isResumed());
        Fragment details = activity.pageAdapter.fragments.get(0);
        View submit = details.requireView().findViewById(R.id.submit);

        // The form stays on its details while they are empty.
        submit.performClick();
        waitUntil(() -> true);
        org.junit.Assert.assertEquals(0, activity.binding.orderPager.getCurrentItem());

        List<ProductEditText> texts = all(details.requireView(), ProductEditText.class, new ArrayList<>());
        texts.get(0).getBinding().textInputEditText.setText("Linen Kurta 6602");
        texts.get(1).getBinding().textInputEditText.setText("A soft linen kurta for the summer");
        ProductSpinner brand = all(details.requireView(), ProductSpinner.class, new ArrayList<>()).get(0);
        waitUntil(() -> brand.getBinding().chipGroup.getChildCount() > 0 || !brand.dataItems.isEmpty());
        if (brand.useChipGroup) {
            brand.getBinding().chipGroup.getChildAt(0).performClick();
        } else {
            brand.getBinding().autoCompleteInput.setText(brand.dataItems.get(0));
        }
        submit.performClick();
        waitUntil(() -> activity.binding.orderPager.getCurrentItem() == 1 && activity.pageAdapter.fragments.get(1).isResumed());
    }
}
