/*
 * Handles a check change on one row of SetColorSelectAdapter. When the color at that position is
 * marked alreadySelected but is not selected, the row is unchecked again and a short toast shows
 * its title followed by a localized message. Any other change goes to the adapter's listener with
 * the position and the view's current checked state.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.Toast;

import androidx.camera.camera2.internal.compat.p;

import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.ColorSelectBinding;
import com.obvevel.commerce.view.ColorSelectView;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class ColorSelectClickListener implements ColorSelectView.OnCheckChangeListener {
    public final SetColorSelectAdapter adapter;
    public final int position;
    public final ColorSelectBinding binding;

    public ColorSelectClickListener(SetColorSelectAdapter adapter, int position, ColorSelectBinding binding) {
        this.adapter = adapter;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public void onCheckChanged(@NotNull ColorSelectView colorSelectView, boolean isChecked) {
        // Both flags are read from the adapter's colors at the bound position, so that index must
        // still exist when the callback fires.
        if ((adapter.colors.get(position).alreadySelected) && (!adapter.colors.get(position).selected)) {
            colorSelectView.setChecked(false);
            String title = adapter.colors.get(position).title;

            Context context;
            Context appContext = SolvApplication.appContext;
            if (appContext != null) {
                // Copies the app configuration and sets the locale derived from the preferred
                // language, so the message string resolves in that language rather than the device
                // default.
                Locale locale = p.h(Pref.INSTANCE.getPreferredLanguage());
                Configuration config = new Configuration(appContext.getResources().getConfiguration());
                config.setLocale(locale); // Set the required locale
                context = appContext.createConfigurationContext(config); // Apply the config
            } else {
                context = null;
            }
            Resources resources = context != null ? context.getResources() : null;
            String meg = resources != null ? resources.getString(R.string.color_already_selected) : null;
            if (meg == null) meg = ""; // Fall back to an empty message

            // For example, a title "Red" with message M gives "Red M"; with no app context the
            // message is empty, leaving "Red " with a trailing space.
            title = title + " " + meg;

            Looper.getMainLooper();
            // The toast itself uses the plain app context; only the message text was localized.
            Toast.makeText(SolvApplication.appContext, title, Toast.LENGTH_SHORT).show();
        } else {
            // Reports the checked state read from the bound view, not the isChecked argument.
            adapter.listener.onChecked(position, binding.colorSelectView.isChecked());
        }

    }

}
