package com.obvevel.commerce.help;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.help.faq.FaqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZDbgTest {
    @Test
    public void dump() throws Exception {
        Help.signIn(Backend.server());
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        try {
            Help.waitUntil(() -> false);
        } catch (AssertionError e) {
        }
        RecyclerView list = Help.view(activity, "recyclerView");
        System.out.println("DBG adapter=" + list.getAdapter() + " count=" + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount()) + " lm=" + list.getLayoutManager());
        dump(activity.getWindow().getDecorView(), "");
    }

    static void dump(View v, String indent) {
        System.out.println("DBG " + indent + v.getClass().getSimpleName() + " id=" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-")
                + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + " lr=" + v.isLayoutRequested());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
