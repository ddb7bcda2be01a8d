/*
 * Checks the company-details step. Submitting with an empty company name must store nothing, while
 * a second submit with a name and an employee count must reach the profile. Both submits use the
 * same form, so the description typed before the first tap is still there for the second.
 * `profile` reads the saved sme object back from the stub server after each step.
 */
package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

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

/** Company details: without a company name nothing is sent; the saved name, description and strength reach the profile. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailsTest {

    @Test
    public void savedCompanyReachesTheProfile() throws Exception {
        ProfileActivity activity = Home.profile("+919800000032", "stepTwo");
        StubServer server = Backend.server();
        // Waits for both the form and the loaded self profile, so typing starts only after both
        // exist.
        Screen.waitUntil(() -> activity.findViewById(R.id.editTextCompanyName) != null
                && activity.viewModel.getSelfProfileLiveData().getValue() != null);
        EditText name = activity.findViewById(R.id.editTextCompanyName);
        EditText about = activity.findViewById(R.id.about_company);
        // The employee field is a custom wrapper. Its hint is read from its layout, and
        // getEditText is used further down to type into it.
        assertEquals("Number of employees", String.valueOf(((MyEditText) activity.findViewById(R.id.employee_strength)).layout.getHint()));

        Screen.type(name, "");
        Screen.type(about, "Cotton and silk fabrics");
        Screen.tap(activity.findViewById(R.id.btnSubmit));
        // Read at once after the tap, with no wait: with the name empty, aboutUs must still be
        // absent from the stored profile.
        assertEquals(false, profile(server).has("aboutUs"));

        Screen.type(name, "Meena Textiles");
        Screen.type(((MyEditText) activity.findViewById(R.id.employee_strength)).getEditText(), "25");
        Screen.tap(activity.findViewById(R.id.btnSubmit));
        Screen.waitUntil(() -> profile(server).has("aboutUs"));
        assertEquals("Cotton and silk fabrics", profile(server).get("aboutUs").getAsString());
        assertEquals("Meena Textiles", profile(server).get("companyName").getAsString());
        // The typed 25 is expected back as the max of an employeeStrength object, not as a plain
        // number.
        assertEquals(25, profile(server).getAsJsonObject("employeeStrength").get("max").getAsInt());
    }

    private static JsonObject profile(StubServer server) throws Exception {
        return Screen.call(server, "GET", "pauth/commerce/api/v1/smeprofile", "").getAsJsonObject("data").getAsJsonObject("sme");
    }
}
