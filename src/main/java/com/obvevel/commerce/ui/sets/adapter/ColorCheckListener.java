/*
 * Handles a tap on one colour tile of ColorSelectAdapter. A tile whose ColorItem is dimmed and not
 * already checked is forced back to unchecked, and a short toast names the colour; every other
 * change goes to the adapter's OnColorCheckedListener with the tile's position. The adapter builds
 * a fresh instance on each bind, so position and binding are those of that holder's latest bind.
 */
package com.obvevel.commerce.ui.sets.adapter;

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

public final class ColorCheckListener implements ColorSelectView.OnCheckChangeListener {

    /**
     * The adapter's colors list and listener are read on every change, and position indexes colors
     * as it stood at bind time.
     */
    public final ColorSelectAdapter adapter;
    public final int position;
    public final ColorSelectBinding binding;

    public ColorCheckListener(ColorSelectAdapter adapter, int position, ColorSelectBinding binding) {
        this.adapter = adapter;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public void onCheckChanged(@NotNull ColorSelectView view, boolean checked) {
        // The flags come from the model, not from the view argument, so a dimmed item that is
        // already checked takes the else branch and can still be unchecked.
        if (this.adapter.colors.get(this.position).dimmed && !this.adapter.colors.get(this.position).checked) {
            view.setChecked(false);
            String colorName = this.adapter.colors.get(this.position).name;
            Context context = SolvApplication.appContext;
            Context displayContext;
            if (context != null) {
                Locale locale = p.h(Pref.INSTANCE.getPreferredLanguage());
                // The string is resolved through a context whose configuration carries the Locale
                // that p.h returns for the preferred language, so the text follows that setting
                // rather than the device locale.
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocale(locale);
                displayContext = context.createConfigurationContext(configuration);
            } else {
                displayContext = null;
            }
            String string = null;
            if (displayContext != null) {
                Resources resources = displayContext.getResources();
                if (resources != null) {
                    string = resources.getString(R.string.color_already_selected);
                }
            }
            // With no application context or no resources the text is empty, so the message
            // becomes the colour name plus a trailing space, e.g. "Red ".
            string = string == null ? "" : string;
            String message = colorName + " " + string;
            Looper.getMainLooper();
            Toast.makeText(SolvApplication.appContext, (CharSequence) message, Toast.LENGTH_SHORT).show();
        } else {
            // Forwards the view's checked field, not the checked argument; ColorItem.checked is
            // left unchanged here.
            this.adapter.listener.onColorChecked(this.position, this.binding.colorSelectView.checked);
        }

    }
}
