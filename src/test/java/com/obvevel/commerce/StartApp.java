package com.obvevel.commerce;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.PhoneFilter;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start command: does the phone's part and no more. It starts the stand-in back end, boots
 * the app from the manifest (the Application, then the launcher activity from the launch intent),
 * carries out the given steps and, after each, prints the screen's visible texts and writes a PNG
 * of it to target/screens/.
 *
 * <pre>
 * mvn -B -o -q -Dkotlin.compiler.daemon=false test -Dtest=StartApp -Dsteps="wait:2000; tap:id/btnLogin; type:id/etPhone=9876543210; tap:Continue; back"
 * </pre>
 * Steps, separated by ';': tap:id/NAME, tap:TEXT (a view showing that text), type:id/NAME=TEXT,
 * type:HINT=TEXT ({otp} or {otp:N} in TEXT: the last OTP the server sent, or its N-th digit), back,
 * wait:MILLIS. A run of the main looper and the app's background work follows
 * every step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = PhoneFilter.class)
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final File out = new File(System.getProperty("screens", "target/screens"));
    private int shot;
    private StubServer server;

    @Test
    public void run() throws Exception {
        server = Backend.server();
        out.mkdirs();
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("== application " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch);
        report("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            perform(step);
            report(step);
        }
    }

    private void start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> previous = stack.peek();
        if (previous != null && !previous.get().isFinishing()) {
            previous.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.push(controller);
        controller.setup();
        settle();
    }

    private void perform(String step) throws Exception {
        System.out.println("== step: " + step);
        if (step.equals("back")) {
            Dialog dialog = topDialog();
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                stack.peek().get().onBackPressed();
            }
        } else if (step.startsWith("wait:")) {
            long millis = Long.parseLong(step.substring(5).trim());
            long end = System.currentTimeMillis() + millis;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(100);
            }
        } else if (step.startsWith("tap:")) {
            View view = find(step.substring(4).trim());
            // A row of a list (a drop-down's, say) is tapped through its list, as a touch would.
            for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
                if (row.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) row.getParent();
                    int position = list.getPositionForView(row);
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                    settle();
                    return;
                }
            }
            View target = view;
            while (target != null && !target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            (target != null && target.isClickable() ? target : view).performClick();
        } else if (step.startsWith("type:")) {
            String arg = step.substring(5);
            int eq = arg.indexOf('=');
            View view = find(arg.substring(0, eq).trim());
            if (view instanceof ViewGroup && !(view instanceof EditText)) {
                view = firstEditText((ViewGroup) view);
            }
            if (!(view instanceof EditText)) {
                throw new IllegalStateException("not a text field: " + arg.substring(0, eq));
            }
            view.requestFocus();
            // The window typed into has the phone's focus: a field's drop-down shows only then.
            ((ShadowViewRootImpl) Shadow.extract(view.getViewRootImpl())).callWindowFocusChanged(true);
            ((EditText) view).setText(withOtp(arg.substring(eq + 1)));
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        settle();
    }

    private static EditText firstEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            EditText found = child instanceof EditText ? (EditText) child
                    : child instanceof ViewGroup ? firstEditText((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** {otp} stands for the last OTP the server sent, {otp:N} for its N-th digit. */
    private String withOtp(String text) {
        String otp = server.otps.isEmpty() ? "" : new ArrayList<>(server.otps.values()).get(server.otps.size() - 1);
        for (int i = 1; i <= otp.length(); i++) {
            text = text.replace("{otp:" + i + "}", otp.substring(i - 1, i));
        }
        return text.replace("{otp}", otp);
    }

    /**
     * Runs the main looper until the app is quiet: no pending main-thread work for a while, so that
     * results of background calls have arrived. Activities the app started are launched, and
     * finished ones are destroyed, as the system would.
     */
    private void settle() throws Exception {
        long limit = System.currentTimeMillis() + Long.getLong("settle", 8000L);
        int quiet = 0;
        while (quiet < 6 && System.currentTimeMillis() < limit) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                busy = true;
            }
            ActivityController<? extends Activity> top = stack.peek();
            if (top != null && top.get().isFinishing()) {
                stack.pop();
                top.pause().stop().destroy();
                if (stack.peek() != null) {
                    stack.peek().resume();
                }
                busy = true;
            }
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(50);
        }
    }

    private Dialog topDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View topRoot() {
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return stack.peek().get().getWindow().getDecorView();
    }

    private View find(String what) {
        try {
            return find(topRoot(), what);
        } catch (IllegalStateException notThere) {
            if (dropDown() == null) {
                throw notThere;
            }
            return find(dropDown(), what);
        }
    }

    /** A drop-down list (an AutoCompleteTextView's) showing in a popup window of its own, or null. */
    private ListView dropDown() {
        ListPopupWindow popup = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestListPopupWindow();
        return popup != null && popup.isShowing() ? popup.getListView() : null;
    }

    private View find(View root, String what) {
        if (what.startsWith("id/")) {
            Application app = ApplicationProvider.getApplicationContext();
            int id = app.getResources().getIdentifier(what.substring(3), "id", app.getPackageName());
            View view = id == 0 ? null : root.findViewById(id);
            if (view == null && topDialog() != null) {
                view = stack.peek().get().findViewById(id);
            }
            if (view == null) {
                throw new IllegalStateException("no view " + what + " on screen");
            }
            return view;
        }
        View view = findText(root, what);
        if (view == null) {
            throw new IllegalStateException("no view showing \"" + what + "\"");
        }
        return view;
    }

    private View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (text.equalsIgnoreCase(String.valueOf(tv.getText()).trim())
                    || (tv.getText().length() == 0 && tv.getHint() != null && text.equalsIgnoreCase(tv.getHint().toString().trim()))) {
                return view;
            }
        }
        if (text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void report(String step) throws IOException {
        Activity activity = stack.peek().get();
        View root = topRoot();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        if (dropDown() != null) {
            texts.add("drop-down of " + dropDown().getCount() + " rows:");
            collect(dropDown(), texts);
        }
        System.out.println("== screen " + activity.getClass().getSimpleName()
                + (topDialog() != null ? " + dialog" : "") + " after: " + step);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        File png = new File(out, String.format("%02d.png", shot++));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            draw(activity.getWindow().getDecorView(), root).compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== png " + png.getPath());
    }

    private Bitmap draw(View activityRoot, View top) {
        int width = Math.max(1, activityRoot.getWidth());
        int height = Math.max(1, activityRoot.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        activityRoot.draw(canvas);
        if (top != activityRoot && top.getWidth() > 0) {
            // A dialog or bottom sheet: dim the screen and draw it where its window sits.
            canvas.drawColor(0x99000000);
            int[] at = new int[2];
            top.getLocationOnScreen(at);
            canvas.translate(at[0], at[1]);
            top.draw(canvas);
        }
        return bitmap;
    }

    private void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = String.valueOf(tv.getText()).trim();
            if (!text.isEmpty()) {
                texts.add((view instanceof EditText ? "[" + text + "]" : text) + idOf(view));
            } else if (view instanceof EditText && tv.getHint() != null) {
                texts.add("[hint: " + tv.getHint() + "]" + idOf(view));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private String idOf(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return "  (id/" + view.getResources().getResourceEntryName(view.getId()) + ")";
        } catch (RuntimeException e) {
            return "";
        }
    }
}
