/*
 * Opens the profile form for a seller whose name is already saved and checks the hints of its
 * fields. It replaces the name and e-mail, submits, and reads the stored user back from the stub
 * server. The helper user fetches the smeprofile reply and returns its data.cognitoUser object,
 * which the wait polls until the new name is stored.
 */
package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.commerce.view.MyEditText;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Editing the personal details saves the typed name and e-mail on the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDetailsTest {

    @Test
    public void savedNameReachesTheProfile() throws Exception {
        ProfileActivity activity = Home.profile("+919800000001", null);
        StubServer server = Backend.server();
        EditText name = activity.findViewById(R.id.editTextName);
        // The form fills from the saved profile after it opens; waiting for the saved name keeps
        // that load from overwriting the text typed below.
        Screen.waitUntil(() -> "Asha Traders".equals(name.getText().toString()));
        // Each field says what it holds.
        assertEquals("Designation", String.valueOf(((MyEditText) activity.findViewById(R.id.designation)).layout.getHint()));
        // Designation, e-mail and mobile are MyEditText wrappers whose hint is read from their
        // layout field, while the name uses a plain TextInputLayout.
        assertEquals("Name", String.valueOf(((TextInputLayout) activity.findViewById(R.id.textInputName)).getHint()));
        assertEquals("Email", String.valueOf(((MyEditText) activity.findViewById(R.id.email)).layout.getHint()));
        assertEquals("Mobile number", String.valueOf(((MyEditText) activity.findViewById(R.id.mobile)).layout.getHint()));

        Screen.type(name, "Asha Rao");
        // The e-mail is typed into the wrapper's inner EditText.
        Screen.type(((MyEditText) activity.findViewById(R.id.email)).getEditText(), "asha.rao@example.in");
        Screen.tap(activity.findViewById(R.id.btnSubmit));
        // Polls the server until the new name is stored; the e-mail is then checked with a
        // separate, fresh read.
        Screen.waitUntil(() -> "Asha Rao".equals(user(server).get("name").getAsString()));
        assertEquals("Asha Rao", name.getText().toString());
        assertEquals("asha.rao@example.in", user(server).get("email").getAsString());
    }

    /**
     * Each call makes a new GET, so every read sees the server's current state.
     */
    private static JsonObject user(StubServer server) throws Exception {
        return Screen.call(server, "GET", "pauth/commerce/api/v1/smeprofile", "").getAsJsonObject("data").getAsJsonObject("cognitoUser");
    }
}
