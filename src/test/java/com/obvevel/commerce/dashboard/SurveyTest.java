/*
 * Drives the survey screen opened with a survey id. After the question list loads, a submit with
 * no answers must send no POST. Then each radio group found is checked to its first option, and a
 * second submit must store the response under the org's id on the server. The radioGroups helper
 * walks the laid-out list's view tree to find the groups.
 */
package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.ui.survey.SurveyActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Answering a survey opened by its deep link: submitting with unanswered questions sends nothing;
 * once every question has an answer the survey is stored on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    @Test
    public void answeredSurveyIsSubmitted() throws Exception {
        StubServer server = Screen.loggedIn("+919800000001");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SurveyActivity.class)
                .putExtra("survey_id", "srv-1");
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class, intent).setup().get();

        // Wait until the adapter holds at least two questions, since the list or its adapter can
        // still be null while the survey loads.
        Screen.waitUntil(() -> {
            RecyclerView list = Screen.view(activity, "recQuestions");
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 2;
        });
        View submit = Screen.view(activity, "btSubmit");
        Screen.tap(submit);
        // Nothing is answered yet, so the first tap must not reach the survey endpoint.
        assertFalse(Dashboard.called(server, "POST", "pauth/customerhelp/api/v1/customer/survey"));

        RecyclerView list = Screen.view(activity, "recQuestions");
        // Measure and lay out the list in a tall 1080 by 4000 frame so its rows exist as child
        // views; without a layout pass radioGroups would find nothing to check.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (RadioGroup group : radioGroups(list)) {
            // Checking the id of the group's first child selects the first option of that
            // question.
            group.check(group.getChildAt(0).getId());
        }
        Screen.tap(submit);
        Screen.waitUntil(() -> server.section("dashboard").getAsJsonObject("surveyResponses").getAsJsonObject("org-1001").has("srv-1"));
        assertTrue(Dashboard.called(server, "POST", "pauth/customerhelp/api/v1/customer/survey"));
    }

    /**
     * Depth-first search that collects RadioGroups. It stops at a RadioGroup instead of descending
     * into it, so a group nested inside another group is not returned on its own.
     */
    static java.util.List<RadioGroup> radioGroups(View view) {
        java.util.List<RadioGroup> found = new java.util.ArrayList<>();
        if (view instanceof RadioGroup) {
            found.add((RadioGroup) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(radioGroups(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
