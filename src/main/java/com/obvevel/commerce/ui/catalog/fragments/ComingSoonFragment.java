/*
 * Shows a fixed coming-soon screen whose one button closes the hosting activity. onCreateView
 * inflates the layout, checks that both the button and the description text are present, and wraps
 * the root and button in a ButtonBinding. onViewCreated wires the click through that binding, and
 * onDestroyView drops it, so the binding can only be used between those two callbacks.
 */
package com.obvevel.commerce.ui.catalog.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.fragment.SvBaseFragment;
import com.obvevel.commerce.databinding.ButtonBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComingSoonFragment extends SvBaseFragment {
    @NotNull
    public static final Companion Companion = new Companion();
    private static final String TAG = "ComingSoonFragment";
    private static final String NAME = ComingSoonFragment.class.getName();
    @Nullable
    private ButtonBinding _binding;
    @NotNull
    private final String pageName = "ComingSoonFragment";

    public static final class Companion {
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    @Override // androidx.fragment.app.Fragment
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // Passing false for attachToRoot means the container only supplies layout parameters, and
        // the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.layout_comming_soon, container, false);
        // Id of the view currently being looked up, reported if it is missing
        int id = R.id.buttonOk;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.buttonOk);
        if (button != null) {
            // Switching the id before the second lookup makes a missing description view, not the
            // button, the one named in the exception.
            id = R.id.textViewDesc;
            // The description view is only checked for presence; the binding keeps just the root
            // and the button.
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textViewDesc) != null) {
                this._binding = new ButtonBinding((ConstraintLayout) view, button);
                return getBinding().rootView;
            }
        }
        // getResourceName yields the full package:type/entry name, which makes the missing view
        // easy to locate in the error message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding the destroyed view tree while it
        // stays on the back stack.
        this._binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has filled the binding, so getBinding is non-null here.
        getBinding().button.setOnClickListener(clicked -> onOkClicked(this, clicked));
    }

    private static final void onOkClicked(ComingSoonFragment fragment, View view) {
        Activity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, and a late click then does
        // nothing.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Returns the field unchecked, so it is null before onCreateView and after onDestroyView.
     */
    private final ButtonBinding getBinding() {
        return this._binding;
    }
}
