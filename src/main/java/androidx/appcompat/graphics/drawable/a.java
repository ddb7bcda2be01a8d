package androidx.appcompat.graphics.drawable;

import android.os.Parcel;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.obvevel.commerce.base.ActivityRetainedComponentImpl;
import com.obvevel.commerce.base.SingletonCImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

// Shared helpers for interpolation, LiveData, parcels, view model providers, labels and lists.
public final class a {

    /**
     * (end - start) * fraction + base.
     */
    public static float a(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    public static <T> MutableLiveData<T> b() {
        return new MutableLiveData<>();
    }

    /**
     * Writes the presence flag and the list size, and returns the iterator the caller writes the
     * elements with.
     */
    public static Iterator e(Parcel parcel, int flag, List list) {
        parcel.writeInt(flag);
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /**
     * A cached provider for the view model binding with the given id.
     */
    public static <T> Provider<T> f(SingletonCImpl singletonCImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        return DoubleCheck.provider(new ActivityRetainedComponentImpl.SwitchingProvider<T>(
                singletonCImpl, activityRetainedComponentImpl, id));
    }

    public static void i(String s, String s1, TextView view) {
        view.setText(s + s1);
    }

    public static boolean l(Object element, Collection<?> collection) {
        return collection != null && collection.contains(element);
    }
}
