package androidx.activity;

import com.obvevel.commerce.view.selection.InstantAutoCompleteTextView;

// Runnables posted by the app's views; the id selects the action performed on the captured view.
public final class ShowDropDownRunnable implements Runnable {
    public final int a;

    public final Object b;

    public ShowDropDownRunnable(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 19: {
                // Shown after the focus filtering, so the suggestions open without typing.
                InstantAutoCompleteTextView view = (InstantAutoCompleteTextView) this.b;
                if (view.getWindowToken() != null) {
                    view.showDropDown();
                }
                return;
            }
            default:
                throw new IllegalStateException("No action for id " + this.a);
        }
    }
}
