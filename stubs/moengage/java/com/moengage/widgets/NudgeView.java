// Stand-in for the MoEngage SDK view com.moengage.widgets.NudgeView (not served): the slot where a
// MoEngage nudge campaign would show. MoEngage's servers are not rebuilt, so it stays empty.
package com.moengage.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NudgeView extends FrameLayout {
    public NudgeView(Context context) {
        super(context);
    }

    public NudgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialiseNudgeView(Activity activity) {
    }
}
