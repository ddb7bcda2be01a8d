package com.obvevel.commerce.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.Filter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A phone filters an adapter (performFiltering) on the framework's "Filter" worker thread and
 * publishes the results on the caller's looper; Robolectric's own Filter shadow runs both on the
 * main thread, where a blocking look-up such as the places search's Tasks.await is refused. This
 * runs the framework's own filter() instead.
 */
@Implements(Filter.class)
public class PhoneFilter {
    @RealObject
    private Filter filter;

    @Implementation
    protected void filter(CharSequence constraint, Filter.FilterListener listener) {
        reflector(FilterReflector.class, filter).filter(constraint, listener);
    }

    @ForType(Filter.class)
    interface FilterReflector {
        @Direct
        void filter(CharSequence constraint, Filter.FilterListener listener);
    }
}
