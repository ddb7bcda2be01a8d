/*
 * Adapts a Kotlin single-argument function to a LiveData Observer, with the kind given at
 * construction choosing how the emitted value reaches it.
 */
package com.obvevel.commerce.ui.dashboard;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.ui.dashboard.fragment.OrderFragment;
import com.obvevel.commerce.ui.dashboard.fragment.ProfileReviewFragment;
import com.obvevel.commerce.ui.help.faq.fragments.FaqHomeFragment;
import com.obvevel.commerce.ui.imagepreview.fragment.ImagePreviewFragment;
import com.obvevel.commerce.ui.order.fragment.ShipmentDetailsFragment;
import com.obvevel.commerce.ui.survey.fragments.SurveyFragment;

public final class FunctionObserver implements Observer {
    public final int kind;

    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(kotlin.jvm.functions.Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Every kind except 2 passes the value straight to the function, so kinds 0, 1, 3, 4, 5
        // and any other value behave identically.
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                // Kind 2 instead hands both the function and the value to
                // ProfileReviewFragment.onViewCreated$lambda$4.
                ProfileReviewFragment.onViewCreated$lambda$4(this.function, obj);
                return;
            case 3:
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            case 5:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
