/*
 * Survey screen activity that shows a nudge view in the user's preferred language.
 * attachBaseContext wraps the incoming context in a configuration carrying that locale, and
 * onCreate builds the view binding by hand and then sets the locale again on the activity's
 * resources. onStart hands the activity to the nudge view and relies on onCreate having set
 * binding.
 */
package com.obvevel.commerce.ui.survey;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.camera.camera2.internal.compat.p;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.NudgeBinding;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SurveyActivity extends BaseSurveyActivity {
    /**
     * Assigned in onCreate; null before then.
     */
    public NudgeBinding binding;

    @Override
    public final void attachBaseContext(@NotNull Context context) {
        // Locale obtained from the language stored in Pref; it is applied to a copy of the
        // configuration, so the incoming context's own configuration is left untouched.
        Locale locale = p.h(Pref.INSTANCE.getPreferredLanguage());

        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);

        Context newContext = context.createConfigurationContext(configuration);
        super.attachBaseContext(newContext);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each required child is checked in turn, with missingId kept equal to the id being
        // checked, so the exception names the first one absent; fragmentContainerViewTag must
        // exist but is not kept in the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_survey, null, false);
        int missingId = R.id.fragmentContainerViewTag;
        if (ViewBindings.findChildViewById(view, R.id.fragmentContainerViewTag) != null) {
            missingId = R.id.nudge;
            NudgeView nudgeView = ViewBindings.findChildViewById(view, R.id.nudge);
            if (nudgeView != null) {
                binding = new NudgeBinding((ConstraintLayout) view, nudgeView);

                Locale locale = p.h(Pref.INSTANCE.getPreferredLanguage());
                Resources resources = getResources();
                Configuration configuration = resources.getConfiguration();
                // Changes the resources' own configuration and then applies it with
                // updateConfiguration, so strings loaded through getResources use the preferred
                // locale as well.
                configuration.setLocale(locale);

                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                setContentView(binding.rootLayout);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Passes this activity to the nudge view on every start, through the binding set in
        // onCreate.
        binding.nudgeView.initialiseNudgeView(this);
    }
}
