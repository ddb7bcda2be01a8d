/*
 * Stateless static helpers; each works from the context or view it is given and returns at once,
 * keeping nothing between calls.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

// Shared helpers for intents, string building and icon tints.
public final class a {

    public static Intent a(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        return intent;
    }

    public static String d(StringBuilder builder, boolean z, String s) {
        builder.append(z);
        builder.append(s);
        return builder.toString();
    }

    public static void f(ImageView view, int colorRes) {
        // The colour is resolved against the view's own context, so theme-dependent colours follow
        // that view's theme, and one ColorStateList covers every state.
        view.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorRes)));
    }

    public static void h(StringBuilder builder, Object o, String s, Object o1, String s1) {
        builder.append(o);
        builder.append(s);
        builder.append(o1);
        builder.append(s1);
    }
}
