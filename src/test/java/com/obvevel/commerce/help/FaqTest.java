/*
 * Exercises the FAQ screen of a logged-in user on a fixed phone-sized screen. One test taps the
 * first question of the first category and reads its answer. The other opens search from the
 * options menu and checks that the single match shows the query's word in bold. The rowText helper
 * reads a row's question text by child position.
 */
package com.obvevel.commerce.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.help.faq.FaqActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** Browsing the FAQs by category, reading an answer, and searching them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen: below the contact footer the list needs room
public class FaqTest {

    @Test
    public void browseCategoriesAndReadAnAnswer() throws Exception {
        FaqActivity activity = Help.faq("+919800000001");
        ChipGroup chips = Screen.view(activity, "chipGroup");
        RecyclerView list = Screen.view(activity, "recyclerView");
        // Three chips and three visible rows mean the categories and the first category's
        // questions are both on screen.
        Screen.waitUntil(() -> chips.getChildCount() == 3 && list.getChildCount() == 3);
        assertEquals("Orders", ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals("How do I track my order?", rowText(list, 0));

        // Tapping the first row opens the answer; the wait covers the question view appearing.
        Screen.tap(list.getChildAt(0));
        Screen.waitUntil(() -> Screen.view(activity, "tvQuestion") != null);
        assertEquals("How do I track my order?", ((TextView) Screen.view(activity, "tvQuestion")).getText().toString());
        assertTrue(((TextView) Screen.view(activity, "tvAnswer")).getText().toString().contains("My Orders"));
    }

    @Test
    public void searchFindsMatchingQuestionsAndBoldsTheQuery() throws Exception {
        FaqActivity activity = Help.faq("+919800000001");
        Screen.waitUntil(() -> ((ChipGroup) Screen.view(activity, "chipGroup")).getChildCount() == 3);
        // Open search by passing a RoboMenuItem with the search id to the activity's menu handler,
        // as a tap on the toolbar item would.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.search));
        Screen.waitUntil(() -> Screen.view(activity, "searchView") != null);
        SearchView search = Screen.view(activity, "searchView");

        // The query is in capitals while the question text is lowercase, so the match must ignore
        // case; passing true submits the query.
        search.setQuery("REFUND", true);
        RecyclerView list = Screen.view(activity, "recyclerView");
        Screen.waitUntil(() -> list.getChildCount() == 1);
        assertEquals("When will I get my refund?", rowText(list, 0));
        Spanned question = (Spanned) ((TextView) list.getChildAt(0).findViewById(R.id.textView)).getText();
        StyleSpan[] bold = question.getSpans(0, question.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        // The single bold span covers the word as it is written in the question, "refund", not the
        // query's capitals.
        assertEquals("refund", question.subSequence(question.getSpanStart(bold[0]), question.getSpanEnd(bold[0])).toString());
    }

    private static String rowText(RecyclerView list, int position) {
        // The position is a child index among the laid-out rows, not an adapter position.
        View row = list.getChildAt(position);
        return ((TextView) row.findViewById(R.id.textView)).getText().toString();
    }
}
