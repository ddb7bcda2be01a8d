package android.support.v4.media;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2;

import kotlinx.coroutines.CoroutineScope;

// Shared helpers for hash codes, navigation arguments, string building and order view model jobs.
public final class d {

    /**
     * One step of a data class hash: (hash + hashCode of o) * multiplier, a null o counting as 0.
     */
    public static int b(Object o, int hash, int multiplier) {
        return (hash + (o == null ? 0 : o.hashCode())) * multiplier;
    }

    public static Bundle d(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static StringBuilder g(String s, boolean z, String s1, String s2, String s3) {
        StringBuilder builder = new StringBuilder(s);
        builder.append(z);
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        return builder;
    }

    /**
     * Turns the view model's loader on and returns the scope the request is launched in.
     */
    public static CoroutineScope h(OrderViewModel2 viewModel, boolean loading, ViewModel owner) {
        viewModel.progressController.setLoading(loading);
        return ViewModelKt.getViewModelScope(owner);
    }
}
