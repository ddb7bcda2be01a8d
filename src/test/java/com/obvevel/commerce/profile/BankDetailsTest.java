/*
 * Drives the bank details form on the profile screen opened at stepThree: the test types the
 * holder, bank, two account numbers and IFSC, hands the fragment a cheque photo through its result
 * handler, then saves twice. The first save, with account numbers that differ, leaves an error on
 * the confirming field. The second save, after the numbers match, reaches the stub server, and the
 * bank record read back from it is checked.
 */
package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.activity.NewSvImageCropActivity;
import com.obvevel.commerce.testing.FileImageDecoder;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.commerce.ui.smeprofile.fragment.BankDetailsFragment;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** Bank details: account numbers that differ are refused; with the cheque photo the account is saved for review. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileImageDecoder.class)
public class BankDetailsTest {

    @Test
    public void chequeThenBankAccount() throws Exception {
        ProfileActivity activity = Home.profile("+919800000032", "stepThree");
        StubServer server = Backend.server();
        // Waits until the holder shows BankDetailsFragment and its second group is on screen
        // before any field is typed into.
        Screen.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof BankDetailsFragment
                && activity.findViewById(R.id.secondGroup) != null);
        BankDetailsFragment fragment = (BankDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        View form = fragment.requireView();

        Screen.type(field(form, R.id.firstInputLayout), "Asha Traders");
        Screen.type(((EditText) form.findViewById(R.id.searchField)), "State Bank of India");
        Screen.type(field(form, R.id.secondInputLayout), "12345678901");
        Screen.type(field(form, R.id.fourthInputLayout), "12345678900");
        Screen.type(field(form, R.id.fifthInputLayout), "SBIN0001234");
        // The cropped photo comes back from the crop screen and is shown in place of the upload prompt.
        File cheque = new File(System.getProperty("java.io.tmpdir"), "cheque-" + System.nanoTime() + ".png");
        // A temp file with a nanoTime-unique name is written so that the path passed as the crop
        // result points at a real file.
        Files.write(cheque.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Calls the fragment's static result handler with RESULT_OK and the path under the crop
        // screen's extra key, instead of running the crop screen.
        BankDetailsFragment.handleDocumentResult(fragment, new ActivityResult(Activity.RESULT_OK,
                new Intent().putExtra(NewSvImageCropActivity.Companion.getFILE_PATH_EXTRA(), cheque.getAbsolutePath())));
        assertNotNull(((ImageView) form.findViewById(R.id.headerIcon)).getDrawable());

        Screen.tap(form.findViewById(R.id.saveButton));
        // 12345678901 and 12345678900 differ only in the last digit, so the save is refused with
        // an error on the fourth field.
        assertNotNull(((TextInputLayout) form.findViewById(R.id.fourthInputLayout)).getError());

        Screen.type(field(form, R.id.fourthInputLayout), "12345678901");
        Screen.tap(form.findViewById(R.id.saveButton));
        // Polls until the server's bank record has an ifsc key, which shows the save has landed.
        Screen.waitUntil(() -> Screen.call(server, "GET", "pauth/nodal/api/v3/bank", "").getAsJsonObject("data").has("ifsc"));
        JsonObject bank = Screen.call(server, "GET", "pauth/nodal/api/v3/bank", "").getAsJsonObject("data");
        assertEquals("State Bank of India", bank.get("bankName").getAsString());
        assertEquals("Asha Traders", bank.get("accountHolder").getAsString());
        assertEquals("PENDING", bank.get("status").getAsString());
    }

    /**
     * Unwraps a TextInputLayout to the EditText it holds.
     */
    private static EditText field(View form, int layout) {
        return ((TextInputLayout) form.findViewById(layout)).getEditText();
    }
}
