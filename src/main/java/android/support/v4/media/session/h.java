package android.support.v4.media.session;

import androidx.lifecycle.MutableLiveData;

import com.obvevel.commerce.base.model.Resource;

import java.util.HashMap;

import kotlin.text.StringsKt;

// Shared helpers: posting a response to its LiveData, string building and small maps.
public final class h {

    /**
     * Length of the text without its leading and trailing whitespace.
     */
    public static int a(String s) {
        return StringsKt.trim((CharSequence) s).toString().length();
    }

    public static String d(StringBuilder builder, Object o, String s) {
        builder.append(o);
        builder.append(s);
        return builder.toString();
    }

    public static HashMap f(Object key, Object value, Object key1, Object value1) {
        HashMap map = new HashMap();
        map.put(key, value);
        map.put(key1, value1);
        return map;
    }

    /**
     * Wraps the response in a Resource.Success (the call finished; the response tells how) and
     * posts it, so it may be called from any thread.
     */
    public static void h(Object response, MutableLiveData liveData) {
        liveData.postValue(new Resource.Success(response));
    }

    public static void i(StringBuilder builder, int i, String s, int i1, String s1) {
        builder.append(i);
        builder.append(s);
        builder.append(i1);
        builder.append(s1);
    }

    public static void j(StringBuilder builder, String s, double d, String s1) {
        builder.append(s);
        builder.append(d);
        builder.append(s1);
    }

    public static void k(StringBuilder builder, Object o, String s, int i, String s1) {
        builder.append(o);
        builder.append(s);
        builder.append(i);
        builder.append(s1);
    }
}
