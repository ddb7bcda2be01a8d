/*
 * Static helpers that finish StringBuilder text, join strings, show a Toast with a custom view,
 * colour an image view's background and build protobuf field descriptors; the single instance a
 * also serves as a Play services failure listener that logs SMS consent errors.
 */
package androidx.activity.result;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

// Shared helpers for string building, views and protobuf field descriptors; also logs SMS consent failures.
public final class c implements OnFailureListener {
    /**
     * Shared instance to pass wherever an OnFailureListener is needed; the class holds no state.
     */
    public static final c a = new c();

    public static FieldDescriptor a(int tag, FieldDescriptor.Builder builder) {
        // Attaches an AtProtobuf property with the given field tag, for example tag 3, then builds
        // the descriptor.
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    public static String b(int value, StringBuilder builder) {
        // Appends lowercase hex with no 0x prefix, so 255 gives "ff", and returns the whole
        // builder text.
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    public static String c(RecyclerView view, StringBuilder builder) {
        // RecyclerView.exceptionLabel() is package-private; this is the same text from public getters.
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    public static String d(String s, char ch, String s1) {
        return s + ch + s1;
    }

    public static String e(String s, String s1) {
        return s + s1;
    }

    public static String f(String s, String s1, String s2) {
        return s + s1 + s2;
    }

    public static void g(Toast toast, int duration, View view) {
        // Duration and view are set before show, so the Toast appears with both.
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }

    public static void h(ShapeableImageView view, int colorRes) {
        // colorRes is a resource id resolved against the view's context, not a colour value.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public static void i(StringBuilder builder, String s, String s1, String s2, String s3) {
        builder.append(s);
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
    }

    public static void j(StringBuilder builder, String s, String s1, boolean flag, String s2) {
        builder.append(s);
        builder.append(s1);
        // The flag is appended as "true" or "false".
        builder.append(flag);
        builder.append(s2);
    }

    @Override
    public void onFailure(Exception e) {
        // e.getMessage() may be null; it is passed on as is, together with a fixed label.
        f.o("Consent SmsRetriever failure", e.getMessage());
    }
}
